/*
 * Read-only model behind the role table: every cell reports not editable, so rows change only
 * through the model's row methods.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import javax.swing.table.DefaultTableModel;

final class RoleTableModel extends DefaultTableModel {

	@Override
	public boolean isCellEditable(int arg0, int arg1) {
		return false;
	}

	final ProjectProperty owner;

	RoleTableModel(final ProjectProperty owner) {
		this.owner = owner;
	}
}
