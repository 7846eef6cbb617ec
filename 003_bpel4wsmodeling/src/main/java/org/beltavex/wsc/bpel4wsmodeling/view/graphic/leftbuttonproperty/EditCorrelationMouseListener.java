/*
 * Opens a CorrelationDialog on a single left-button release, loaded with the menu's correlation,
 * sized 400x350 and centred against the menu's frame size.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.beltavex.wsc.bpel4wsmodeling.view.editor.CorrelationDialog;

final class EditCorrelationMouseListener extends MouseAdapter {

    final ReceivePropertyRightMenu menu;

    EditCorrelationMouseListener(ReceivePropertyRightMenu menu) {
        this.menu = menu;
    }

    public void mouseReleased(MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 1) {
            CorrelationDialog cDialog = new CorrelationDialog(menu.frame, menu.figure);
            cDialog.setCorrelation(menu.correlation);//将要编辑的关联关系传递过去
            cDialog.setSize(new Dimension(400, 350));
            // The size must be set first because getWidth and getHeight read it: a 1000x800 frame
            // with the 400x350 dialog gives location (300, 225).
            cDialog.setLocation((menu.frame.getWidth() - cDialog.getWidth()) / 2, (menu.frame.getHeight() - cDialog.getHeight()) / 2);
            cDialog.show();
        }
    }
}
