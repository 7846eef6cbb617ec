/*
 * On a single left-button release, opens a correlation dialog built from the menu's frame and
 * figure, loads it with the menu's correlation, fixes it at 400 by 350 and centres it using the
 * frame's size.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.beltavex.wsc.bpel4wsmodeling.view.editor.CorrelationDialog;

final class EditCorrelationListener extends MouseAdapter {
	
	final InvokePropertyRightMenu menu;
	
	EditCorrelationListener(InvokePropertyRightMenu menu)
	{
		this.menu = menu;
	}
	
	public void mouseReleased(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1
				&& e.getClickCount() == 1) {
			CorrelationDialog cDialog = new CorrelationDialog(menu.frame,
					menu.figure);
			cDialog.setCorrelation(menu.correlation);
			cDialog.setSize(new Dimension(400, 350));
			// Example: an 800 by 600 frame gives a location of (200, 125).
			cDialog.setLocation((menu.frame.getWidth() - cDialog.getWidth()) / 2,
					(menu.frame.getHeight() - cDialog.getHeight()) / 2);
			cDialog.show();
		
		}
	}
}
