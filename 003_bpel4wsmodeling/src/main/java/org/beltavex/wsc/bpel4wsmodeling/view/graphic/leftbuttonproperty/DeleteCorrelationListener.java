/*
 * On a single left-button release, removes the menu's correlation from the menu's invoke element,
 * then calls write on the menu's process once the deletion is done.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DeleteCorrelationListener extends MouseAdapter {
	
	final InvokePropertyRightMenu menu;
	
	DeleteCorrelationListener(InvokePropertyRightMenu menu)
	{
		this.menu = menu;
	}
	
	public void mouseReleased(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1
				&& e.getClickCount() == 1) {
			menu.invoke.deleteCorrelation(menu.correlation);
			menu.process.write();
		}
	}
}
