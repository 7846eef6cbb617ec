/*
 * Swing dialog for creating or editing a property alias. An alias ties a project property to a
 * WSDL message type and, optionally, to one part of that message. The constructor only builds the
 * absolutely positioned layout, so the caller must call setDialog afterwards. setDialog fills the
 * combo boxes from the project's properties and WSDL registry, and preselects the current values
 * when an alias was passed in. Choosing a message type refills the part combo through its action
 * listener, so the part list follows the selected message. OK either adds a new alias to the
 * project or updates the one passed in, and then closes the dialog.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.processassist;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.wsdl.Definition;
import javax.wsdl.Message;
import javax.wsdl.Part;
import javax.xml.namespace.QName;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.Property;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.PropertyAlias;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.PropertyWsdl;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdlregistry.WSDLRegistryEntry;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class PropertyAliasDialog extends JDialog {
  static ResourceBundle res = ResChoose.getLanguage();
  Project project = null;
  /**
   * Alias being edited; null means OK creates a new one, after which this field holds the newly
   * added alias.
   */
  PropertyAlias propertyAlias = null;
  
  JPanel jPanelPropertyAlias = new JPanel();
  JLabel jLabelProName = new JLabel();
  JComboBox jComboBoxProName = new JComboBox();
  JLabel jLabelMesType = new JLabel();
  JComboBox jComboBoxMesType = new JComboBox();
  JComboBox jComboBoxPart = new JComboBox();
  JLabel jLabelPart = new JLabel();
  JButton jButtonOK = new JButton();
  JButton jButtonCancel = new JButton();

  /**
   * Taken from the project in the constructor; setDialog reads its definition only when an
   * existing alias is being edited.
   */
  PropertyWsdl propertyWsdl;
  Definition wsdlProperty;

  public PropertyAliasDialog(Project project, MainFrame frame, PropertyAlias propertyAlias) {
    super(frame);
    this.project = project;
    this.propertyAlias = propertyAlias;
    this.propertyWsdl = this.project.getPropertyWsdl();
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    // With a null layout, every component is placed by the setBounds rectangles below, so moving
    // or resizing one needs new coordinates.
    jPanelPropertyAlias.setLayout(null);
    jLabelProName.setText("PropertyName");
    jLabelProName.setBounds(new Rectangle(29, 43, 85, 26));
    jComboBoxProName.setBounds(new Rectangle(150, 47, 243, 26));
    jLabelMesType.setText("MessageType");
    jLabelMesType.setBounds(new Rectangle(25, 120, 76, 23));
    jComboBoxMesType.setBounds(new Rectangle(151, 114, 242, 26));
    // Keeps the part combo in step with the chosen message; setDialog's part preselection depends
    // on this listener having run.
    jComboBoxMesType.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jComboBoxMesType_actionPerformed(e);
      }
    });
    jComboBoxPart.setBounds(new Rectangle(152, 185, 241, 26));
    jLabelPart.setText("Part");
    jLabelPart.setBounds(new Rectangle(25, 188, 67, 23));
    jButtonOK.setBounds(new Rectangle(205, 244, 69, 25));
    jButtonOK.setText(res.getString("yes"));
    jButtonOK.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonOK_actionPerformed(e);
      }
    });
    jButtonCancel.setText(res.getString("no"));
    jButtonCancel.setBounds(new Rectangle(288, 243, 69, 25));
    jButtonCancel.setText(res.getString("no"));
    // This second setBounds call replaces the rectangle set two lines above, so it is the one in
    // effect.
    jButtonCancel.setBounds(new Rectangle(312, 243, 71, 26));
    jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonCancel_actionPerformed(e);
      }
    });
    this.getContentPane().add(jPanelPropertyAlias, BorderLayout.CENTER);
    jPanelPropertyAlias.add(jLabelProName, null);
    jPanelPropertyAlias.add(jComboBoxProName, null);
    jPanelPropertyAlias.add(jLabelMesType, null);
    jPanelPropertyAlias.add(jComboBoxMesType, null);
    jPanelPropertyAlias.add(jComboBoxPart, null);
    jPanelPropertyAlias.add(jLabelPart, null);
    jPanelPropertyAlias.add(jButtonCancel, null);
    jPanelPropertyAlias.add(jButtonOK, null);
  }

  /**
   * Rebuilds all three combo boxes, so calling it again discards any unsaved selection. The items
   * are the Property and WSDLRegistryEntry objects themselves, so their toString decides what is
   * shown and the OK handler can cast the selection back.
   */
  public void setDialog() {
    this.jComboBoxProName.removeAllItems();
    List properties = project.getProperties();
    for (int i=0;i<properties.size();i++){
      jComboBoxProName.addItem(properties.get(i));
    }
    this.jComboBoxMesType.removeAllItems();
    this.jComboBoxPart.removeAllItems();
    // Without a WSDL registry the message-type list stays empty.
    if(project.getWSDLRegistry() != null){
      List registryEntries = project.getWSDLRegistry().findMessages();
      for (int i=0; i<registryEntries.size(); i++){
        WSDLRegistryEntry entry = (WSDLRegistryEntry) registryEntries.get(i);
        jComboBoxMesType.addItem(entry);
      }
    }
    if (propertyAlias != null) {
      wsdlProperty = propertyWsdl.getPropertyWsdl();
      //set property name
      for (int i=0; i<jComboBoxProName.getItemCount(); i++){
        // Properties are matched by name only; the loop does not stop at a match, so if several
        // share the name the last one stays selected.
        if(((Property)jComboBoxProName.getItemAt(i)).getName().equals(propertyAlias.getPropertyName())){
          jComboBoxProName.setSelectedIndex(i);
        }
      }

      //set message type
      for (int i=0; i<jComboBoxMesType.getItemCount(); i++){
        WSDLRegistryEntry registryEntry = (WSDLRegistryEntry) jComboBoxMesType.getItemAt(i);
        wsdlProperty.getPrefix(registryEntry.namespace);
        // Each registry entry is rebuilt as a QName and compared with the alias's message QName,
        // so an entry with the same namespace and local name matches even though it is a different
        // object.
        QName qName = new QName(registryEntry.namespace, registryEntry.localName);
        if(qName.equals(propertyAlias.getMessageType().getQName())){
          // Selecting the entry fires the message-type listener, which fills the part combo with
          // that message's parts before the loop below searches it.
          jComboBoxMesType.setSelectedIndex(i);
          // set part;
          for(int j=0;j<jComboBoxPart.getItemCount();j++){
            if(((String)jComboBoxPart.getItemAt(j)).equals(propertyAlias.getPart())){
              jComboBoxPart.setSelectedIndex(j);
            }
          }
        }
      }
    }
  }

  /**
   * Reads the selected property and message type, which must both be present for the casts and
   * calls to succeed. The values go into a scratch alias first, so the add and edit paths read the
   * same selections.
   */
  public void jButtonOK_actionPerformed(ActionEvent actionEvent) {
    PropertyAlias temp = new PropertyAlias();
    Property property = (Property) jComboBoxProName.getSelectedItem();
    temp.setPropertyName(property.getName());
    WSDLRegistryEntry wsdlRegistryEntry = (WSDLRegistryEntry) jComboBoxMesType.getSelectedItem();
    temp.setMessageType((Message)wsdlRegistryEntry.userObject);
    // With no part selected, temp keeps its default part, which the edit branch then copies onto
    // the existing alias.
    if(jComboBoxPart.getSelectedItem()!=null){
      temp.setPart(jComboBoxPart.getSelectedItem().toString());
    }
    if(propertyAlias == null){
      propertyAlias = temp;
      project.addPropertyAlias(propertyAlias);
    }
    else{
      propertyAlias.setPropertyName(property.getName());
      propertyAlias.setMessageType((Message)wsdlRegistryEntry.userObject);
      propertyAlias.setPart(temp.getPart());
      // The existing alias is changed in place, so the project is only notified rather than given
      // a new entry.
      project.modifyProperty();
    }
    dispose();
  }

  public void jButtonCancel_actionPerformed(ActionEvent actionEvent) {
    dispose();
  }

  void jComboBoxMesType_actionPerformed(ActionEvent e) {
    // Part names are listed in the order in which the message's part map iterates them.
    jComboBoxPart.removeAllItems();
    WSDLRegistryEntry wsdlRegistryEntry = (WSDLRegistryEntry) jComboBoxMesType.getSelectedItem();
    Message message = (Message) wsdlRegistryEntry.userObject;
    if(message.getParts()!=null){
      for (Iterator i = message.getParts().values().iterator();i.hasNext();){
        jComboBoxPart.addItem(((Part)i.next()).getName());
      }
    }
  }
}
