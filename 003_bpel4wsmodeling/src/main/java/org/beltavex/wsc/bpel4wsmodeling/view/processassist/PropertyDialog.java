/*
 * Swing dialog for creating or editing a project property, which is a name paired with one XML
 * Schema built-in type. Construction ends by calling setDialog, so the type list and any existing
 * values are ready as soon as the dialog is built. OK checks the input, then adds a new property
 * to the project or overwrites the one passed in, and closes the dialog in every case.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.processassist;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.wsdl.Definition;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.Property;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.PropertyWsdl;
import org.beltavex.wsc.bpel4wsmodeling.utils.ConstanceSet;
import org.beltavex.wsc.bpel4wsmodeling.utils.Print;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class PropertyDialog extends JDialog {
  JPanel jPanel1 = new JPanel();
  JLabel jLabelName = new JLabel();
  JLabel jLabelType = new JLabel();
  JComboBox jComboBoxType = new JComboBox();
  JButton jButtonOK = new JButton();
  JButton jButtonCancel = new JButton();
  JTextField jTextFieldName = new JTextField();
  
  /**
   * Null when creating; on OK this field is set to the new property before the project is asked to
   * add it.
   */
  Property property;
  Project project;
  PropertyWsdl propertyWsdl;
  Definition wsdlProperty;
  ResourceBundle res = ResChoose.getLanguage();
  
  public PropertyDialog(Project project, MainFrame frame, Property property) {
    super(frame);
    this.property = property;
    this.project = project;
    this.propertyWsdl = this.project.getPropertyWsdl();
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    jLabelName.setText("name");
    jLabelName.setBounds(new Rectangle(33, 29, 71, 25));
    jPanel1.setLayout(null);
    jLabelType.setBounds(new Rectangle(33, 77, 71, 25));
    jLabelType.setText("type");
    jComboBoxType.setBounds(new Rectangle(116, 77, 227, 27));
    jButtonOK.setBounds(new Rectangle(176, 132, 71, 22));
    jButtonOK.setText("OK");
    jButtonOK.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonOK_actionPerformed(e);
      }
    });
    jButtonCancel.setText("Cancel");
    jButtonCancel.setBounds(new Rectangle(272, 131, 71, 22));
    jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonCancel_actionPerformed(e);
      }
    });
    jPanel1.setMaximumSize(new Dimension(32767, 52767));
    jTextFieldName.setBounds(new Rectangle(116, 35, 226, 29));
    jPanel1.add(jLabelName, null);
    jPanel1.add(jLabelType, null);
    jPanel1.add(jComboBoxType, null);
    this.getContentPane().add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jButtonCancel, null);
    jPanel1.add(jButtonOK, null);
    jPanel1.add(jTextFieldName, null);
    // Filling the combo here means callers need not call setDialog themselves; calling it again
    // rebuilds the type list.
    setDialog();
  }

  public void setDialog() {
    jComboBoxType.removeAllItems();
    List types = ConstanceSet.getXMLSchemaBuildinTypes();
    for (Iterator i= types.iterator(); i.hasNext(); ){
      String type = (String)i.next();
      jComboBoxType.addItem(type);
    }
    if (property != null){
      jTextFieldName.setText(property.getName());
      // Types are matched by their string form; if the stored type is not among the built-in
      // names, the combo keeps the first entry that addItem selected.
      for (int i=0; i<jComboBoxType.getItemCount(); i++)
        if(jComboBoxType.getItemAt(i).toString().equals(property.getType())){
          jComboBoxType.setSelectedIndex(i);
        }
    }
  }

  public void jButtonOK_actionPerformed(ActionEvent actionEvent) {
  	// Both a non-empty name and a selected type are required; otherwise nothing changes and the
  	// dialog still closes below.
  	if(jTextFieldName.getText() != null && !jTextFieldName.getText().equals("") && jComboBoxType.getSelectedIndex() != -1){
  		Property temp = new Property();
  		temp.setName(jTextFieldName.getText());
  		temp.setType(jComboBoxType.getSelectedItem().toString());
  		if(property == null) {
  			property = temp;
  			// When addProperty returns false, the user sees the same-name warning and the dialog
  			// closes anyway.
  			if(!project.addProperty(property)){
          Print.showMessage("");
          JOptionPane.showMessageDialog(MainFrame.getmainFrame(), res.getString("samenameProperty"),res.getString("warning"),JOptionPane.WARNING_MESSAGE);
  			}
  		}
  		else{
  			property.setName(temp.getName());
  			property.setType(temp.getType());
  			// The edit path changes the object in place and does not go through addProperty.
  			project.modifyProperty();
  		}
  	}
    dispose();
  }

  public void jButtonCancel_actionPerformed(ActionEvent actionEvent) {
    dispose();
  }
}
