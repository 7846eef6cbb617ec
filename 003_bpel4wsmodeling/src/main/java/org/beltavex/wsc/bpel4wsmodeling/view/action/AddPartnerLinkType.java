/*
 * Opens a partner link type dialog for the project whenever the action fires, sized and centred on
 * the screen.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.action;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.view.processassist.PartnerLinkTypeDialog;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;

/**
 * add Partner Link Type action
 * 
 */
public class AddPartnerLinkType implements ActionListener
{


	Project project;
	/**
	 * Taken from MainFrame once, when this listener is built, and used as the dialog's owner.
	 */
	MainFrame mainframe = MainFrame.getmainFrame();

	public AddPartnerLinkType(Project proj)
	{
		project = proj;
	}

	public void actionPerformed(ActionEvent e)
	{
		PartnerLinkTypeDialog pltDialog = new PartnerLinkTypeDialog(project, mainframe);
		pltDialog.setDialog();
		pltDialog.pack();
		// Replaces the packed size, so the dialog always starts at 400 by 350.
		pltDialog.setSize(400, 350);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dlgSize = pltDialog.getSize();

		if (dlgSize.height > screenSize.height)
			dlgSize.height = screenSize.height;
		if (dlgSize.width > screenSize.width)
			dlgSize.width = screenSize.width;
		// On a 1280 by 1024 screen the 400 by 350 dialog lands at (440, 337); the clamps above
		// keep both offsets at zero or more.
		pltDialog.setLocation((screenSize.width - dlgSize.width) / 2, (screenSize.height - dlgSize.height) / 2);
		pltDialog.show();
	}

}
