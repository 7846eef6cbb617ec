/*
 * Subtype of Process that adds no members of its own.
 */
package org.beltavex.wsc.bpel4wsmodeling.coredata;

public interface AtomicProcess extends Process {

}
