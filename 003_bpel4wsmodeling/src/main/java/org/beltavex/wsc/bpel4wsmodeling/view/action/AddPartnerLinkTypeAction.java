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
 * Creat PartnerLinkType Action
 * 
 */
public class AddPartnerLinkTypeAction implements ActionListener
{


	Project project;
	/**
	 * Fetched from MainFrame when the listener is created and passed in as the dialog's owner.
	 */
	MainFrame mainframe = MainFrame.getmainFrame();

	public AddPartnerLinkTypeAction(Project proj)
	{
		project = proj;
	}

	public void actionPerformed(ActionEvent e)
	{
		PartnerLinkTypeDialog pltDialog = new PartnerLinkTypeDialog(project, mainframe);
		pltDialog.setDialog();
		pltDialog.pack();
		// The fixed size set here wins over whatever pack chose.
		pltDialog.setSize(400, 350);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dlgSize = pltDialog.getSize();

		if (dlgSize.height > screenSize.height)
			dlgSize.height = screenSize.height;
		if (dlgSize.width > screenSize.width)
			dlgSize.width = screenSize.width;
		// With a 1920 by 1080 screen the offsets are (1920 - 400) / 2 = 760 and (1080 - 350) / 2 =
		// 365.
		pltDialog.setLocation((screenSize.width - dlgSize.width) / 2, (screenSize.height - dlgSize.height) / 2);
		pltDialog.show();
	}

}
