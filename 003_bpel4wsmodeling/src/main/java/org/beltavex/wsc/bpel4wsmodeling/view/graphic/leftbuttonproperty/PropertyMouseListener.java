/*
 * Shows the context menu for a property on a single right-click in the property table, using the
 * object in column 0 of the selected row and the project.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.correlation.Property;

final class PropertyMouseListener extends MouseAdapter {

	final ProjectProperty owner;

	PropertyMouseListener(final ProjectProperty owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(java.awt.event.MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON3 && e.getClickCount() == 1) {
			int row = owner.jPropertyTable.getSelectedRow();
			// getSelectedRow gives -1 when nothing is selected; returning early avoids reading row
			// -1 from the model.
			if (row < 0) {
				return;
			}
			Property property = (Property) owner.propertyTableModel
					.getValueAt(row, 0);
			ProjectPropertyRightMenu rightMenu = new ProjectPropertyRightMenu(
					property, owner.project);
			rightMenu.show(owner.jPropertyTable, e.getX(), e.getY());
		}
	}

}
