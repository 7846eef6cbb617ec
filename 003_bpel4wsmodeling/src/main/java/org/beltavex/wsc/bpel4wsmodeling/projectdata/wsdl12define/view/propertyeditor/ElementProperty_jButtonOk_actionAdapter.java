/*
 * Passes each action event it receives, unchanged, to jButtonOk_actionPerformed on the
 * ElementProperty instance given to its constructor, and does nothing else.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor;

import java.awt.event.ActionEvent;

class ElementProperty_jButtonOk_actionAdapter implements java.awt.event.ActionListener {
  private ElementProperty adaptee;

  ElementProperty_jButtonOk_actionAdapter(ElementProperty adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonOk_actionPerformed(e);
  }
}
