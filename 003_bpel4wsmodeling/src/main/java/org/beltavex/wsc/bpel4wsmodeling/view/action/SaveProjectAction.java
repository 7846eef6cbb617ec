/*
 * Saves the project the workspace reports as active and reports the outcome in a message; with no
 * active project it only shows a warning, so nothing is written.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.WorkSpace;
import org.beltavex.wsc.bpel4wsmodeling.utils.Print;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

//active project : the current working(active) project
public class SaveProjectAction implements ActionListener{
	ResourceBundle res = ResChoose.getLanguage();
	
	public SaveProjectAction() {
		
	}
	
	public void actionPerformed(ActionEvent e){
		Project p = WorkSpace.getInstance().getActiveProject();
		if( p != null ){
			WorkSpace.getInstance().saveProject(p);
			// The message is the localized "project" text, the project name and the localized
			// "saved" text joined with no added spacing.
			Print.showMessage(res.getString("project")+p.getProjectName()+res.getString("saved"));
		}else{
			Print.showMessage(res.getString("noneOpenedProjectNow"),Print.MESSAGE_TYPE_WARNING);
		}
	}
	
}
