/*
 * Opens a VariableDialog, sized 700 by 260 and centred against the main frame. The context passed
 * to the dialog is either a graph layer or a figure, depending on which constructor built the
 * action.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.action;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.beltavex.wsc.bpel4wsmodeling.def.process.BPELProcess;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Scope;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.GraphLayer;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.processassist.VariableDialog;

public class CreateVariableAction implements ActionListener {
	MainFrame mainframe = MainFrame.getmainFrame();
	GraphLayer myLayer;
	BPELProcess process;
	Figure figure;
	Scope scope;
	VariableDialog varDialog;

	/**
	 * Holds whichever of myLayer or figure was given, and is the object the dialog receives. The
	 * other field stays null.
	 */
	Object obj;

	public CreateVariableAction(GraphLayer myLayer) {
		this.myLayer = myLayer;
		obj = this.myLayer;
	}

	public CreateVariableAction(Figure figure) {
		this.figure = figure;
		obj = this.figure;
	}

	public void actionPerformed(ActionEvent e) {
		// A new dialog is built on every click and stored in varDialog, replacing any earlier one.
		varDialog = new VariableDialog(mainframe, obj, null);

		varDialog.setDialog();
		varDialog.setSize(new Dimension(700, 260));
		varDialog.setLocation((mainframe.getWidth() - varDialog.getWidth()) / 2,
				(mainframe.getHeight() - varDialog.getHeight()) / 2);
		varDialog.show();

	}

}
