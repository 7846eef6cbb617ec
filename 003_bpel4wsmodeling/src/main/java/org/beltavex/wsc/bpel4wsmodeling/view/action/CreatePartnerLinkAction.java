/*
 * Shows a PartnerLinkDialog for the graph layer given at construction, sized 470 by 350 and
 * centred against the main frame.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.action;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.GraphLayer;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.processassist.PartnerLinkDialog;

public class CreatePartnerLinkAction implements ActionListener{
	/**
	 * Captured when the action is built, and used both as the dialog's parent and for centring.
	 */
	MainFrame frame = MainFrame.getmainFrame();
	GraphLayer myLayer;

	public CreatePartnerLinkAction(GraphLayer myLayer) {
		this.myLayer = myLayer;
	}

	public void actionPerformed(ActionEvent e) {

		// myLayer is the context the dialog works on, and null is passed as the third argument.
		PartnerLinkDialog psd = new PartnerLinkDialog(frame, myLayer,
				null);

		psd.setDialog();
		psd.setSize(new Dimension(470, 350));
		psd.setLocation((frame.getWidth() - psd.getWidth()) / 2,
				(frame.getHeight() - psd.getHeight()) / 2);
		psd.show();

	}
}
