/*
 * Shows a fixed-layout Swing form for a simple type's properties. It has three radio buttons
 * labelled atomic, list and union, and each one sits above the control for its own setting: a
 * base-type combo, an item-type combo or a member-type list. Two buttons sit at the bottom. The
 * constructor stores the given SimpleTypeEx, builds the controls through jbInit and sizes the
 * window. Ok and Cancel reach their handlers through separate adapter classes, and both handlers
 * dispose of the editor.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JRadioButton;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SimpleTypeEx;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class SimpleTypePropertyEditor extends APropertyEditor {
    /**
     * Shared by all instances and loaded once when the class initialises; it supplies the window
     * title and the Ok/Cancel button texts through the keys setSimpleTypeProperty, yes and no.
     */
    static ResourceBundle res = ResChoose.getLanguage();
    SimpleTypeEx simpleTypeEx;
    JRadioButton jRadioButtonList = new JRadioButton();
    JRadioButton jRadioButtonAtomic = new JRadioButton();
    JRadioButton jRadioButtonUnion = new JRadioButton();
    JLabel jLabelItemT = new JLabel();
    JComboBox jComboBoxItemT = new JComboBox();
    JLabel jLabel1 = new JLabel();
    JLabel jLabelbaseT = new JLabel();
    JComboBox jComboBoxBaseT = new JComboBox();
    JLabel jLabelMemberT = new JLabel();
    JList jListMemberT = new JList();
    JButton jButtonOk = new JButton();
    JButton jButtonCancel = new JButton();

    public SimpleTypePropertyEditor(SimpleTypeEx simpleTypeEx) {
        super(res.getString("setSimpleTypeProperty"));
        this.simpleTypeEx = simpleTypeEx;
        // Any exception from building the controls is printed and swallowed, so the editor is
        // still sized and returned, possibly with only some controls added.
        try {
            jbInit();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // A height of 330 leaves room below the buttons, whose bottom edge sits at 262 + 24 = 286.
        setSize(300, 330);
    }

    private void jbInit() throws Exception {
        // With no layout manager, every control keeps the exact rectangle set below, so moving one
        // means editing its numbers by hand, and nothing resizes with the window.
        getContentPane().setLayout(null);
        jRadioButtonList.setText("list");
        jRadioButtonList.setBounds(new Rectangle(33, 85, 66, 25));
        jRadioButtonAtomic.setText("atomic");
        jRadioButtonAtomic.setBounds(new Rectangle(33, 20, 66, 25));
        jRadioButtonUnion.setText("union");
        jRadioButtonUnion.setBounds(new Rectangle(33, 144, 66, 25));
        jLabelItemT.setToolTipText("");
        jLabelItemT.setText("itemTyoe");
        jLabelItemT.setBounds(new Rectangle(67, 109, 82, 25));
        jComboBoxItemT.setBounds(new Rectangle(148, 108, 110, 25));
        jLabel1.setText("jLabel1");
        jLabel1.setBounds(new Rectangle(0, 0, 34, 16));
        jLabelbaseT.setToolTipText("");
        jLabelbaseT.setText("baseTyoe");
        jLabelbaseT.setBounds(new Rectangle(65, 47, 85, 25));
        jComboBoxBaseT.setBounds(new Rectangle(148, 48, 110, 25));
        jLabelMemberT.setToolTipText("");
        jLabelMemberT.setText("memberTyoes");
        jLabelMemberT.setBounds(new Rectangle(71, 171, 77, 25));
        jListMemberT.setBounds(new Rectangle(149, 171, 115, 77));
        jButtonOk.setBounds(new Rectangle(67, 262, 59, 24));
        jButtonOk.setText(res.getString("yes"));
        // The adapter holds this editor and forwards each click to jButtonOk_actionPerformed;
        // Cancel is wired the same way just below.
        jButtonOk.addActionListener(new SimpleTypePropertyEditor_jButtonOk_actionAdapter(this));
        jButtonCancel.setBounds(new Rectangle(163, 262, 59, 24));
        jButtonCancel.setText(res.getString("no"));
        jButtonCancel.addActionListener(new SimpleTypePropertyEditor_jButtonCancel_actionAdapter(this));
        getContentPane().add(jListMemberT);
        getContentPane().add(jLabelItemT);
        getContentPane().add(jRadioButtonAtomic);
        getContentPane().add(jRadioButtonUnion);
        getContentPane().add(jLabelbaseT);
        getContentPane().add(jRadioButtonList);
        getContentPane().add(jComboBoxBaseT);
        getContentPane().add(jComboBoxItemT);
        getContentPane().add(jLabelMemberT);
        getContentPane().add(jButtonCancel);
        getContentPane().add(jButtonOk);
    }

    public void jButtonOk_actionPerformed(ActionEvent actionEvent) {
        dispose();
    }

    public void jButtonCancel_actionPerformed(ActionEvent actionEvent) {
        dispose();
    }
}
