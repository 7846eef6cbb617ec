/*
 * Passes each action event to the SPropertyEditor given at construction; registered on
 * jButtonCancel, it makes the input value null.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor;

import java.awt.event.ActionEvent;

class SPropertyEditor_jButtonCancel_actionAdapter implements
		java.awt.event.ActionListener {
	private SPropertyEditor adaptee;

	SPropertyEditor_jButtonCancel_actionAdapter(SPropertyEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonCancel_actionPerformed(e);
	}
}
