/*
 * Picks a cell renderer for each row: add stores a renderer under a row index, and each render
 * call looks that row up, falling back to one shared DefaultTableCellRenderer when the row has no
 * entry.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.table;

import java.awt.Component;
import java.util.Hashtable;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public class EachRowRenderer implements TableCellRenderer {
	protected Hashtable renderers;
	protected TableCellRenderer renderer,defaultRenderer;

	public EachRowRenderer() {
		renderers = new Hashtable();
		defaultRenderer = new DefaultTableCellRenderer();
	}

	public void add(int row, TableCellRenderer renderer) {
		// Keys are boxed row indices, so a second add for the same row replaces the first
		// renderer.
		renderers.put(new Integer(row),renderer);
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
		boolean isSelected, boolean hasFocus, int row, int column) {
		renderer=(TableCellRenderer)renderers.get(new Integer(row));
		if (renderer==null) renderer=defaultRenderer;
		return renderer.getTableCellRendererComponent(table,value,isSelected,
			hasFocus,row,column);
	}
}
