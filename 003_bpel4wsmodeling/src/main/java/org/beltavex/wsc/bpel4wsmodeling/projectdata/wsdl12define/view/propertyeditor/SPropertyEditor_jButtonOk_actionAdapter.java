/*
 * Passes each action event to the SPropertyEditor given at construction; registered on jButtonOk,
 * it stores the combo box selection.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor;

import java.awt.event.ActionEvent;

class SPropertyEditor_jButtonOk_actionAdapter implements
		java.awt.event.ActionListener {
	private SPropertyEditor adaptee;

	SPropertyEditor_jButtonOk_actionAdapter(SPropertyEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonOk_actionPerformed(e);
	}
}
