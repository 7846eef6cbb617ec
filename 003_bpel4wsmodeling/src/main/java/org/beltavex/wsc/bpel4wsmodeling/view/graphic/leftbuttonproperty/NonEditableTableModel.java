package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import javax.swing.table.DefaultTableModel;

/**
 *
 * Non-editable table-model.
 */
final class NonEditableTableModel extends DefaultTableModel {
	final InvokeProperty property;
	final ReceiveProperty receiveProperty;
	
	NonEditableTableModel(InvokeProperty property)
	{
		this.property = property;
		this.receiveProperty = null;
	}

	NonEditableTableModel(ReceiveProperty receiveProperty)
	{
		super();
		this.receiveProperty = receiveProperty;
		this.property = null;
	}
	
	/**
	 * Every cell is read-only, whatever the row or column.
	 * Every cell reports as not editable, so JTable never opens an in-place editor.
	 */
	public boolean isCellEditable(int row, int column) {
		return false;
	}
}
