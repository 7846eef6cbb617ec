/*
 * Listener that passes the Cancel button's event to the given OpenProjectDialog, whose handler
 * just disposes the dialog without opening anything.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenProjectDialog_jButtonCancel_actionAdapter implements ActionListener {
	private OpenProjectDialog adaptee;
	OpenProjectDialog_jButtonCancel_actionAdapter(OpenProjectDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonCancel_actionPerformed(e);
	}

}
