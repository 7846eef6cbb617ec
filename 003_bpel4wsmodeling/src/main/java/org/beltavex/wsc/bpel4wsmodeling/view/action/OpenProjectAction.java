/*
 * Opens a project file (.awp) chosen by the user, after first closing the current project through
 * CloseProjectAction.closeProject and stopping if that is canceled. The project name is the file
 * name without its last extension. A name already in the workspace is refused with a warning.
 * Otherwise the file's folder becomes the active project directory, and the workspace opens the
 * file.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.GetActiveProjectDir;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.WorkSpace;
import org.beltavex.wsc.bpel4wsmodeling.utils.Print;
import org.beltavex.wsc.bpel4wsmodeling.utils.WSFilter;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class OpenProjectAction implements ActionListener {
	ResourceBundle res = ResChoose.getLanguage();

	public void actionPerformed(ActionEvent e) {
		if (!new CloseProjectAction().closeProject()) {
			return;
		}

		WSFilter fil = new WSFilter();
		String description;
		fil.addExtension("awp");

		description = "ACT WSWorkflow Project";

		fil.setDescription(description);

		JFileChooser chooser = new JFileChooser(System.getProperty("user.dir"));
		chooser.setFileFilter(fil);
		chooser.setMultiSelectionEnabled(false);
		int returnVal = chooser.showOpenDialog(MainFrame.getmainFrame());

		if (returnVal == JFileChooser.APPROVE_OPTION) {

			String dir = chooser.getSelectedFile().getAbsolutePath();

			if (dir != null && dir != "") {
				String fileName = dir.substring(dir
						.lastIndexOf(File.separator) + 1);
				// For example, /home/u/demo/demo.awp gives the file name demo.awp and the project
				// name demo. A name with no dot is used whole.
				String sproName = fileName.lastIndexOf('.') >= 0 ? fileName
						.substring(0, fileName.lastIndexOf('.')) : fileName;
				// A file named only .awp gives an empty name and is ignored without a message.
				if (!sproName.isEmpty()) {
					// Names are compared against the workspace's project keys, so two projects
					// with the same name cannot be open at once.
					if (WorkSpace.getInstance().getProjects().containsKey(
							sproName)) {
						String mes2 = res
								.getString("sameName_WithOtheProject");
						String cap2 = res.getString("sameName_projectExist");
						Print.showMessage(res.getString("sameName_projectExist"), Print.MESSAGE_TYPE_WARNING);

						JOptionPane.showMessageDialog(null, mes2, cap2,
								JOptionPane.WARNING_MESSAGE);
						return;
					}
					// The active directory is set before openProject, for example to /home/u/demo
					// for the path above.
					GetActiveProjectDir.setdir(dir.substring(0, dir
							.lastIndexOf(File.separator)));
					WorkSpace.getInstance().openProject(dir);

					Print.showMessage(res.getString("project") + sproName + " "
							+ res.getString("opened"));
				}
			}
		}
	}
}
