/*
 * Passes each action event from the step-over button to stepOverButton_actionPerformed of the
 * MainToolBar given at construction.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import java.awt.event.ActionEvent;

class DebugToolBar_stepOverButton_actionAdapter implements
	java.awt.event.ActionListener {
	private MainToolBar adaptee;

	DebugToolBar_stepOverButton_actionAdapter(MainToolBar adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.stepOverButton_actionPerformed(e);
	}
}
