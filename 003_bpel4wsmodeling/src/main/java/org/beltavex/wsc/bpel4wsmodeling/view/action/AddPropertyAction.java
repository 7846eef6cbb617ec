/*
 * Opens a property dialog for the project whenever the action fires, fixed at 400 by 350 pixels
 * and centred on the screen.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.action;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.view.processassist.PropertyDialog;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;

public class AddPropertyAction implements ActionListener
{

	Project project;
	/**
	 * Read from MainFrame once, at construction, and used as the dialog's owner.
	 */
	MainFrame mainframe = MainFrame.getmainFrame();

	public AddPropertyAction(Project proj)
	{
		project = proj;
	}

	public void actionPerformed(ActionEvent e)
	{

		PropertyDialog pDialog = new PropertyDialog (project,mainframe,null);
		pDialog.setDialog();
		pDialog.pack();
		// Called after pack, so this size replaces the packed one.
		pDialog.setSize(400, 350);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dlgSize = pDialog.getSize();

		// Clamping to the screen keeps the centring offsets from going negative on a smaller
		// display.
		if (dlgSize.height > screenSize.height)
			dlgSize.height = screenSize.height;
		if (dlgSize.width > screenSize.width)
			dlgSize.width = screenSize.width;
		// On a 1024 by 768 screen the dialog's corner lands at (312, 209).
		pDialog.setLocation((screenSize.width - dlgSize.width) / 2, (screenSize.height - dlgSize.height) / 2);
		pDialog.show();
	}

}
