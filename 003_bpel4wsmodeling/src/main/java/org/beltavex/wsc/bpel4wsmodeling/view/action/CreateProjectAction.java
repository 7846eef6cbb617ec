/*
 * Creates a new project after first closing the current one through
 * CloseProjectAction.closeProject, and stops if the user cancels that prompt. Next it shows
 * NewProjectDialog. Unless that dialog was canceled, it creates a folder named after the project
 * under the chosen root, with db, imports, output, output/bpel and temp inside it. It then records
 * that folder as the active project directory and registers the project with the workspace.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.action;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ResourceBundle;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.GetActiveProjectDir;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.WorkSpace;
import org.beltavex.wsc.bpel4wsmodeling.utils.Print;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.NewProjectDialog;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class CreateProjectAction implements ActionListener {
	ResourceBundle res = ResChoose.getLanguage();
	MainFrame f = null;

	public CreateProjectAction(MainFrame f) {
		this.f = f;
	}

	public void actionPerformed(ActionEvent e) {
		if (!new CloseProjectAction().closeProject()) {
			return;
		}
		NewProjectDialog newproDial = new NewProjectDialog(f, res
				.getString("creatProjectNewProject"));

		newproDial.setSize(new Dimension(440, 300));
		newproDial.setLocation((f.getWidth() - newproDial.getWidth()) / 2, (f
				.getHeight() - newproDial.getHeight()) / 2);
		newproDial.show();

		// bCanceled is read after show returns, so this relies on the dialog blocking until it is
		// closed.
		if (!newproDial.bCanceled) {
			String rootpath = newproDial.getProjectRootPath();
			String name = newproDial.getProjectName();
			// For example, root C:\work and name demo give C:\work\demo on Windows.
			String aPscivateproDir = rootpath + File.separator + name;
			File aPackageDir = new File(aPscivateproDir);
			aPackageDir.mkdir();

			try {
				new File(aPscivateproDir + File.separator + "db").mkdir();

				new File(aPscivateproDir + File.separator + "imports").mkdir();

				new File(aPscivateproDir + File.separator + "output").mkdir();

				// output is created first because mkdir makes only the last folder in the path,
				// not missing parents.
				new File(aPscivateproDir + File.separator + "output"
						+ File.separator + "bpel").mkdir();

				new File(aPscivateproDir + File.separator + "temp").mkdir();
				GetActiveProjectDir.setdir(aPscivateproDir);
			} catch (SecurityException se) {
				Print.showMessage(res.getString("errorInCreateProject"), Print.MESSAGE_TYPE_ERROR);
			}
			// The project is registered with the same folder path that the subfolders were created
			// in.
			WorkSpace.getInstance().createProject(newproDial.getProjectName(),
					newproDial.getProjectDescription(), aPscivateproDir);

			Print.showMessage(res.getString("project")
					+ newproDial.getProjectName()
					+ res.getString("projectCreated"));
		}
	}
}
