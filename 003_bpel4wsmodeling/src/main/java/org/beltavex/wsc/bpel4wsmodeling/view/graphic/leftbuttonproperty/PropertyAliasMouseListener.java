/*
 * Shows the context menu for a property alias on a single right-click in the alias table. It acts
 * on the table's currently selected row rather than the row under the pointer, reading column 0 of
 * the alias model and passing that object with the project to ProjectPropertyRightMenu; with no
 * selection no menu appears.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.correlation.PropertyAlias;

final class PropertyAliasMouseListener extends MouseAdapter {

	final ProjectProperty owner;

	PropertyAliasMouseListener(final ProjectProperty owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(java.awt.event.MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON3 && e.getClickCount() == 1
				&& owner.jPropertyAliasTable.getSelectedRow() >= 0) {
			PropertyAlias propertyAlias = (PropertyAlias) owner.propertyAliasTableModel
					.getValueAt(
							owner.jPropertyAliasTable.getSelectedRow(),
							0);
			ProjectPropertyRightMenu rightMenu = new ProjectPropertyRightMenu(
					propertyAlias, owner.project);
			rightMenu.show(
					owner.jPropertyAliasTable, e.getX(), e.getY());
		}
	}
}
