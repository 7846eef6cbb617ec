/*
 * Shows a right-click popup menu for the correlation in the invoke panel's selected table row,
 * handing the menu that correlation and the panel's figure.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Correlation;

final class CorrelationTableMouseAdapter extends MouseAdapter {
	
	final InvokeProperty property;
	
	CorrelationTableMouseAdapter(InvokeProperty property)
	{
		this.property = property;
	}
	
	public void mouseClicked(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON3) {
			int i = property.jCorrelationTable.getSelectedRow();
			// No selection gives -1, so nothing opens; otherwise the row index reads the
			// correlations list directly, so table rows and list entries must share one order.
			if (i != -1) {
				Correlation correlation=(Correlation) property.correlations.get(i);
				InvokePropertyRightMenu rightMenu = new InvokePropertyRightMenu(
						correlation, property.figure);
				rightMenu.show(property.jCorrelationTable, e.getX(), e.getY());
			}
		}

	}
}
