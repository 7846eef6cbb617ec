/*
 * Edits one copy rule of a BPEL assign activity in a Swing dialog. The constructor takes the
 * Assign and its process from a Figure, and jbInit places the widgets at fixed positions. setCopy
 * must then be called to fill the variable lists and, for an existing copy, preselect its values.
 * Choosing a variable reloads the matching part list from the WSDL message named by that
 * variable's message type. OK builds a From/To pair from the widgets, and either adds a new Copy
 * to the Assign or replaces the existing copy's From and To, then writes the process and closes
 * the dialog.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.editor;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.wsdl.Message;
import javax.wsdl.Part;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.utils.MetasetUtil;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Assign;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.BPELProcess;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Copy;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.From;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.To;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Variable;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.Variables;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Figure;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;

/**
 * The widgets are package-private fields so the listener methods below can read and change them.
 * They are all created at construction and arranged later in jbInit.
 */
public class AssignDialog extends JDialog {
    JPanel jPanel1 = new JPanel();
    JLabel jLabelFrom = new JLabel();
    JLabel jLabelTo = new JLabel();

    JLabel jLabelFromVar = new JLabel();
    JLabel jLabelFromPart = new JLabel();

    JLabel jLabelToVariable = new JLabel();
    JLabel jLabelToPart = new JLabel();

    JComboBox jComboBoxFromVar = new JComboBox();
    JComboBox jComboBoxFromPart = new JComboBox();

    JComboBox jComboBoxToVar = new JComboBox();
    JComboBox jComboBoxToPart = new JComboBox();

    JButton jButtonOk = new JButton();
    JButton jButtonCancel = new JButton();

    /**
     * Source figure; its variable list supplies the names shown in both variable combos.
     */
    Figure figure;
    /**
     * Activity whose copy children are checked for duplicates, and which receives a new Copy on OK
     * in create mode.
     */
    Assign assign;
    /**
     * Process used to look variables up by name, to resolve namespace prefixes, and to write the
     * result out after OK.
     */
    BPELProcess process;
    /**
     * Copy being edited. It stays null unless setCopy passes one, in which case OK edits it in
     * place; otherwise OK assigns a newly built Copy here.
     */
    Copy copy = null;
    /**
     * Groups the two source-mode radio buttons so that selecting one deselects the other.
     */
    ButtonGroup buttonGroup1 = new ButtonGroup();
    JRadioButton jRadioButtonVariable = new JRadioButton();
    JRadioButton jRadioButtonExpression = new JRadioButton();
    /**
     * Expression text for the source side; it is editable only while expression mode is on.
     */
    JTextField jTextFieldExp = new JTextField();
    JLabel jLabelFromExp = new JLabel();

