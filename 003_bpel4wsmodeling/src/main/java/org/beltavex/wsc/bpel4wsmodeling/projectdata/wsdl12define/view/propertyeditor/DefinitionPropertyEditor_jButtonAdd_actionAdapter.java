/*
 * Forwards the add button's action events to DefinitionPropertyEditor.jButtonAdd_actionPerformed,
 * which puts the typed prefix and URI into the working map.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DefinitionPropertyEditor_jButtonAdd_actionAdapter implements
		ActionListener {
	private DefinitionPropertyEditor adaptee;

	DefinitionPropertyEditor_jButtonAdd_actionAdapter(
			DefinitionPropertyEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonAdd_actionPerformed(e);
	}
}
