/*
 * Passes each action event from the step-out button to stepOutButton_actionPerformed of the
 * MainToolBar given at construction.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import java.awt.event.ActionEvent;

class DebugToolBar_stepOutButton_actionAdapter implements
	java.awt.event.ActionListener {
	private MainToolBar adaptee;

	DebugToolBar_stepOutButton_actionAdapter(MainToolBar adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.stepOutButton_actionPerformed(e);
	}
}
