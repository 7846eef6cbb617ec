/*
 * Forwards the OK button's action events to DefinitionPropertyEditor.jButtonOk_actionPerformed,
 * which writes the edited values back to the definition.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DefinitionPropertyEditor_jButtonOk_actionAdapter implements
		ActionListener {
	private DefinitionPropertyEditor adaptee;

	DefinitionPropertyEditor_jButtonOk_actionAdapter(
			DefinitionPropertyEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonOk_actionPerformed(e);
	}
}
