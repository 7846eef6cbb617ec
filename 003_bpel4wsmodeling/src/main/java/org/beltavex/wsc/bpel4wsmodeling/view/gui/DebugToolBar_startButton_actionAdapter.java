/*
 * Passes each action event from the start button to startButton_actionPerformed of the MainToolBar
 * given at construction.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import java.awt.event.ActionEvent;

class DebugToolBar_startButton_actionAdapter implements
	java.awt.event.ActionListener {
	private MainToolBar adaptee;

	DebugToolBar_startButton_actionAdapter(MainToolBar adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.startButton_actionPerformed(e);
	}
}
