/*
 * Collects a port type name and a list of operations, each with optional input and output message
 * names, into a Metaset tree held by the dialog. Add appends an operation node under portType and
 * its name to the list model shown on screen. OK checks the name against the project's WSDL
 * registry, wraps portType in an element node, appends that to the ElementWriter's elements and
 * writes them, then has the project's ElementReader load it. Cancel, or OK with an empty name,
 * only disposes the dialog.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.processassist;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.ElementReader;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.ElementWriter;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * Designs a port type, with its operations and their input and output messages, for a partner
 * that has no WSDL. On OK it is written into the project's work.element through the project's
 * ElementWriter and registered the way ElementReader registers it when the project opens.
 */
public class PortTypeDesignDialog extends JDialog {
  /**
   * Every control sits at fixed bounds set in jbInit, because the panel's layout is set to null
   * there.
   */
  JPanel jPanel1 = new JPanel();
  JLabel jLabelPortType = new JLabel();
  JLabel jLabelOp = new JLabel();
  JLabel jLabelInput = new JLabel();
  JLabel jLabelOutput = new JLabel();
  JTextField jTextFieldPortType = new JTextField();
  JTextField jTextFieldOp = new JTextField();
  JTextField jTextFieldInput = new JTextField();
  JTextField jTextFieldOutput = new JTextField();
  JButton jButtonAdd = new JButton();
  /**
   * Holds only the operation names for display; the operation nodes themselves go under portType,
   * in the same order.
   */
  DefaultListModel operations = new DefaultListModel();
  JList jListOperations = new JList(operations);
  JButton jButtonOK = new JButton();
  JButton jButtonCancel = new JButton();

  /**
   * Supplies the WSDL registry for the duplicate check and the element reader and writer used on
   * OK.
   */
  Project project;
  // the portType element of work.element, filled as operations are added
  Metaset portType = new Metaset("portType");
  /**
   * Gives the title prefix, button labels and warning texts in the language chosen through
   * ResChoose.
   */
  ResourceBundle res = ResChoose.getLanguage();

