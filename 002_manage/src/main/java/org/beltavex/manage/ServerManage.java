/*
 * Holds only an empty constructor and an empty main method.
 */
package org.beltavex.manage;

public class ServerManage {
    public ServerManage() {
    }

    public static void main(String[] args) {
    }

}
