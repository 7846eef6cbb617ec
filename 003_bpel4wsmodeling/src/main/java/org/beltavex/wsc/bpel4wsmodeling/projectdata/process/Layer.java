package org.beltavex.wsc.bpel4wsmodeling.projectdata.process;

/**
 * A layer hold figures play a role of basic process, in which only nominal activity figure are different. 
 */
public abstract class Layer {
	
	/**
	 * Protected, so a layer exists only as a subclass such as GraphLayer.
	 */
	protected Layer(){}

}
