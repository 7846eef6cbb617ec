package org.beltavex.wsc.bpel4wsmodeling.view.graphic.table;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.Hashtable;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

/**
 * Picks an editor by row index, the partner of EachRowRenderer; rows with no editor set edit
 * with one shared text field editor. The editor of the row being edited takes every call.
 */
public class EachRowEditor implements TableCellEditor {
	protected Hashtable editors;
	protected TableCellEditor editor, defaultEditor;
	JTable table;

	public EachRowEditor(JTable table) {
		this.table = table;
		editors = new Hashtable();
		defaultEditor = new DefaultCellEditor(new JTextField());
		editor = defaultEditor;
	}

	/**
	 * A later call for the same row replaces the earlier editor.
	 */
	public void setEditorAt(int row, TableCellEditor editor) {
		editors.put(new Integer(row), editor);
	}

	private void selectEditor(int row) {
		editor = (TableCellEditor) editors.get(new Integer(row));
		if (editor == null) editor = defaultEditor;
	}

	public Component getTableCellEditorComponent(JTable table, Object value,
		boolean isSelected, int row, int column) {
		selectEditor(row);
		return editor.getTableCellEditorComponent(table, value, isSelected, row, column);
	}

	/**
	 * Called before editing starts: the row is the one under the mouse, or else the selected one.
	 */
	public boolean isCellEditable(EventObject anEvent) {
		if (anEvent instanceof MouseEvent) {
			selectEditor(table.rowAtPoint(((MouseEvent) anEvent).getPoint()));
		} else {
			selectEditor(table.getSelectionModel().getLeadSelectionIndex());
		}
		return editor.isCellEditable(anEvent);
	}

	public Object getCellEditorValue() {
		return editor.getCellEditorValue();
	}

	public boolean shouldSelectCell(EventObject anEvent) {
		return editor.shouldSelectCell(anEvent);
	}

	public boolean stopCellEditing() {
		return editor.stopCellEditing();
	}

	public void cancelCellEditing() {
		editor.cancelCellEditing();
	}

	public void addCellEditorListener(CellEditorListener l) {
		editor.addCellEditorListener(l);
	}

	public void removeCellEditorListener(CellEditorListener l) {
		editor.removeCellEditorListener(l);
	}
}
