/*
 * Swing dialog for creating or editing a partner-link role, which has a name and a WSDL port type
 * chosen from the project's WSDL registry. The two-argument constructor prepares a new role and
 * the three-argument one edits an existing role. In both cases the caller must call setDialog
 * after construction to fill the port-type list. OK writes the text field and the selected port
 * type into the role, adding the role to the project first when it is new, and closes the dialog.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.processassist;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.wsdl.PortType;
import javax.xml.namespace.QName;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.Role;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdlregistry.WSDLRegistryEntry;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class RoleDialog extends JDialog {
  JPanel jPanel1 = new JPanel();
  JLabel jLabelRole = new JLabel();
  JLabel jLabelPortType = new JLabel();
  JTextField jTextFieldRole = new JTextField();
  JButton jButtonOk = new JButton();
  JButton jButtonCancel = new JButton();
  JLabel jLabelRoleEdit = new JLabel();
  JComboBox jComboBoxPortType = new JComboBox();
  Project project;
  /**
   * Null until OK is pressed for a new role; set by the edit constructor otherwise.
   */
  Role role = null;
  ResourceBundle res = ResChoose.getLanguage();


  public RoleDialog(JFrame frame, Project project) {
    super(frame);
    this.project = project;
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public RoleDialog(JFrame frame,Project project, Role role){
    super(frame);
    this.project = project;
    this.role = role;
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }

  }

  private void jbInit() throws Exception {
    // With a null layout, each component's position comes only from its setBounds rectangle.
    jPanel1.setLayout(null);
    jLabelRoleEdit.setText(res.getString("editRole"));
    jLabelRoleEdit.setBounds(new Rectangle(6, 9, 139, 24));
    jLabelRole.setBounds(new Rectangle(9, 52, 90, 27));
    jLabelRole.setVerticalTextPosition(SwingConstants.CENTER);
    jLabelRole.setVerticalAlignment(SwingConstants.CENTER);
    jLabelRole.setText("Role");
    jLabelPortType.setBounds(new Rectangle(8, 90, 90, 27));
    jLabelPortType.setVerticalTextPosition(SwingConstants.CENTER);
    jLabelPortType.setVerticalAlignment(SwingConstants.CENTER);
    jLabelPortType.setText("PortType");
    jTextFieldRole.setBounds(new Rectangle(136, 49, 247, 33));
    jComboBoxPortType.setEditable(false);
    jComboBoxPortType.setBounds(new Rectangle(136, 90, 247, 36));
    jButtonOk.setBounds(new Rectangle(160, 140, 77, 24));
    jButtonOk.setText(res.getString("yes"));
    jButtonOk.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonOK_actionPerformed(e);
      }
    });
    jButtonCancel.setText(res.getString("no"));
    jButtonCancel.setBounds(new Rectangle(295, 140, 77, 24));
    jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonCancel_actionPerformed(e);
      }
    });
    jPanel1.add(jButtonOk, null);
    jPanel1.add(jButtonCancel, null);
    jPanel1.add(jLabelRoleEdit, null);
    this.getContentPane().add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jLabelRole, null);
    jPanel1.add(jTextFieldRole, null);
    jPanel1.add(jLabelPortType, null);
    jPanel1.add(jComboBoxPortType, null);

  }

  /**
   * Appends the registry's port-type entries to the combo without clearing it first, then
   * preselects the edited role's current port type.
   */
  public void setDialog(){
    Vector entries = project.wsdlRegistry.findPortTypes();
    for (int i=0; i<entries.size(); i++){
      WSDLRegistryEntry entry = (WSDLRegistryEntry) entries.get(i);
      jComboBoxPortType.addItem(entry);
    }
    if (role != null){
      jTextFieldRole.setText(role.getName());
      PortType partnerRole = role.getPortType();
      if (partnerRole != null) {
        // The registry is searched by namespace and local name so that the combo can select its
        // own entry object; if that object is not among the items, the non-editable combo keeps
        // its current selection.
        Object object = project.wsdlRegistry.findPortType(partnerRole.getQName().getNamespaceURI(), partnerRole.getQName().getLocalPart());
        jComboBoxPortType.setSelectedItem(object);
      }
    }
  }

  /**
   * A new role is added to the project once it has its name, which the project checks for
   * duplicates. Both new and existing roles are then updated below.
   */
  public void jButtonOK_actionPerformed(ActionEvent actionEvent) {
    // For a new role, the name is set before addRole so that the project receives a named role.
    if (role == null){
      role = new Role();
      role.setName(jTextFieldRole.getText());
      project.addRole(role);
    }
    // The name is set again here because an existing role must also take the edited text.
    role.setName(jTextFieldRole.getText());
    // The element type uses the fixed partner-link namespace with the role name as its local part;
    // for example, a role named buyer gets the local part buyer in that namespace.
    role.setElementType(new QName("http://schemas.xmlsoap.org/ws/2003/05/partner-link/", role.getName()));
    // When nothing is selected, the role keeps any port type it already had.
    if (jComboBoxPortType.getSelectedItem()!= null && jComboBoxPortType.getSelectedItem() instanceof WSDLRegistryEntry)
    {
      WSDLRegistryEntry entry = (WSDLRegistryEntry) jComboBoxPortType.getSelectedItem();
      PortType portType = (PortType) entry.userObject;
      role.setPortType(portType);
    }
    dispose();
  }

  /**
   * Closes without touching the role or the project.
   */
  void jButtonCancel_actionPerformed(ActionEvent e) {
    dispose();
  }
}
