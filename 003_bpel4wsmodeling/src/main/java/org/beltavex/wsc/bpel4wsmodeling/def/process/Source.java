/*
 * Models a source element with linkName and transitionCondition attributes, both empty at first.
 * addAtt and deleteAtt add or remove further attributes on the same element.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;

public class Source extends Metaset {

	Attribute linkName;
	Attribute transitionCondition;

	public Source() {
		super("source");
		linkName = new Attribute("linkName", "");
		transitionCondition = new Attribute("transitionCondition", "");
		this.add(linkName);
		this.add(transitionCondition);
	}
	public void setAtlinkNameValue(String value) {
		linkName.setValue(value);
	}

	public String getAtlinkNameValue() {
		return linkName.getValue();
	}

	public void setAtTransitionConditionValue(String value) {
		transitionCondition.setValue(value);
	}

	public String getTransitionConditionValue() {
		return transitionCondition.getValue();
	}

	/**
	 * The attribute is added as given, with no check of its name against the two built in.
	 */
	public void addAtt(Attribute newAtt) {
		this.add(newAtt);
	}

	public void deleteAtt(Attribute deleteAtt) {
		this.remove(deleteAtt);
	}
}
