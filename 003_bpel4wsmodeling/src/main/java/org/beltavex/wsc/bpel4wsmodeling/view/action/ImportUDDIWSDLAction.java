/*
 * Opens the NewPartner service query window, then imports the WSDL at the URL it returns into the
 * project with source "uddi". It reports the outcome in the message area. Any exception from the
 * import is caught and reported as a fatal error instead of being passed on.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.action;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.utils.Print;
import org.beltavex.wsc.bpel4wsmodeling.view.processassist.NewPartner;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class ImportUDDIWSDLAction implements ActionListener
{
	ResourceBundle res = ResChoose.getLanguage();

	Project project;

	public ImportUDDIWSDLAction(Project project)
	{
		this.project = project;
	}

	public void actionPerformed(ActionEvent e)
	{
		NewPartner diagWindow = new NewPartner(res.getString("serviceQuery"), true);
		diagWindow.pack();
		diagWindow.setSize(400, 180);
		// The window is clamped to the screen size and centred: a 400 by 180 window on a 1920 by
		// 1080 screen goes to (760, 450).
		Dimension appSize = (Toolkit.getDefaultToolkit()).getScreenSize();
		Dimension thisSize = diagWindow.getSize();
		if (thisSize.height > appSize.height)
		{
			thisSize.height = appSize.height;
		}
		if (thisSize.width > appSize.width)
		{
			thisSize.width = appSize.width;
		}
		diagWindow.setLocation(((appSize.width - thisSize.width) / 2), ((appSize.height - thisSize.height) / 2));
		diagWindow.show();

		// Read after show returns; a null URL skips the import.
		String wsUrl = diagWindow.getInstanceURL();

		if (wsUrl != null)
		{
			try
			{
				if (project.importWSDL("uddi", wsUrl))
				{
					Print.showMessage(res.getString("wsdlInUddi") + " " + wsUrl + " " + res.getString("imported"));
				} else
				{
					Print.showMessage(res.getString("importwsdlfromUDDI") + " " + wsUrl + " " + res.getString("fail"), Print.MESSAGE_TYPE_ERROR);
				}
			} catch (Exception e1)
			{
				Print.showMessage(res.getString("error_importwsdlfromuddi"), Print.MESSAGE_TYPE_FATAL_ERROR);
			}
		}
	}
}
