/*
 * Swing action that lets the user choose a local WSDL file and passes the file's absolute path to
 * the project's import, with "local" as the source.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.utils.WSFilter;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;

public class ImportLocalWSDL implements ActionListener {
	Project project;

	public ImportLocalWSDL(Project proj) {
		project = proj;
	}

	public void actionPerformed(ActionEvent e) {
		WSFilter filter = new WSFilter();
		filter.addExtension("wsdl");
		filter.setDescription("导入 WSDL 文件");
		// Browsing starts in the JVM working directory, with the filter set to the wsdl extension.
		JFileChooser fileChooser = new JFileChooser(System.getProperty(
				"user.dir"));
		fileChooser.setFileFilter(filter);

		int state = fileChooser.showOpenDialog(MainFrame.getmainFrame());
		fileChooser.getSelectedFile();

		// Cancelling or closing the dialog skips the import.
		if (state == fileChooser.APPROVE_OPTION) {
			String wsdlFileName = fileChooser.getSelectedFile().getAbsolutePath();
			project.importWSDL("local", wsdlFileName);
		}
	}
}
