/*
 * Passes each action event from the switch button to switchButton_actionPerformed of the
 * MainToolBar given at construction.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import java.awt.event.ActionEvent;

class DebugToolBar_switchButton_actionAdapter implements
	java.awt.event.ActionListener {
	private MainToolBar adaptee;

	DebugToolBar_switchButton_actionAdapter(MainToolBar adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.switchButton_actionPerformed(e);
	}
}
