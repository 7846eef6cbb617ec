/*
 * Listener that passes the OK button's event to the given OpenProjectDialog, which opens the
 * chosen workspace project or imports the named file.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class  OpenProjectDialog_jButtonOk_actionAdapter implements ActionListener {
	private OpenProjectDialog adaptee;

	OpenProjectDialog_jButtonOk_actionAdapter(OpenProjectDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonOk_actionPerformed(e);
	}

}
