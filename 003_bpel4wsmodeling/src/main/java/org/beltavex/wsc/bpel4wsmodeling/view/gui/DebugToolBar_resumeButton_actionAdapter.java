/*
 * Passes each action event from the resume button to resumeButton_actionPerformed of the
 * MainToolBar given at construction.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import java.awt.event.ActionEvent;

class DebugToolBar_resumeButton_actionAdapter implements
	java.awt.event.ActionListener {
	private MainToolBar adaptee;

	DebugToolBar_resumeButton_actionAdapter(MainToolBar adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.resumeButton_actionPerformed(e);
	}
}
