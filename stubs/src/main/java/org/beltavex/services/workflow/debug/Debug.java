/*
 * Stand-in for the workflow engine's debug control (the engine is a host program that is not
 * rebuilt here; see the README): the members that the modelling tool's debugger calls.
 */
package org.beltavex.services.workflow.debug;

import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Metaset;

public class Debug {
	private static List listeners = new Vector();
	private static boolean debug;
	private static String debugPath;

	public static List getListeners() {
		return listeners;
	}

	public static void clean() {
	}

	public static void setDebug(boolean on) {
		debug = on;
	}

	public static void setDebugPath(String path) {
		debugPath = path;
	}

	public static void restart(List debugIds) {
	}

	public static Metaset getVars() {
		return new Metaset("variables");
	}

	public static String getVarPartValue(String varName, String partName) {
		return null;
	}

	public static void setVarPartValue(String varName, String partName, String value) {
	}

	public static boolean inStack(String debugId) {
		return false;
	}

	public static void replace(Metaset activity, String debugId) {
	}

	public static Object getRc() {
		return null;
	}
}
