/*
 * Edits a prefix-to-URI namespace map in a dialog and hands back the edited copy. The constructor
 * copies the caller's entries into its own HashMap, so the passed map is not changed here, and
 * jbInit then shows each entry as a "prefix=uri" row. The Add and Remove handlers keep the map and
 * the list rows in step. Ok keeps the edits, and Cancel drops the whole map so that getNamespaces
 * returns null.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class NamespacePropertyEditor
    extends APropertyEditor {

  static ResourceBundle res = ResChoose.getLanguage();

  /**
   * Working copy of the namespaces, keyed by prefix; the rows in jListNS mirror its entries as
   * "key=value" strings.
   */
  Map namespaces = new HashMap();
  JList jListNS = new JList();
  JLabel jLabelNS = new JLabel();
  JLabel jLabelValue = new JLabel();
  JTextField jTextFieldValue = new JTextField();
  JButton jButtonRemove = new JButton();
  JLabel jLabelPrefix = new JLabel();
  JButton jButtonAdd = new JButton();
  JTextField jTextFieldPrefix = new JTextField();
  JButton jButtonCancel = new JButton();
  JButton jButtonOk = new JButton();

  public NamespacePropertyEditor(Map map) {
    super(res.getString("setNamespace"));
    // putAll throws a NullPointerException for a null map, before any of the dialog is built.
    this.namespaces.putAll(map);
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    this.setSize(400, 250);
  }

  private void jbInit() throws Exception {
    this.getContentPane().setLayout(null);
    jTextFieldPrefix.setBounds(new Rectangle(50, 74, 107, 24));
    jButtonAdd.setBounds(new Rectangle(174, 74, 47, 25));
    jButtonAdd.setText(">>");
    jButtonAdd.addActionListener(new
                                 NamespacePropertyEditor_jButtonAdd_actionAdapter(this));
    jLabelPrefix.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelPrefix.setText("Prefix");
    jLabelPrefix.setBounds(new Rectangle(5, 76, 41, 21));
    jButtonRemove.setBounds(new Rectangle(174, 105, 47, 25));
    jButtonRemove.setText("<<");
    jButtonRemove.addActionListener(new
                                    NamespacePropertyEditor_jButtonRemove_actionAdapter(this));
    jTextFieldValue.setBounds(new Rectangle(50, 103, 106, 24));
    jLabelValue.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelValue.setText("URI ");
    jLabelValue.setBounds(new Rectangle(9, 103, 41, 24));
    jButtonCancel.setBounds(new Rectangle(226, 182, 61, 25));
    jButtonCancel.setText(res.getString("no"));
    jButtonCancel.addActionListener(new
                                    NamespacePropertyEditor_jButtonCancel_actionAdapter(this));
    jButtonOk.setBounds(new Rectangle(114, 182, 61, 25));
    jButtonOk.setText(res.getString("yes"));
    jButtonOk.addActionListener(new NamespacePropertyEditor_jButtonOk_actionAdapter(this));
    this.getContentPane().add(jListNS);
    this.getContentPane().add(jLabelNS);
    this.getContentPane().add(jLabelValue);
    this.getContentPane().add(jTextFieldValue);
    this.getContentPane().add(jButtonRemove);
    this.getContentPane().add(jLabelPrefix);
    this.getContentPane().add(jButtonAdd);
    this.getContentPane().add(jTextFieldPrefix);
    this.getContentPane().add(jButtonCancel);
    this.getContentPane().add(jButtonOk);
    jLabelNS.setText("NamespaceText");
    jLabelNS.setBounds(new Rectangle(40, 27, 73, 20));
    jListNS.setBounds(new Rectangle(231, 38, 154, 128));
    jListNS.setModel(new DefaultListModel());
    // HashMap iteration order is unspecified, so the initial rows appear in no set order; rows
    // added later go to the end.
    for (Iterator i = namespaces.keySet().iterator(); i.hasNext(); ) {
      String key = (String) i.next();
      String value = (String) namespaces.get(key);
      ( (DefaultListModel) jListNS.getModel()).addElement(key + "=" + value);
    }
  }

  public void jButtonOk_actionPerformed(ActionEvent e) {
    dispose();
  }

  public void jButtonCancel_actionPerformed(ActionEvent e) {
    // Nulling the field is how callers tell Cancel from Ok: getNamespaces then returns null
    // instead of the edited map.
    namespaces = null;
    dispose();
  }

  public void jButtonAdd_actionPerformed(ActionEvent e) {
    String prefix = jTextFieldPrefix.getText();
    String value = jTextFieldValue.getText();

    // Both fields must be non-empty; otherwise the click does nothing and the typed text stays.
    if (!"".equals(prefix) && !"".equals(value)) {
      // An existing prefix first loses its old row, so replacing keeps one row per prefix: with
      // tns=urn:a present, adding tns and urn:b removes "tns=urn:a" and appends "tns=urn:b".
      if (namespaces.containsKey(prefix)) {
        ( (DefaultListModel) jListNS.getModel()).removeElement(prefix + "=" + namespaces.get(prefix));
      }
      namespaces.put(jTextFieldPrefix.getText(), jTextFieldValue.getText());
      ( (DefaultListModel) jListNS.getModel()).addElement(prefix + "=" + value);
      jTextFieldPrefix.setText("");
      jTextFieldValue.setText("");
    }
  }

  public void jButtonRemove_actionPerformed(ActionEvent e) {
    int index = jListNS.getSelectedIndex();
    // -1 means no row is selected, and in that case nothing changes.
    if (index != -1) {
      String element = (String) ( (DefaultListModel) jListNS.getModel()).remove(index);
      // The prefix is the text before the first '=', so row "xsd=urn:x" gives key "xsd".
      String key = element.substring(0, element.indexOf('='));
      String value = (String) namespaces.remove(key);
      // The removed pair goes back into the text fields so it can be edited and added again with
      // the ">>" button.
      jTextFieldPrefix.setText(key);
      jTextFieldValue.setText(value);
    }
  }

  /**
   * Returns the editor's own map, not the one passed in; it is null after Cancel.
   */
  public Map getNamespaces() {
    return namespaces;
  }
}
