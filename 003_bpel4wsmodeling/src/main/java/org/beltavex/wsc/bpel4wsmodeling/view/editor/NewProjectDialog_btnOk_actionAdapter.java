/*
 * Forwards an action event to NewProjectDialog.btnOk_actionPerformed, the handler that validates
 * the fields and closes the dialog.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewProjectDialog_btnOk_actionAdapter implements ActionListener
{
	NewProjectDialog adaptee;

	NewProjectDialog_btnOk_actionAdapter(NewProjectDialog adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.btnOk_actionPerformed(e);
	}
}
