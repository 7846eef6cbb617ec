/*
 * Forwards a radio button's action event to OpenProjectDialog.jRadioButton_actionPerformed, which
 * enables the selected mode's controls; jbInit registers one instance per button.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenProjectDialog_jRadioButton_actionAdapter implements ActionListener
{
	private OpenProjectDialog adaptee;

	OpenProjectDialog_jRadioButton_actionAdapter(OpenProjectDialog adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jRadioButton_actionPerformed(e);
	}
}
