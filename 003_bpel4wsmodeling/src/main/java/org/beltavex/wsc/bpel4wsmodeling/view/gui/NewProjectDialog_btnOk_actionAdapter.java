/*
 * Forwards an action event to the OK handler of the dialog given at construction, which validates
 * the input and closes the dialog on success.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewProjectDialog_btnOk_actionAdapter implements ActionListener {
	NewProjectDialog adaptee;

	NewProjectDialog_btnOk_actionAdapter(NewProjectDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		this.adaptee.btnOk_actionPerformed(e);
	}
}
