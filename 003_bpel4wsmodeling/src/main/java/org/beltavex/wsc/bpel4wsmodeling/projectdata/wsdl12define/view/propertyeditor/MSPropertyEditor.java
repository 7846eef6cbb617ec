/*
 * Shows a list dialog from which the user may pick several of the given string values, and records
 * the picks as the editor's input value. The constructor stores the choices before jbInit fills
 * the list from them, so selectionValues must be non-null and hold only strings. Ok joins the
 * selected strings into inputValue, Cancel sets it to null, and both then dispose the dialog.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor;

import java.awt.Font;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingConstants;

import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

//****************************************
//               MS-PropertyEditor
//****************************************

public class MSPropertyEditor extends APropertyEditor {

  ResourceBundle res = ResChoose.getLanguage();
  List selectionValues;
  JButton jButtonCancel = new JButton();
  JButton jButtonOk = new JButton();
  JLabel jLabel = new JLabel();
  JList jList1 = new JList(new DefaultListModel());


  public MSPropertyEditor(String title, String propertyName, String initialValue, List selectionValues) throws HeadlessException {
    super(title, propertyName, initialValue);
    this.selectionValues = selectionValues;
    try {
      jbInit();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
    // The size is applied after jbInit, and a failure inside jbInit is only printed, so the dialog
    // is still sized and can be shown partly built.
    this.setSize(200, 170);
  }

  private void jbInit() throws Exception {
    getContentPane().setLayout(null);
    jLabel.setFont(new Font("Dialog", Font.PLAIN, 14));
    jLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel.setText(propertyName);
    jLabel.setBounds(new Rectangle(30, 24, 137, 24));
    jList1.setBounds(new Rectangle(30, 49, 138, 54));
    for(Iterator i = selectionValues.iterator(); i.hasNext();) {
      String value = (String)i.next();
      ((DefaultListModel)jList1.getModel()).addElement(value);
    }
    jButtonOk.addActionListener(new MSPropertyEditor_jButtonOk_actionAdapter(this));

    getContentPane().add(jList1);
    getContentPane().add(jLabel);
    getContentPane().add(jButtonOk);
    getContentPane().add(jButtonCancel);
    jButtonOk.setBounds(new Rectangle(29, 109, 60, 25));
    jButtonOk.setText(res.getString("yes"));
    jButtonCancel.setBounds(new Rectangle(109, 109, 60, 25));
    jButtonCancel.setText(res.getString("no"));
    jButtonCancel.addActionListener(new MSPropertyEditor_jButtonCancel_actionAdapter(this));
  }

  public void jButtonOk_actionPerformed(ActionEvent e) {
    inputValue = "";
    // Selected values are appended in list order with no separator: picking "a" and "b" gives
    // "ab". Picking none gives the empty string rather than null, and only Cancel yields null.
    for(int i = 0;i < jList1.getSelectedValues().length;i++) {
      String value = (String)jList1.getSelectedValues()[i];
      inputValue = inputValue + value;
    }
    this.dispose();
  }

  public void jButtonCancel_actionPerformed (ActionEvent e) {
    inputValue = null;
    dispose();
  }
}
