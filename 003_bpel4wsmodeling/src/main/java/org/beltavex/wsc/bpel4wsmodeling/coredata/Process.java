/*
 * Empty root type that both AtomicProcess and CompositeProcess extend.
 */
package org.beltavex.wsc.bpel4wsmodeling.coredata;

public interface Process {

}
