/*
 * Stand-in for the workflow engine's runtime (the engine is a host program that is not rebuilt
 * here; see the README): the one that the modelling tool starts in its own process to debug.
 */
package org.beltavex.wswf;

public class WSWFRuntime {
	private static WSWFRuntime runtime = new WSWFRuntime();

	public static WSWFRuntime getWSRuntime() {
		return runtime;
	}

	public void start() {
	}
}
