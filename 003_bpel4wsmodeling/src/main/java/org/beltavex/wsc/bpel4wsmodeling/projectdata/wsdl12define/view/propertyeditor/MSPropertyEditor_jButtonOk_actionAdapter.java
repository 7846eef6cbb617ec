/*
 * Passes each action event to the MSPropertyEditor given at construction; the editor registers it
 * on jButtonOk to collect the selected values.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor;

import java.awt.event.ActionEvent;

class MSPropertyEditor_jButtonOk_actionAdapter implements java.awt.event.ActionListener {
  private MSPropertyEditor adaptee;

  MSPropertyEditor_jButtonOk_actionAdapter(MSPropertyEditor adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonOk_actionPerformed(e);
  }
}
