package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import javax.swing.table.DefaultTableModel;

/**
 *
 * Non-editable table-model.
 */
final class NonEditableTableModel extends DefaultTableModel {
    
    final ReceiveProperty receiveProperty; 

    NonEditableTableModel(ReceiveProperty receiveProperty){
        super();
        this.receiveProperty = receiveProperty;
    }

    /**
     * Every cell reports as not editable, so JTable never opens an in-place editor.
     */
    public boolean isCellEditable(int x, int y) {
        return false;
    }
}
