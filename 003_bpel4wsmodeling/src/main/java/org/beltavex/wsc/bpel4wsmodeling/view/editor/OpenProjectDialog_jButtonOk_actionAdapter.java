/*
 * Forwards the OK button's action event to OpenProjectDialog.jButtonOk_actionPerformed, which
 * opens or imports the project the user chose in the dialog.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenProjectDialog_jButtonOk_actionAdapter implements ActionListener
{
	private OpenProjectDialog adaptee;

	OpenProjectDialog_jButtonOk_actionAdapter(OpenProjectDialog adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonOk_actionPerformed(e);
	}
}
