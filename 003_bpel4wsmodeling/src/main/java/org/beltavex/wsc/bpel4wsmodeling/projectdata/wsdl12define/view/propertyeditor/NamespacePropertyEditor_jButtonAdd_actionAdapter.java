/*
 * Passes each action event to the NamespacePropertyEditor it holds; the editor registers it on its
 * ">>" button, which adds the typed prefix and URI.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor;

import java.awt.event.ActionEvent;

class NamespacePropertyEditor_jButtonAdd_actionAdapter implements java.awt.event.ActionListener {
  private NamespacePropertyEditor adaptee;

  NamespacePropertyEditor_jButtonAdd_actionAdapter(NamespacePropertyEditor adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonAdd_actionPerformed(e);
  }
}
