package org.beltavex.wsc.bpel4wsmodeling.view.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.WorkSpace;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * Quits the application, first asking whether to save the active project.
 */
public class QuitAppAction implements ActionListener
{
	ResourceBundle res = ResChoose.getLanguage();
	
	public QuitAppAction() {
		
	}
	
	public void actionPerformed(ActionEvent e)
	{
		quitApp();
	}
	
	public void quitApp()
	{
		Project p = WorkSpace.getInstance().getActiveProject();
		// With no active project, the frame is disposed and the JVM exits without any prompt.
		if( p != null ){
			int i = JOptionPane.showConfirmDialog(MainFrame.getmainFrame(),res.getString("saveTheprojectnow"),res.getString("saveprojectMes"),
				JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);
			// Closing the dialog gives CLOSED_OPTION, which is handled the same way as cancel,
			// so the application keeps running and the project stays open.
			if( i==JOptionPane.YES_OPTION ){ //save the project first & then close the project
				WorkSpace.getInstance().saveProject(p);
				WorkSpace.getInstance().closeProject(p);
				Project next_p = WorkSpace.getInstance().getNextProject(p);
				if( next_p!= null ){
					WorkSpace.getInstance().openProject(next_p);
				}
			}else if( i==JOptionPane.NO_OPTION ){ //do not save the project & close the project
				WorkSpace.getInstance().closeProject(p);
				Project next_p = WorkSpace.getInstance().getNextProject(p);
				if( next_p!= null ){
					WorkSpace.getInstance().openProject(next_p);
				}
			}else if( i==JOptionPane.CANCEL_OPTION || i==JOptionPane.CLOSED_OPTION ){
				return ;
			}
		}
		//dispose of the mainFrame
		MainFrame.getmainFrame().dispose();
		
		// System.exit ends the JVM even while other non-daemon threads are still running.
		System.exit(0);
	}
}
