/*
 * Opens a role dialog for the project whenever the action fires, fixed at 400 by 350 pixels and
 * centred on the screen.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.action;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.view.processassist.RoleDialog;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;

public class AddRoleAction implements ActionListener
       {

	Project project;
       	/**
       	 * Obtained from MainFrame once, when the action is created, and passed to each new
       	 * RoleDialog.
       	 */
       	MainFrame mainframe = MainFrame.getmainFrame();

	       public AddRoleAction(Project proj)
	    {
	        project = proj;
	    }

	    public void actionPerformed(ActionEvent e)
	    {

	        RoleDialog roleDialog = new RoleDialog(mainframe,project);
  		roleDialog.setDialog();
		roleDialog.pack();
		// Applied after pack, so the dialog always starts at 400 by 350.
		roleDialog.setSize(400, 350);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dlgSize = roleDialog.getSize();

		// If the screen is smaller than the dialog, the size used for centring is cut to the
		// screen, which puts the corner at zero on that axis.
		if (dlgSize.height > screenSize.height)
			dlgSize.height = screenSize.height;
		if (dlgSize.width > screenSize.width)
			dlgSize.width = screenSize.width;
		// On a 1366 by 768 screen the corner lands at (483, 209).
		roleDialog.setLocation((screenSize.width - dlgSize.width) / 2, (screenSize.height - dlgSize.height) / 2);
		roleDialog.show();
	    }

}
