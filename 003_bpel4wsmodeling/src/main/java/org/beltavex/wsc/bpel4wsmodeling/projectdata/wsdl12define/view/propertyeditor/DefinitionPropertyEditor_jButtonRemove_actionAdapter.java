/*
 * Forwards the remove button's action events to
 * DefinitionPropertyEditor.jButtonRemove_actionPerformed, which drops the selected prefix mapping.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DefinitionPropertyEditor_jButtonRemove_actionAdapter implements
		ActionListener {
	private DefinitionPropertyEditor adaptee;

	DefinitionPropertyEditor_jButtonRemove_actionAdapter(
			DefinitionPropertyEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonRemove_actionPerformed(e);
	}
}
