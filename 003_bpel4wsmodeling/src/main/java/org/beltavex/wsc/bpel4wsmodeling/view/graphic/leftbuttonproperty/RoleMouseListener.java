package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.plinktype.Role;

final class RoleMouseListener extends MouseAdapter {

	final ProjectProperty owner;

	RoleMouseListener(final ProjectProperty owner) {
		this.owner = owner;
	}

	/**
	 * On a single right-click, shows the menu for the role in the row under the click point. A
	 * click outside any row shows no menu.
	 */
	@Override
	public void mouseClicked(java.awt.event.MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON3 && e.getClickCount() == 1) {
			int row = owner.jRoleTable.rowAtPoint(e.getPoint());
			if (row < 0) {
				return;
			}
			owner.jRoleTable.setRowSelectionInterval(row, row);
			Role role = (Role) owner.roleTableModel.getValueAt(row, 0);
			ProjectPropertyRightMenu rightMenu = new ProjectPropertyRightMenu(
					role, owner.project);
			rightMenu.show(owner.jRoleTable, e.getX(), e.getY());
		}
	}
}
