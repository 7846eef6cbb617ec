/*
 * Represents a catch fault handler: a "catch" node with faultName and faultVariable attributes,
 * both created empty in the constructor, plus a single activity body. Attribute values are read
 * and written through the paired getters and setters, while addActivity attaches the body and sets
 * its father, and getActivity finds it again by element name.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;

public class Catch extends Metaset {
	Attribute faultName;

	Attribute faultVariable;

	public Catch() {
		super("catch");
		faultName = new Attribute("faultName", "");
		faultVariable = new Attribute("faultVariable", "");
		add(faultName);
		add(faultVariable);
	}

	public void setAtFaultVariableValue(String s) {
		faultVariable.setValue(s);
	}

	public String getAtFaultVariableValue() {
		return faultVariable.getValue();
	}

	public void setAtFaultNameValue(String s) {
		faultName.setValue(s);
	}

	public String getAtFaultNameValue() {
		return faultName.getValue();
	}

	public void addActivity(Activity activity) {
		// The guard lets the body be set once; to replace it, call deleteActivity first, otherwise
		// the new activity is dropped without notice.
		if (filter(".\\*") == null) {
			add(activity);
			activity.setFather(this);
		}
	}

	public void deleteActivity(Activity activity) {
		remove(activity);
	}

	public Activity getActivity() {
		// Returns the child whose name matches first in this order, cast to its class, or null
		// when none of the fifteen names is present.
		if (filter(".\\invoke") != null) {
			return (Invoke) (filter(".\\invoke").car());
		} else if (filter(".\\receive") != null) {
			return (Receive) (filter(".\\receive").car());
		} else if (filter(".\\reply") != null) {
			return (Reply) (filter(".\\reply").car());
		} else if (filter(".\\assign") != null) {
			return (Assign) (filter(".\\assign").car());
		} else if (filter(".\\wait") != null) {
			return (Wait) (filter(".\\wait").car());
		} else if (filter(".\\throw") != null) {
			return (Throw) (filter(".\\throw").car());
		} else if (filter(".\\scope") != null) {
			return (Scope) (filter(".\\scope").car());
		} else if (filter(".\\sequence") != null) {
			return (Sequence) (filter(".\\sequence").car());
		} else if (filter(".\\while") != null) {
			return (While) (filter(".\\while").car());
		} else if (filter(".\\switch") != null) {
			return (Switch) (filter(".\\switch").car());
		} else if (filter(".\\flow") != null) {
			return (Flow) (filter(".\\flow").car());
		} else if (filter(".\\pick") != null) {
			return (Pick) (filter(".\\pick").car());
		} else if (filter(".\\empty") != null) {
			return (Empty) (filter(".\\empty").car());
		} else if (filter(".\\compensate") != null) {
			return (Compensate) (filter(".\\compensate").car());
		} else if (filter(".\\terminate") != null) {
			return (Terminate) (filter(".\\terminate").car());
		}
		return null;
	}

	/**
	 * Extra attributes go straight into the node beside faultName and faultVariable.
	 */
	public void addAtt(Attribute att) {
		add(att);
	}

	public void deleteAtt(Attribute att) {
		remove(att);
	}

}
