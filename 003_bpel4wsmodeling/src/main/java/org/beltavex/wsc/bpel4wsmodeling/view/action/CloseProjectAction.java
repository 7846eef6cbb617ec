/*
 * Closes the workspace's active project after asking whether to save it first, through two entry
 * points. actionPerformed handles the close command: on yes it saves and then closes, on no it
 * only closes, and in both cases it then opens the workspace's next project if one exists.
 * closeProject is called by the create and open actions before they load another project. It
 * returns false only when the user picks Cancel, and it never opens a next project. Both read
 * their dialog and status texts from the language bundle in res.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.WorkSpace;
import org.beltavex.wsc.bpel4wsmodeling.utils.Print;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class CloseProjectAction implements ActionListener {
	ResourceBundle res = ResChoose.getLanguage();

	public void actionPerformed(ActionEvent e) {

		Project curPro = WorkSpace.getInstance().getActiveProject();
		if (curPro != null) {
			String smes = res.getString("saveTheprojectnow");
			String scap = res.getString("saveprojectMes");
			int m = JOptionPane.showConfirmDialog(MainFrame.getmainFrame(), smes,
					scap, JOptionPane.YES_NO_CANCEL_OPTION,
					JOptionPane.QUESTION_MESSAGE);
			// Only yes and no close the project.
			if (m == JOptionPane.YES_OPTION
			) {

				// Saving comes before closing, so the user's changes are written while the project
				// is still in the workspace.
				WorkSpace.getInstance().saveProject(curPro);
				WorkSpace.getInstance().closeProject(curPro);

				Print.showMessage(res.getString("project")
						+ curPro.getProjectName() + res.getString("closed"));
				// The next project is looked up from the one just closed, so curPro is still
				// needed as the reference after closeProject.
				Project nextProject = WorkSpace.getInstance()
						.getNextProject(curPro);
				if (nextProject != null) {
					WorkSpace.getInstance().openProject(nextProject);
					Print.showMessage(res.getString("project")
							+ nextProject.getProjectName()
							+ res.getString("opened"));
				}

			} else if (m == JOptionPane.NO_OPTION) {

				WorkSpace.getInstance().closeProject(curPro);

				Print.showMessage(res.getString("project")
						+ curPro.getProjectName() + res.getString("closed"));
				Project nextProject = WorkSpace.getInstance()
						.getNextProject(curPro);
				if (nextProject != null) {
					WorkSpace.getInstance().openProject(nextProject);
					Print.showMessage(res.getString("project")
							+ nextProject.getProjectName()
							+ res.getString("opened"));
				}

			}
		}
	}

	public boolean closeProject() {
		Project curPro = WorkSpace.getInstance().getActiveProject();
		if (curPro != null) {
			String smes = res.getString("saveTheprojectnow");
			String scap = res.getString("saveprojectMes");
			int m = JOptionPane.showConfirmDialog(MainFrame.getmainFrame(), smes,
					scap, JOptionPane.YES_NO_CANCEL_OPTION,
					JOptionPane.QUESTION_MESSAGE);
			// Cancel tells the caller to stop, so no new project replaces the current one.
			if (m == JOptionPane.CANCEL_OPTION)
				return false;

			else if (m == JOptionPane.YES_OPTION)
			{

				WorkSpace.getInstance().saveProject(curPro);
				WorkSpace.getInstance().closeProject(curPro);

				Print.showMessage(res.getString("project")
						+ curPro.getProjectName() + res.getString("closed"));

			} else if (m == JOptionPane.NO_OPTION) {

				WorkSpace.getInstance().closeProject(curPro);

				Print.showMessage(res.getString("project")
						+ curPro.getProjectName() + res.getString("closed"));

			}
		}
		// Also reached when there is no active project, or when the dialog returns none of the
		// three handled options.
		return true;
	}

}