    /**
     * The figure's services set must be an Assign, otherwise the cast fails here before any widget
     * is laid out.
     */
    public AssignDialog(Figure f) {
        figure = f;
        assign = (Assign) f.getServicesSet();
        process = f.getOwner().getBPELProcess();

        // A failure in jbInit is printed and swallowed, leaving the dialog with whatever layout
        // was applied before the exception.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void jbInit() throws Exception {
        jLabelFrom.setText("From");
        jLabelFrom.setBounds(new Rectangle(22, 30, 43, 16));
        // With no layout manager, every widget is placed only by the bounds set here, and resizing
        // the dialog does not move them.
        jPanel1.setLayout(null);
        jLabelTo.setBounds(new Rectangle(23, 190, 43, 16));
        jLabelTo.setText("To");
        jLabelFromVar.setText("Variable");
        jLabelFromVar.setBounds(new Rectangle(76, 61, 53, 16));
        jLabelFromPart.setBounds(new Rectangle(242, 60, 53, 16));
        jLabelFromPart.setText("Part");
        jLabelToVariable.setBounds(new Rectangle(76, 192, 53, 16));
        jLabelToVariable.setText("Variable");
        jLabelToPart.setBounds(new Rectangle(242, 192, 53, 16));
        jLabelToPart.setText("Part");
        jComboBoxFromVar.setBounds(new Rectangle(76, 76, 112, 21));
        // Changing the source variable reloads the source part list through
        // jComboBoxFromVar_actionPerformed.
        jComboBoxFromVar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jComboBoxFromVar_actionPerformed(e);
            }
        });
        jComboBoxFromPart.setBounds(new Rectangle(242, 74, 112, 21));
        jComboBoxFromPart.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jComboBoxFromPart_actionPerformed(e);
            }
        });
        jComboBoxToVar.setBounds(new Rectangle(76, 209, 112, 21));
        jComboBoxToVar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jComboBoxToVar_actionPerformed(e);
            }
        });
        jComboBoxToPart.setBounds(new Rectangle(242, 208, 112, 21));
        jComboBoxToPart.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jComboBoxToPart_actionPerformed(e);
            }
        });
        jButtonOk.setBounds(new Rectangle(195, 271, 73, 20));
        jButtonOk.setText("OK");
        jButtonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonOk_actionPerformed(e);
            }
        });
        jButtonCancel.setText("Cancel");
        jButtonCancel.setBounds(new Rectangle(297, 271, 77, 20));
        jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonCancel_actionPerformed(e);
            }
        });


        jRadioButtonVariable.setText("Variable");
        jRadioButtonVariable.setBounds(new Rectangle(73, 28, 91, 25));
        jRadioButtonVariable.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jRadioButtonVariable_actionPerformed(e);
            }
        });
        // Variable mode is the default, which matches the read-only expression field set just
        // below and the enabled variable combos.
        jRadioButtonVariable.setSelected(true);
        jRadioButtonExpression.setBounds(new Rectangle(179, 30, 91, 25));
        jRadioButtonExpression.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jRadioButtonExpression_actionPerformed(e);
            }
        });
        jTextFieldExp.setEditable(false);
        jRadioButtonExpression.setText("Expression");
        jTextFieldExp.setBounds(new Rectangle(74, 127, 280, 19));
        jLabelFromExp.setBounds(new Rectangle(74, 108, 78, 16));
        jLabelFromExp.setText("Expression");

        this.getContentPane().add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jLabelFrom, null);
        jPanel1.add(jButtonOk, null);
        jPanel1.add(jButtonCancel, null);
        jPanel1.add(jComboBoxFromVar, null);
        jPanel1.add(jComboBoxFromPart, null);
        jPanel1.add(jLabelFromVar, null);
        jPanel1.add(jLabelFromPart, null);
        jPanel1.add(jRadioButtonExpression, null);
        jPanel1.add(jRadioButtonVariable, null);
        // Membership in the group, not the panel, is what makes the two buttons mutually
        // exclusive.
        buttonGroup1.add(jRadioButtonVariable);
        buttonGroup1.add(jRadioButtonExpression);
        jPanel1.add(jTextFieldExp, null);
        jPanel1.add(jLabelFromExp, null);
        jPanel1.add(jComboBoxToVar, null);
        jPanel1.add(jComboBoxToPart, null);
        jPanel1.add(jLabelToVariable, null);
        jPanel1.add(jLabelToPart, null);
        jPanel1.add(jLabelTo, null);

    }

    /**
     * OK handler. Values are taken from the widgets at the moment of the click, and a missing
     * combo selection leaves the matching attribute at its empty default. For example, source
     * variable a with part p and destination variable b with no part chosen give a Copy whose From
     * holds variable a and part p, and whose To holds variable b and an empty part.
     */
    void jButtonOk_actionPerformed(ActionEvent e) {
        From from = null;
        To to = null;

        Attribute fromexp = null;
        Attribute fromvar = null;
        Attribute tovar = null;
        Attribute frompart = null;
        Attribute topart = null;

        // The temp objects are used only in edit mode. They build a candidate Copy that is
        // compared with the Assign's children before the edited copy is touched.
        From tempfrom = null;
        To tempto = null;
        Attribute tempfromexp = null;
        Attribute tempfromvar = null;
        Attribute temptovar = null;
        Attribute tempfrompart = null;
        Attribute temptopart = null;
        Copy tempcopy = null;

        // Create mode: a fresh Copy is built and filled from the widgets, then added to the
        // Assign.
        if (copy == null) {
            copy = new Copy();
            from = new From();
            to = new To();
            // Variable mode gives both sides a variable attribute and a part attribute.
            if (jRadioButtonVariable.isSelected()) {
                fromvar = new Attribute("variable", "");
                tovar = new Attribute("variable", "");
                frompart = new Attribute("part", "");
                topart = new Attribute("part", "");
                from.addAtFromVarialbe(fromvar);
                to.addAtToVarialbe(tovar);
                from.addAtFromPart(frompart);
                to.addAtToPart(topart);
                copy.addFrom(from);
                copy.addTo(to);
                if (jComboBoxFromVar.getSelectedItem() != null)
                    fromvar.setValue(jComboBoxFromVar.getSelectedItem().toString());
                if (jComboBoxToVar.getSelectedItem() != null)
                    tovar.setValue(jComboBoxToVar.getSelectedItem().toString());
                if (jComboBoxFromPart.getSelectedItem() != null)
                    frompart.setValue(jComboBoxFromPart.getSelectedItem().toString());
                if (jComboBoxToPart.getSelectedItem() != null)
                    topart.setValue(jComboBoxToPart.getSelectedItem().toString());
                // The Copy is added only if no existing child compares equal under Copy.equals. An
                // empty Assign takes the else branch and receives the Copy directly.
                if (assign.getChilds().size() != 0) {
                    boolean flag = false;
                    for (int i = 0; i < assign.getChilds().size(); i++) {
                        Copy copytemp = (Copy) assign.getChilds().get(i);
                        if (copytemp.equals(copy)) {
                            flag = true;
                            break;
                        }
                    }
                    if (flag == false) {
                        this.assign.addCopy(copy);
                    }
                } else {
                    this.assign.addCopy(copy);
                }
            } else if (jRadioButtonExpression.isSelected()) {
                fromexp = new Attribute("expression", "");
                tovar = new Attribute("variable", "");
                topart = new Attribute("part", "");
                from.addAtExpression(fromexp);
                to.addAtToVarialbe(tovar);
                to.addAtToPart(topart);
                copy.addFrom(from);
                copy.addTo(to);
                if (jTextFieldExp.getText() != null)
                    fromexp.setValue(jTextFieldExp.getText());
                if (jComboBoxToVar.getSelectedItem() != null)
                    tovar.setValue(jComboBoxToVar.getSelectedItem().toString());
                if (jComboBoxToPart.getSelectedItem() != null)
                    topart.setValue(jComboBoxToPart.getSelectedItem().toString());
                if (assign.getChilds().size() != 0) {
                    boolean flag = false;
                    for (int i = 0; i < assign.getChilds().size(); i++) {
                        Copy copytemp = (Copy) assign.getChilds().get(i);
                        if (copytemp.equals(copy)) {
                            flag = true;
                            break;
                        }
                    }
                    if (flag == false) {
                        this.assign.addCopy(copy);
                    }
                } else {
                    this.assign.addCopy(copy);
                }
            }
        } else {
            // Edit mode: the radio button selected now decides the shape of the replacement.
            // Switching an existing variable copy to expression mode therefore replaces its From
            // with an expression From.
            if (jRadioButtonVariable.isSelected()) {
                // car() takes the first From and To of the copy, and these are the ones removed if
                // the candidate is accepted.
                from = (From) copy.getFrom().car();
                to = (To) copy.getTo().car();
                fromvar = from.getFromVariable();
                tovar = to.getToVariable();

                tempcopy = new Copy();
                tempfrom = new From();
                tempto = new To();
                tempfromvar = new Attribute("variable", "");
                temptovar = new Attribute("variable", "");
                tempfrompart = new Attribute("part", "");
                temptopart = new Attribute("part", "");

                if (jComboBoxFromVar.getSelectedItem() != null)
                    tempfromvar.setValue(jComboBoxFromVar.getSelectedItem().toString());
                if (jComboBoxToVar.getSelectedItem() != null)
                    temptovar.setValue(jComboBoxToVar.getSelectedItem().toString());
                if (jComboBoxFromPart.getSelectedItem() != null)
                    tempfrompart.setValue(jComboBoxFromPart.getSelectedItem().toString());
                if (jComboBoxToPart.getSelectedItem() != null)
                    temptopart.setValue(jComboBoxToPart.getSelectedItem().toString());
                tempfrom.addAtFromVarialbe(tempfromvar);
                tempto.addAtToVarialbe(temptovar);
                tempfrom.addAtFromPart(tempfrompart);
                tempto.addAtToPart(temptopart);
                tempcopy.addFrom(tempfrom);
                tempcopy.addTo(tempto);

                // Children are scanned in order and the first equal one stops the scan. A match
                // means the edit is dropped and the copy keeps its current From and To.
                boolean flag = false;
                for (int i = 0; i < assign.getChilds().size(); i++) {
                    Copy copytemp = (Copy) assign.getChilds().get(i);
                    if (copytemp.equals(tempcopy)) {
                        flag = true;
                        break;
                    }
                }
                // The candidate's from and to replace the copy's own only when no equal copy
                // already exists in the Assign.
                if (flag == false) {
                    copy.remove(from);
                    copy.remove(to);
                    copy.addFrom(tempfrom);
                    copy.addTo(tempto);
                }

            } else if (jRadioButtonExpression.isSelected()) {
                // Same steps as the variable branch, except that the candidate From holds only the
                // expression text.
                from = (From) copy.getFrom().car();
                to = (To) copy.getTo().car();
                fromexp = from.getFromExpression();
                tovar = to.getToVariable();

                tempcopy = new Copy();
                tempfrom = new From();
                tempto = new To();
                tempfromexp = new Attribute("expression", "");
                temptovar = new Attribute("variable", "");
                temptopart = new Attribute("part", "");

                if (jTextFieldExp.getText() != null)
                    tempfromexp.setValue(jTextFieldExp.getText());
                if (jComboBoxToVar.getSelectedItem() != null)
                    temptovar.setValue(jComboBoxToVar.getSelectedItem().toString());
                if (jComboBoxToPart.getSelectedItem() != null)
                    temptopart.setValue(jComboBoxToPart.getSelectedItem().toString());
                tempfrom.addAtExpression(tempfromexp);
                tempto.addAtToVarialbe(temptovar);
                tempto.addAtToPart(temptopart);
                tempcopy.addFrom(tempfrom);
                tempcopy.addTo(tempto);

                // Duplicate check against all children, as in the variable branch.
                boolean flag = false;
                for (int i = 0; i < assign.getChilds().size(); i++) {
                    Copy copytemp = (Copy) assign.getChilds().get(i);
                    if (copytemp.equals(tempcopy)) {
                        flag = true;
                        break;
                    }
                }
                if (flag == false) {
                    copy.remove(from);
                    copy.remove(to);
                    copy.addFrom(tempfrom);
                    copy.addTo(tempto);
                }

            }
        }

        // The process is written on every path, including when a duplicate blocked the change, and
        // the dialog closes afterwards.
        process.write();
        this.dispose();

    }

    /**
     * Closes without changing the Assign or writing the process.
     */
    void jButtonCancel_actionPerformed(ActionEvent e) {
        this.dispose();
    }


    /**
     * Must run before the dialog is shown, because this is the only place the variable combos are
     * filled. With a null argument the dialog stays in create mode, and the first variable added
     * is preselected by the combo.
     */
    public void setCopy(Copy c) {
        this.copy = c;
        // Emptying the combos fires their action events with no selection, which the handlers
        // ignore because of their null checks.
        jComboBoxFromVar.removeAllItems();
        jComboBoxToVar.removeAllItems();
        List tempvs = figure.getVariableList();
        for (int i = 0; i < tempvs.size(); i++) {
            Variable v = (Variable) tempvs.get(i);
            String variablename = v.getAtNameValue();
            // Both combos receive the same names in the same order, so index i names the same
            // variable in either one; the loop below relies on that.
            jComboBoxFromVar.addItem(variablename);
            jComboBoxToVar.addItem(variablename);
        }
        // A copy counts as variable mode when its From has a variable attribute, and otherwise as
        // expression mode when it has an expression. With neither, only the combos are filled.
        if (copy != null) {
            From from = (From) copy.getFrom().car();
            if (from.getFromVariable() != null) {
                jRadioButtonVariable.setSelected(true);
                // A single loop walks both variable combos, and the source test and the
                // destination test at each index are independent of each other.
                for (int i = 0; i < jComboBoxFromVar.getItemCount(); i++) {
                    To to = (To) copy.getTo().car();
                    if (jComboBoxFromVar.getItemAt(i).equals(from.getAtFromVariableValue())) {
                        // setSelectedIndex fires the combo's action event, so
                        // jComboBoxFromVar_actionPerformed has already refilled the source part
                        // combo for this variable by the time the part loop below reads it.
                        jComboBoxFromVar.setSelectedIndex(i);
                        String fromVarName = (String) jComboBoxFromVar.getItemAt(i);
                        Variables vs = (Variables) process.getVariables().car();
                        Variable v = vs.getVariableByName(fromVarName);
                        String messageTypeValue = v.getAtMessageTypeValue();
                        String ns;
                        String messageValue;
                        // A message type such as ns1:Req splits into the prefix ns1, which is
                        // resolved to a namespace through the process's declarations, and the
                        // local name Req. Without a colon the whole value is the local name and
                        // the namespace is empty.
                        if (messageTypeValue.indexOf(":") != -1) {
                            String prefix = messageTypeValue.substring(0, messageTypeValue.indexOf(":"));
                            ns = MetasetUtil.getActualNamespace(process.getProcess(), prefix);
                            messageValue = messageTypeValue.substring(messageTypeValue.indexOf(":") + 1, messageTypeValue.length());
                        } else {
                            ns = "";
                            messageValue = messageTypeValue;
                        }
                        // The WSDL message is looked up in the project's registry. Here its parts
                        // are only checked for presence, because the part combo already holds
                        // their names.
                        Message message = (Message) MainFrame.getmainFrame().getProject().getWSDLRegistry().findMessage(ns, messageValue).userObject;
                        // The entry equal to the copy's part is selected, if the message has parts.
                        for (int j = 0; j < jComboBoxFromPart.getItemCount(); j++) {
                            String partName = (String) (jComboBoxFromPart.getItemAt(j));
                            if (message.getParts() != null) {
                                Iterator it = message.getParts().values().iterator();
                                if (it.hasNext()) {
                                    Part part = (Part) it.next();
                                    if (partName.equals(from.getAtFromPartValue())) {
                                        this.jComboBoxFromPart.setSelectedIndex(j);
                                    }
                                }
                            }
                        }
                    }
                    // Same steps for the destination: selecting the variable refills the
                    // destination part combo, and then the copy's destination part is selected in
                    // it.
                    if (jComboBoxToVar.getItemAt(i).equals(to.getAtToVariableValue())) {
                        jComboBoxToVar.setSelectedIndex(i);
                        String toVarName = (String) jComboBoxToVar.getItemAt(i);
                        Variables vs = (Variables) process.getVariables().car();
                        Variable v = vs.getVariableByName(toVarName);
                        String messageTypeValue = v.getAtMessageTypeValue();
                        String ns;
                        String messageValue;
                        if (messageTypeValue.indexOf(":") != -1) {
                            String prefix = messageTypeValue.substring(0, messageTypeValue.indexOf(":"));
                            ns = MetasetUtil.getActualNamespace(process.getProcess(), prefix);
                            messageValue = messageTypeValue.substring(messageTypeValue.indexOf(":") + 1, messageTypeValue.length());
                        } else {
                            ns = "";
                            messageValue = messageTypeValue;
                        }
                        Message message = (Message) MainFrame.getmainFrame().getProject().getWSDLRegistry().findMessage(ns, messageValue).userObject;
                        for (int j = 0; j < this.jComboBoxToPart.getItemCount(); j++) {
                            String partName = (String) (jComboBoxToPart.getItemAt(j));
                            if (message.getParts() != null) {
                                Iterator it = message.getParts().values().iterator();
                                if (it.hasNext()) {
                                    Part part = (Part) it.next();
                                    if (partName.equals(to.getAtToPartValue())) {
                                        jComboBoxToPart.setSelectedIndex(j);
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (from.getFromExpression() != null) {
                // setSelected does not fire the radio button's action listener, so the enabling
                // that jRadioButtonExpression_actionPerformed would do is repeated here by hand.
                jRadioButtonExpression.setSelected(true);
                jComboBoxFromPart.setEnabled(false);
                jComboBoxFromVar.setEnabled(false);
                jTextFieldExp.setEditable(true);
                To to = (To) copy.getTo().car();
                jTextFieldExp.setText(from.getAtFromExpressionValue());
                // Only the destination is restored in expression mode. The source combos keep
                // their default selection but are disabled.
                for (int i = 0; i < jComboBoxToVar.getItemCount(); i++) {
                    if (jComboBoxToVar.getItemAt(i).equals(to.getAtToVariableValue())) {
                        jComboBoxToVar.setSelectedIndex(i);
                        String toVarName = (String) jComboBoxToVar.getItemAt(i);
                        Variables vs = (Variables) process.getVariables().car();
                        Variable v = vs.getVariableByName(toVarName);
                        String messageTypeValue = v.getAtMessageTypeValue();
                        String ns;
                        String messageValue;
                        if (messageTypeValue.indexOf(":") != -1) {
                            String prefix = messageTypeValue.substring(0, messageTypeValue.indexOf(":"));
                            ns = MetasetUtil.getActualNamespace(process.getProcess(), prefix);
                            messageValue = messageTypeValue.substring(messageTypeValue.indexOf(":") + 1, messageTypeValue.length());
                        } else {
                            ns = "";
                            messageValue = messageTypeValue;
                        }
                        Message message = (Message) MainFrame.getmainFrame().getProject().getWSDLRegistry().findMessage(ns, messageValue).userObject;
                        for (int j = 0; j < this.jComboBoxToPart.getItemCount(); j++) {
                            String partName = (String) (jComboBoxToPart.getItemAt(j));
                            if (message.getParts() != null) {
                                Iterator it = message.getParts().values().iterator();
                                if (it.hasNext()) {
                                    Part part = (Part) it.next();
                                    if (partName.equals(to.getAtToPartValue())) {
                                        jComboBoxToPart.setSelectedIndex(j);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


    }

    /**
     * Rebuilds the source part list from the parts of the WSDL message named by the selected
     * variable's message type, in the order the message's part map yields them.
     */
    void jComboBoxFromVar_actionPerformed(ActionEvent e) {
        if (e.getSource().equals(jComboBoxFromVar)) {
            // A null selection occurs while the combo is being emptied; the part list is then left
            // as it was.
            if (jComboBoxFromVar.getSelectedItem() != null) {
                // Old parts are cleared first so that the list holds only the new variable's
                // parts.
                jComboBoxFromPart.removeAllItems();
                String fromVarName = (String) jComboBoxFromVar.getSelectedItem();
                Variables vs = (Variables) process.getVariables().car();
                Variable v = vs.getVariableByName(fromVarName);
                String messageTypeValue = v.getAtMessageTypeValue();
                String ns;
                String messageValue;
                if (messageTypeValue.indexOf(":") != -1) {
                    String prefix = messageTypeValue.substring(0, messageTypeValue.indexOf(":"));
                    ns = MetasetUtil.getActualNamespace(process.getProcess(), prefix);
                    messageValue = messageTypeValue.substring(messageTypeValue.indexOf(":") + 1, messageTypeValue.length());
                } else {
                    ns = "";
                    messageValue = messageTypeValue;
                }
                // The registry lookup uses the same prefix resolution as in setCopy, so a message
                // type the registry cannot resolve stops the refill here.
                Message message = (Message) MainFrame.getmainFrame().getProject().getWSDLRegistry().findMessage(ns, messageValue).userObject;
                if (message.getParts() != null) {
                    Iterator it = message.getParts().values().iterator();
                    while (it.hasNext()) {
                        Part part = (Part) it.next();
                        jComboBoxFromPart.addItem(part.getName());
                    }
                }
            }
        }
    }

    /**
     * Mirror of the source-side handler, applied to the destination variable and its part combo.
     */
    void jComboBoxToVar_actionPerformed(ActionEvent e) {
        if (e.getSource().equals(jComboBoxToVar)) {
            if (jComboBoxToVar.getSelectedItem() != null) {
                jComboBoxToPart.removeAllItems();
                String toVarName = (String) jComboBoxToVar.getSelectedItem();
                Variables vs = (Variables) process.getVariables().car();
                Variable v = vs.getVariableByName(toVarName);
                String messageTypeValue = v.getAtMessageTypeValue();
                String ns;
                String messageValue;
                if (messageTypeValue.indexOf(":") != -1) {
                    String prefix = messageTypeValue.substring(0, messageTypeValue.indexOf(":"));
                    ns = MetasetUtil.getActualNamespace(process.getProcess(), prefix);
                    messageValue = messageTypeValue.substring(messageTypeValue.indexOf(":") + 1, messageTypeValue.length());
                } else {
                    ns = "";
                    messageValue = messageTypeValue;
                }
                Message message = (Message) MainFrame.getmainFrame().getProject().getWSDLRegistry().findMessage(ns, messageValue).userObject;
                if (message.getParts() != null) {
                    Iterator it = message.getParts().values().iterator();
                    while (it.hasNext()) {
                        Part part = (Part) it.next();
                        this.jComboBoxToPart.addItem(part.getName());
                    }
                }
            }
        }
    }

    /**
     * The part selection is read only when OK is pressed; this handler changes no state.
     */
    void jComboBoxFromPart_actionPerformed(ActionEvent e) {
        if (e.getSource().equals(jComboBoxFromPart)) {
            jComboBoxFromPart.getSelectedItem();
        }
    }


    /**
     * No action; the destination part is likewise read only on OK.
     */
    void jComboBoxToPart_actionPerformed(ActionEvent e) {

    }


    /**
     * Variable mode: the source combos become usable and the expression text is locked. The
     * destination combos stay enabled in both modes because every copy writes to a variable.
     */
    void jRadioButtonVariable_actionPerformed(ActionEvent e) {
        jComboBoxFromPart.setEnabled(true);
        jComboBoxFromVar.setEnabled(true);
        jTextFieldExp.setEditable(false);
    }

    /**
     * Expression mode: the source is taken from the text field. The source combos are disabled,
     * but their selections remain and are ignored on OK.
     */
    void jRadioButtonExpression_actionPerformed(ActionEvent e) {
        jComboBoxFromPart.setEnabled(false);
        jComboBoxFromVar.setEnabled(false);
        jTextFieldExp.setEditable(true);
    }
}
