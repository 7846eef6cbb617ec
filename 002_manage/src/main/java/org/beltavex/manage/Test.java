/*
 * Declares an empty class with only a no-argument constructor.
 */
package org.beltavex.manage;

public class Test {
    public Test() {
    }
}
