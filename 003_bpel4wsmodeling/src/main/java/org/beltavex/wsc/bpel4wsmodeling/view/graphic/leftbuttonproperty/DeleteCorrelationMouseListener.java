/*
 * Deletes the menu's correlation from its Receive on a single left-button release, then writes the
 * process.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DeleteCorrelationMouseListener extends MouseAdapter {

    final ReceivePropertyRightMenu menu;

    DeleteCorrelationMouseListener(ReceivePropertyRightMenu menu) {
        this.menu = menu;
    }

    public void mouseReleased(MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 1) {
            //将Correlation从Receive中删除，并写回BPELProcess
            menu.receive.deleteCorrelation(menu.correlation);
            // Runs after the deletion, so the write sees the Receive without this correlation.
            menu.process.write();
        }
    }
}
