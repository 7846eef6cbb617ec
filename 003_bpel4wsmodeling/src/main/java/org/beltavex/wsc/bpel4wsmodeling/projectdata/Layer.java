/*
 * Abstract Identifier subtype with only a protected constructor, so only subclasses create
 * instances.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

public abstract class Layer extends Identifier {

	protected Layer() {
		super();
	}
}
