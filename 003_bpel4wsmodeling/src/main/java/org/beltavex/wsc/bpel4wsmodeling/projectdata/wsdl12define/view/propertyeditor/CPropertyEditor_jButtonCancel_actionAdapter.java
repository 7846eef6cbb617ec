/*
 * Routes the Cancel button's action events to CPropertyEditor.jButtonCancel_actionPerformed, so
 * the handler can work on the editor's own fields and close it.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CPropertyEditor_jButtonCancel_actionAdapter implements
		ActionListener {
	private CPropertyEditor adaptee;

	CPropertyEditor_jButtonCancel_actionAdapter(CPropertyEditor adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonCancel_actionPerformed(e);
	}
}
