/*
 * Shared by both radio buttons, it forwards to the dialog's handler, which enables either the
 * combo box or the path field and Browse button to match the selection.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class  OpenProjectDialog_jRadioButton_actionAdapter implements ActionListener {
	private OpenProjectDialog adaptee;

	OpenProjectDialog_jRadioButton_actionAdapter(OpenProjectDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jRadioButton_actionPerformed(e);
	}
}
