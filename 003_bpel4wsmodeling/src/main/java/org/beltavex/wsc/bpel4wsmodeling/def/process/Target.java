/*
 * Models a target element with one linkName attribute, empty at first. addAtt and deleteAtt add or
 * remove extra attributes on the same element.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;

public class Target extends Metaset {

	Attribute linkName;

	public Target() {
		super("target");
		linkName = new Attribute("linkName", "");
		this.add(linkName);
	}

	public void setAtLinkNameValue(String value) {
		linkName.setValue(value);
	}

	public String getAtLinkNameValue() {
		return linkName.getValue();
	}

	public void addAtt(Attribute newAtt) {
		this.add(newAtt);
	}

	public void deleteAtt(Attribute deleteAtt) {
		this.remove(deleteAtt);
	}
}
