/*
 * Stand-in for the workflow engine's debug control (the engine is a host program that is not
 * rebuilt here; see the README). It keeps the process that the runtime read from the debug
 * folder, walks its activities in document order and stops, on the walking thread, at those
 * whose breakPoint is "true" or whose debugId restart() names, telling every listener
 * stopped(debugId); at the end it tells stopped(null). The process's variables and the parts of
 * their messages are kept as a Metaset, with values that setVarPartValue changes.
 */
package org.beltavex.services.workflow.debug;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.metaset.MetasetParser;
import org.beltavex.metaset.utils.MetasetUtil;

public class Debug {
	private static List listeners = new Vector();
	private static boolean debug;
	private static String debugPath;
	private static Metaset process;
	private static Metaset vars = new Metaset("variables");
	/** The debugIds from the outermost activity to the one the run is at. */
	private static List path = new Vector();
	/** Where restart() asked to stop besides the breakpoints. */
	private static List targets;
	private static boolean go;
	private static Thread run;
	private static final Object lock = new Object();

	public static List getListeners() {
		return listeners;
	}

	/** Ends the run and forgets its process and variables; the listeners stay. */
	public static void clean() {
		synchronized (lock) {
			if (run != null) {
				run.interrupt();
			}
			run = null;
			process = null;
			vars = new Metaset("variables");
			path.clear();
			targets = null;
		}
	}

	public static void setDebug(boolean on) {
		debug = on;
	}

	public static void setDebugPath(String folder) {
		debugPath = folder;
	}

	/** The process of the run, null when none is loaded. */
	public static Object getRc() {
		return process;
	}

	/** Goes on from a stop, to the next breakpoint or to one of the given debugIds. */
	public static void restart(List debugIds) {
		synchronized (lock) {
			targets = debugIds;
			go = true;
			lock.notifyAll();
		}
	}

	public static Metaset getVars() {
		return vars;
	}

	public static String getVarPartValue(String varName, String partName) {
		Metaset part = part(varName, partName);
		return part == null ? null : part.getValue();
	}

	public static void setVarPartValue(String varName, String partName, String value) {
		Metaset part = part(varName, partName);
		if (part != null) {
			part.setValue(value);
		}
	}

	private static Metaset part(String varName, String partName) {
		Metaset var = vars.filter(".\\variable", "name", varName);
		return var == null ? null : var.car().filter(".\\part", "name", partName) == null ? null
				: var.car().filter(".\\part", "name", partName).car();
	}

	/** Whether the activity is the one the run is at, or holds it. */
	public static boolean inStack(String debugId) {
		return path.contains(debugId);
	}

	/** Takes the tool's changed activity in place of the one with that debugId. */
	public static void replace(Metaset activity, String debugId) {
		Metaset old = byId(process, debugId);
		if (old == null || activity == null) {
			return;
		}
		try {
			Metaset changed = MetasetParser.getInstance().parse(new ByteArrayInputStream(activity.toXML().getBytes("UTF-8")));
			synchronized (lock) {
				old.getChilds().clear();
				for (int i = 0; i < changed.getChilds().size(); i++) {
					Metaset child = (Metaset) changed.getChilds().get(i);
					old.add(child);
					child.setFather(old);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static Metaset byId(Metaset node, String debugId) {
		if (node == null) {
			return null;
		}
		if (debugId != null && debugId.equals(node.selector(".\\", "debugId"))) {
			return node;
		}
		for (int i = 0; i < node.getChilds().size(); i++) {
			Metaset found = byId((Metaset) node.getChilds().get(i), debugId);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Reads the process (the .bpel file) of the debug folder, and its variables with the parts of
	 * their messages from the WSDL files beside it.
	 */
	public static void load() throws Exception {
		File[] files = new File(debugPath).listFiles();
		Vector wsdls = new Vector();
		for (int i = 0; i < files.length; i++) {
			if (files[i].getName().endsWith(".bpel")) {
				process = Metaset.create(files[i].getPath());
			} else if (files[i].getName().endsWith(".wsdl")) {
				wsdls.add(Metaset.create(files[i].getPath()));
			}
		}
		Metaset declared = process.filter(".\\variables\\variable");
		for (int i = 0; declared != null && i < declared.getChilds().size(); i++) {
			Metaset v = (Metaset) declared.getChilds().get(i);
			Metaset var = new Metaset("variable");
			var.add(new Attribute("name", v.selector(".\\", "name")));
			vars.add(var);
			var.setFather(vars);
			String type = v.selector(".\\", "messageType");
			String local = type.substring(type.indexOf(':') + 1);
			String ns = MetasetUtil.getActualNamespace(v, type.indexOf(':') == -1 ? null : type.substring(0, type.indexOf(':')));
			for (int j = 0; j < wsdls.size(); j++) {
				Metaset def = (Metaset) wsdls.get(j);
				Metaset message = named(def, "message", local);
				if (ns != null && ns.equals(def.selector(".\\", "targetNamespace")) && message != null) {
					for (int k = 0; k < message.getChilds().size(); k++) {
						Metaset p = (Metaset) message.getChilds().get(k);
						Metaset part = new Metaset("part");
						part.add(new Attribute("name", p.selector(".\\", "name")));
						part.setValue("");
						var.add(part);
						part.setFather(var);
					}
				}
			}
		}
	}

	/** The child element of that local name (whatever its prefix) and name attribute. */
	private static Metaset named(Metaset parent, String localName, String name) {
		for (int i = 0; i < parent.getChilds().size(); i++) {
			Metaset c = (Metaset) parent.getChilds().get(i);
			String n = c.getName();
			if (n.substring(n.indexOf(':') + 1).equals(localName) && name.equals(c.selector(".\\", "name"))) {
				return c;
			}
		}
		return null;
	}

	/** Starts walking the loaded process on a thread of its own. */
	public static void run() {
		synchronized (lock) {
			if (run != null || process == null) {
				return;
			}
			targets = null;
			run = new Thread("debug run") {
				public void run() {
					try {
						walk(process);
					} catch (InterruptedException e) {
						return;
					}
					synchronized (lock) {
						path.clear();
						run = null;
					}
					tell(null);
				}
			};
			run.setDaemon(true);
			run.start();
		}
	}

	/** Ends the run as a shutdown does, telling the listeners that it is over. */
	public static void stop() {
		clean();
		tell(null);
	}

	private static void walk(Metaset node) throws InterruptedException {
		String id = node.selector(".\\", "debugId");
		if (id != null) {
			path.add(id);
			if ("true".equals(node.selector(".\\", "breakPoint")) || (targets != null && targets.contains(id))) {
				synchronized (lock) {
					go = false;
				}
				tell(id);
				synchronized (lock) {
					while (!go) {
						lock.wait();
					}
				}
			}
		}
		for (int i = 0; i < node.getChilds().size(); i++) {
			walk((Metaset) node.getChilds().get(i));
		}
		if (id != null) {
			path.remove(path.size() - 1);
		}
	}

	private static void tell(String debugId) {
		Object[] all = listeners.toArray();
		for (int i = 0; i < all.length; i++) {
			((IDebugEngineListener) all[i]).stopped(debugId);
		}
	}
}
