/*
 * Routes the OK button's action events to CPropertyEditor.jButtonOk_actionPerformed, which stores
 * the typed text and closes the dialog.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CPropertyEditor_jButtonOk_actionAdapter implements
		ActionListener {
	private CPropertyEditor adaptee;

	CPropertyEditor_jButtonOk_actionAdapter(CPropertyEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonOk_actionPerformed(e);
	}
}
