/*
 * Built with the three attributes added in that order, each empty. The six accessors set or read
 * those same objects, so changes show up in the element's attribute list.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;

/**
 * Holds name, coordinatorUrl and action values in its fields, which are its attributes.
 */
public class TransactionSet extends Metaset {

	Attribute name;
	Attribute coordinatorUrl;
	Attribute action;

	/**
	 * The element name is fixed as transactionSet.
	 */
	public TransactionSet() {
		super("transactionSet");

		name = new Attribute("name", "");
		coordinatorUrl = new Attribute("coordinatorUrl", "");
		action = new Attribute("action", "");
		this.add(name);
		this.add(coordinatorUrl);
		this.add(action);
	}

	public void setAtNameValue(String value) {
		name.setValue(value);
	}

	public String getAtNameValue() {
		return name.getValue();
	}

	public void setAtCoordinatorUrlValue(String value) {
		coordinatorUrl.setValue(value);
	}

	public String getAtCoordinatorUrlValue() {
		return coordinatorUrl.getValue();
	}

	public void setAtActionValue(String value) {
		action.setValue(value);
	}

	public String getAtActionValue() {
		return action.getValue();
	}

}
