/*
 * Forwards the browse button's action event to OpenProjectDialog.jButtonBrowse_actionPerformed,
 * which lets the user choose an .awp file to import.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenProjectDialog_jButtonBrowse_actionAdapter implements ActionListener
{
	private OpenProjectDialog adaptee;

	OpenProjectDialog_jButtonBrowse_actionAdapter(OpenProjectDialog adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonBrowse_actionPerformed(e);
	}
}
