/*
 * Passes each action event to the NamespacePropertyEditor it holds; the editor registers it on its
 * "<<" button, which moves the selected row into the text fields.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor;

import java.awt.event.ActionEvent;

class NamespacePropertyEditor_jButtonRemove_actionAdapter implements java.awt.event.ActionListener {
  private NamespacePropertyEditor adaptee;

  NamespacePropertyEditor_jButtonRemove_actionAdapter(NamespacePropertyEditor
      adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonRemove_actionPerformed(e);
  }
}
