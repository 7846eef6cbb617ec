/*
 * Passes each action event from the About dialog's button to AboutDialog.jButton_actionPerformed,
 * which disposes the dialog given at construction.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import java.awt.event.ActionEvent;

class AboutDialog_jButton_actionAdapter implements
        java.awt.event.ActionListener {
    private AboutDialog adaptee;

    AboutDialog_jButton_actionAdapter(AboutDialog adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton_actionPerformed(e);
    }
}
