/*
 * Opens a correlation popup menu on a right-click in the Receive property's correlation table. The
 * currently selected row's index picks the Correlation from the shared correlations list, and the
 * menu is shown at the click point over the table.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Correlation;

/**
 *
 * Handles the mouse-events in the Correlation table.
 *
 */
final class CorrelationTableMouseListener extends MouseAdapter {

    final ReceiveProperty receiveProperty; 

    CorrelationTableMouseListener(ReceiveProperty receiveProperty) {
        this.receiveProperty = receiveProperty; 
    }

    public void mouseClicked(MouseEvent e) {
        //判断是否为鼠标的BUTTON3按钮，BUTTON3为鼠标的右键
        if (e.getButton() == MouseEvent.BUTTON3) {
            //判断是否有选中的行
            int selectedRow = receiveProperty.jCorrelationTable.getSelectedRow();
            if (selectedRow != -1) {
                // Relies on table rows and the correlations list sharing one order, so selected
                // row 2 maps to list element 2.
                Correlation c = (Correlation) receiveProperty.correlations.get(selectedRow);
                ReceivePropertyRightMenu menu = new ReceivePropertyRightMenu(c, receiveProperty.figure);
                menu.show(receiveProperty.jCorrelationTable, e.getX(), e.getY());
            }
        }

    }

}
