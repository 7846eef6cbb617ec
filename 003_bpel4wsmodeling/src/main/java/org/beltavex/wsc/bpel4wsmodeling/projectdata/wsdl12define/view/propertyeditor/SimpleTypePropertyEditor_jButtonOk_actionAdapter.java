/*
 * Forwards the Ok button's action events to the editor it was built with, so each click runs
 * jButtonOk_actionPerformed, which disposes of that editor.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SimpleTypePropertyEditor_jButtonOk_actionAdapter implements ActionListener {
    private SimpleTypePropertyEditor adaptee;

    SimpleTypePropertyEditor_jButtonOk_actionAdapter(SimpleTypePropertyEditor adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonOk_actionPerformed(e);
    }
}
