/*
 * Defines the compensate activity, named "compensate", whose single scope attribute starts empty
 * and is read and written through the AtCompensateValue accessors.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Attribute;

public class Compensate extends Activity {
	Attribute scope;

	public Compensate() {
		setName("compensate");
		scope = new Attribute("scope", "");
		add(scope);
	}

	public void setAtCompensateValue(String s) {
		scope.setValue(s);
	}

	public String getAtCompensateValue() {
		return scope.getValue();
	}

}
