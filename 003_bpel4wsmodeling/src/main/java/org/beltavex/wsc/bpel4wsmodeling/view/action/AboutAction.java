/*
 * Opens the About dialog whenever this listener fires, building a new dialog on each click.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.beltavex.wsc.bpel4wsmodeling.view.gui.AboutDialog;

public class AboutAction implements ActionListener {

	public void actionPerformed(ActionEvent e) {

		AboutDialog dia = new AboutDialog();
		dia.show();

	}
}
