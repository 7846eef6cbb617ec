/*
 * Stand-in for the workflow engine's debug listener interface (the engine is a host program that
 * is not rebuilt here; see the README). The engine calls stopped(debugId) where a run pauses, and
 * stopped(null) when it ends.
 */
package org.beltavex.services.workflow.debug;

public interface IDebugEngineListener {
	public void stopped(String debugId);
}
