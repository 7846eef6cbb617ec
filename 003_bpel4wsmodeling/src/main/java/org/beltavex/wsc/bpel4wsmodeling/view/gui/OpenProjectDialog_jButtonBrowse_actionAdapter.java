/*
 * Listener that passes the Browse button's event to the given OpenProjectDialog, whose handler
 * lets the user pick an .awp file.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class  OpenProjectDialog_jButtonBrowse_actionAdapter implements ActionListener {
	private OpenProjectDialog adaptee;
	OpenProjectDialog_jButtonBrowse_actionAdapter(OpenProjectDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonBrowse_actionPerformed(e);
	}

}
