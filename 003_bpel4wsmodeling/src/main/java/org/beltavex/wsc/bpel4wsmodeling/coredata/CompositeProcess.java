/*
 * Subtype of Process with no members, separate from AtomicProcess only by type.
 */
package org.beltavex.wsc.bpel4wsmodeling.coredata;

public interface CompositeProcess extends Process {

}
