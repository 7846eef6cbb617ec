/*
 * Forwards the Cancel button's action events to the editor it was built with, so each click runs
 * jButtonCancel_actionPerformed, which disposes of that editor.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SimpleTypePropertyEditor_jButtonCancel_actionAdapter implements ActionListener {
    private SimpleTypePropertyEditor adaptee;

    SimpleTypePropertyEditor_jButtonCancel_actionAdapter(SimpleTypePropertyEditor adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonCancel_actionPerformed(e);
    }
}
