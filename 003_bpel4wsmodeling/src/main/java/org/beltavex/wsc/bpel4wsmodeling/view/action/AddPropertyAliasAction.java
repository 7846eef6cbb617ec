/*
 * Opens a property alias dialog for the project whenever the action fires, fixed at 400 by 350
 * pixels and centred on the screen.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.action;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.PropertyAlias;
import org.beltavex.wsc.bpel4wsmodeling.view.processassist.PropertyAliasDialog;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;

public class AddPropertyAliasAction implements ActionListener
{

	Project project;
	/**
	 * Looked up from MainFrame when this listener is constructed and reused as owner for every
	 * dialog it opens.
	 */
	MainFrame mainframe = MainFrame.getmainFrame();
	PropertyAlias propertyAlias;

	public AddPropertyAliasAction(Project proj)
	{
		project = proj;
	}

	public void actionPerformed(ActionEvent e)
	{

		// A new dialog is built on each event, so no state carries over between openings.
		PropertyAliasDialog pDialog = new PropertyAliasDialog (project,mainframe,null);
		pDialog.setDialog();
		pDialog.pack();
		// Overrides the size that pack computed just before.
		pDialog.setSize(400, 350);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dlgSize = pDialog.getSize();

		if (dlgSize.height > screenSize.height)
			dlgSize.height = screenSize.height;
		if (dlgSize.width > screenSize.width)
			dlgSize.width = screenSize.width;
		// On a 1280 by 800 screen the offsets are (1280 - 400) / 2 = 440 and (800 - 350) / 2 =
		// 225.
		pDialog.setLocation((screenSize.width - dlgSize.width) / 2, (screenSize.height - dlgSize.height) / 2);
		pDialog.show();
	}
}
