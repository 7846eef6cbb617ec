/*
 * Lets the user pick a local .wsdl file, starting in the working directory. Its absolute path is
 * passed to the project's importWSDL with source "local", and the result is reported as success or
 * failure in the message area.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.utils.Print;
import org.beltavex.wsc.bpel4wsmodeling.utils.WSFilter;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class ImportLocalWSDLAction implements ActionListener
{
	ResourceBundle res = ResChoose.getLanguage();

	Project project;

	public ImportLocalWSDLAction(Project project)
	{
		this.project = project;
	}

	public void actionPerformed(ActionEvent e)
	{

		WSFilter fil = new WSFilter();
		String description;
		fil.addExtension("wsdl");

		description = res.getString("importWsdlFile");

		fil.setDescription(description);
		JFileChooser chooser = new JFileChooser(System.getProperty("user.dir"));

		chooser.setFileFilter(fil);
		int returnVal = chooser.showOpenDialog(MainFrame.getmainFrame());

		chooser.getSelectedFile();

		// Cancel or a chooser error leaves the project unchanged and prints nothing.
		if (returnVal == JFileChooser.APPROVE_OPTION)
		{
			String fileLocation = chooser.getSelectedFile().getAbsolutePath();

			// The boolean from importWSDL decides between the imported message and the error
			// message.
			if (project.importWSDL("local", fileLocation))
			{
				Print.showMessage(res.getString("lacalWsdl") + " " + fileLocation + " " + res.getString("imported"));
			} else
			{
				Print.showMessage(res.getString("lacalWsdl") + " " + fileLocation + " " + res.getString("import_fail"), Print.MESSAGE_TYPE_ERROR);
			}
		}
	}
}
