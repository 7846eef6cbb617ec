/*
 * Shows a CorrelationSetDialog for the object given at construction, sized 470 by 350 and centred
 * against the main frame.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.action;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.processassist.CorrelationSetDialog;

public class CreatCorrelationSetAction implements ActionListener{
	private Object object;

	public CreatCorrelationSetAction(Object object) {
		this.object = object;
	}
	public void actionPerformed(ActionEvent e) {
		MainFrame mainFrame = MainFrame.getmainFrame();
		CorrelationSetDialog psd = new CorrelationSetDialog(mainFrame, object,
				null);
		psd.setDialog();
		psd.setSize(new Dimension(470, 350));
		// The offsets use only the frame's size: with a 1024 by 768 frame the dialog goes to
		// ((1024 - 470) / 2, (768 - 350) / 2) = (277, 209).
		psd.setLocation((mainFrame.getWidth() - psd.getWidth()) / 2,
				(mainFrame.getHeight() - psd.getHeight()) / 2);
		psd.show();
	}	
	
}
