/*
 * Holds two image key strings, "startup" and "about".
 */
package org.beltavex.wsc.bpel4wsmodeling.resource;

public final class StandardIamge {

	//main images
	public static final String STAR_UP = "startup";
	public static final String ABOUT = "about";

}
