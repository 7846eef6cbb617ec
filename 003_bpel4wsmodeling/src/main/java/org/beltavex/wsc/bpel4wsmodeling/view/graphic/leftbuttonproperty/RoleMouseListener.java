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
	 * On a single right-click, shows the menu for the role in the currently selected row. The row
	 * comes from the selection, not from the click point.
	 */
	@Override
	public void mouseClicked(java.awt.event.MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON3 && e.getClickCount() == 1) {
			Role role = (Role) owner.roleTableModel.getValueAt(owner.jRoleTable
					.getSelectedRow(), 0);
			ProjectPropertyRightMenu rightMenu = new ProjectPropertyRightMenu(
					role, owner.project);
			rightMenu.show(owner.jRoleTable, e.getX(), e.getY());
		}
	}
}
