/*
 * Forwards the cancel button's action event to OpenProjectDialog.jButtonCancel_actionPerformed,
 * which disposes the dialog without opening any project.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenProjectDialog_jButtonCancel_actionAdapter implements ActionListener
{
	private OpenProjectDialog adaptee;

	OpenProjectDialog_jButtonCancel_actionAdapter(OpenProjectDialog adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonCancel_actionPerformed(e);
	}
}
