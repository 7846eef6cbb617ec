/*
 * Opens a context menu for a partner link type on a single right-click in its table. It takes
 * column 0 of the table's current selection, not the row under the pointer, and passes that object
 * with the project to ProjectPropertyRightMenu.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.plinktype.PartnerLinkType;

final class PartnerLinkTypeMouseListener extends MouseAdapter {

	final ProjectProperty owner;

	PartnerLinkTypeMouseListener(final ProjectProperty owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(java.awt.event.MouseEvent e) {
		// With no selected row getSelectedRow returns -1 and no menu appears.
		if (e.getButton() == MouseEvent.BUTTON3 && e.getClickCount() == 1
				&& owner.jPartnerLinkTypeTable.getSelectedRow() >= 0) {
			PartnerLinkType partnerLinkType = (PartnerLinkType) owner.partnerLinkTypeTableModel
					.getValueAt(owner.jPartnerLinkTypeTable.getSelectedRow(),
							0);
			ProjectPropertyRightMenu rightMenu = new ProjectPropertyRightMenu(
					partnerLinkType, owner.project);
			rightMenu.show(owner.jPartnerLinkTypeTable, e.getX(), e.getY());
		}
	}
}
