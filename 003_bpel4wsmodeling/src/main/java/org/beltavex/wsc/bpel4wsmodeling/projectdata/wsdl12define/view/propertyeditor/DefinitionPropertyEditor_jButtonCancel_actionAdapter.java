/*
 * Forwards the Cancel button's action events to
 * DefinitionPropertyEditor.jButtonCancel_actionPerformed, which closes the dialog and sets the
 * cancel flag.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DefinitionPropertyEditor_jButtonCancel_actionAdapter implements
		ActionListener {
	private DefinitionPropertyEditor adaptee;

	DefinitionPropertyEditor_jButtonCancel_actionAdapter(
			DefinitionPropertyEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonCancel_actionPerformed(e);
	}
}