  public PortTypeDesignDialog(Project project) {
    // The main frame is the owner, and it is also the parent of the warning shown on OK.
    super(MainFrame.getmainFrame());
    this.project = project;
    // A failure while building the controls is printed, not thrown, so the constructor still
    // returns a dialog.
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    setTitle(res.getString("design") + " portType");
    // With a null layout the rectangles below are absolute pixels inside the 400 by 330 dialog;
    // moving one control means editing its Rectangle by hand.
    jPanel1.setLayout(null);
    jLabelPortType.setText("portType");
    jLabelPortType.setBounds(new Rectangle(12, 12, 100, 25));
    jTextFieldPortType.setBounds(new Rectangle(120, 12, 260, 25));
    jLabelOp.setText("operation");
    jLabelOp.setBounds(new Rectangle(12, 50, 100, 25));
    jTextFieldOp.setBounds(new Rectangle(120, 50, 260, 25));
    jLabelInput.setText("inputMessage");
    jLabelInput.setBounds(new Rectangle(12, 82, 100, 25));
    jTextFieldInput.setBounds(new Rectangle(120, 82, 260, 25));
    jLabelOutput.setText("outputMessage");
    jLabelOutput.setBounds(new Rectangle(12, 114, 100, 25));
    jTextFieldOutput.setBounds(new Rectangle(120, 114, 260, 25));
    jButtonAdd.setText("Add operation");
    jButtonAdd.setBounds(new Rectangle(120, 146, 260, 24));
    jButtonAdd.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonAdd_actionPerformed(e);
      }
    });
    JScrollPane jScrollPane = new JScrollPane(jListOperations);
    jScrollPane.setBounds(new Rectangle(120, 178, 260, 80));
    jButtonOK.setText(res.getString("yes"));
    jButtonOK.setBounds(new Rectangle(176, 268, 77, 24));
    jButtonOK.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonOK_actionPerformed(e);
      }
    });
    jButtonCancel.setText(res.getString("no"));
    jButtonCancel.setBounds(new Rectangle(303, 268, 77, 24));
    jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Cancel writes nothing; operations added so far are dropped with the dialog.
        dispose();
      }
    });
    jPanel1.add(jLabelPortType, null);
    jPanel1.add(jTextFieldPortType, null);
    jPanel1.add(jLabelOp, null);
    jPanel1.add(jTextFieldOp, null);
    jPanel1.add(jLabelInput, null);
    jPanel1.add(jTextFieldInput, null);
    jPanel1.add(jLabelOutput, null);
    jPanel1.add(jTextFieldOutput, null);
    jPanel1.add(jButtonAdd, null);
    jPanel1.add(jScrollPane, null);
    jPanel1.add(jButtonOK, null);
    jPanel1.add(jButtonCancel, null);
    this.getContentPane().add(jPanel1, BorderLayout.CENTER);
    setSize(400, 330);
  }

  /**
   * Adds the operation in the fields, with its messages where they are given, and clears them.
   */
  public void jButtonAdd_actionPerformed(ActionEvent e) {
    // Trimmed, so a name of only spaces counts as empty and Add does nothing.
    String name = jTextFieldOp.getText().trim();
    if (name.equals("")) {
      return;
    }
    Metaset operation = new Metaset("operation");
    operation.add(new Attribute("name", name));
    // An empty message field adds no child, so an operation can have an input only, an output only
    // or neither; for example "buy" with input "order" and an empty output gets one inMessage
    // child.
    addMessage(operation, "inMessage", jTextFieldInput.getText().trim());
    addMessage(operation, "outMessage", jTextFieldOutput.getText().trim());
    portType.add(operation);
    // Each add is paired with setFather, so the parent lists the child and the child knows its
    // parent.
    operation.setFather(portType);
    // Names are not checked for duplicates; each Add appends a new node and a new list entry.
    operations.addElement(name);
    jTextFieldOp.setText("");
    jTextFieldInput.setText("");
    jTextFieldOutput.setText("");
  }

  /**
   * kind becomes the element name of the message node, inMessage or outMessage as passed by the
   * Add handler.
   */
  private void addMessage(Metaset operation, String kind, String name) {
    if (!name.equals("")) {
      Metaset message = new Metaset(kind);
      message.add(new Attribute("name", name));
      operation.add(message);
      message.setFather(operation);
    }
  }

  /**
   * Saves only when the name is non-empty and no port type of that name is designed yet;
   * otherwise nothing changes.
   */
  public void jButtonOK_actionPerformed(ActionEvent e) {
    String name = jTextFieldPortType.getText().trim();
    // An empty port type name closes the dialog like Cancel and discards the operations.
    if (name.equals("")) {
      dispose();
      return;
    }
    // The lookup uses an empty namespace; on a hit the warning is shown and the dialog stays open
    // so the name can be changed.
    if (project.wsdlRegistry.findPortType("", name) != null) {
      JOptionPane.showMessageDialog(MainFrame.getmainFrame(), res.getString("samenamePortType"), res.getString("warning"), JOptionPane.WARNING_MESSAGE);
      return;
    }
    // The name attribute is added only after both checks pass, so a refused OK leaves portType as
    // it was.
    portType.add(new Attribute("name", name));
    Metaset element = new Metaset("element");
    element.add(portType);
    portType.setFather(element);
    // Both are fetched before the write, so whether the reader is null reflects the project before
    // this port type was saved.
    ElementReader reader = project.getElementReader();
    ElementWriter writer = project.getElementWriter();
    writer.getElements().add(element);
    element.setFather(writer.getElements());
    // write saves the whole list of elements, the new one included.
    writer.write();
    // A project without a work.element until now reads the written file, new port type included.
    if (reader != null) {
      // An existing reader is given only the new element, not the whole file again.
      reader.loadPortType(element);
    } else {
      project.getElementReader();
    }
    dispose();
  }
}
