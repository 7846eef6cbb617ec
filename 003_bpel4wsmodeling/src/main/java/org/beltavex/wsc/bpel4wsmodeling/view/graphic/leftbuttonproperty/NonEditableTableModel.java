package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import javax.swing.table.DefaultTableModel;

final class NonEditableTableModel extends DefaultTableModel {
	final InvokeProperty property;
	
	NonEditableTableModel(InvokeProperty property)
	{
		this.property = property;
	}
	
	/**
	 * Every cell is read-only, whatever the row or column.
	 */
	public boolean isCellEditable(int row, int column) {
		return false;
	}
}
