/*
 * Edits a WSDL definition's name, target namespace, namespace prefix table and binding type in a
 * modal dialog. The constructor copies the definition's prefix-to-URI map into a private working
 * map. Add and Remove change only that map and the list that mirrors it, each list entry written
 * as prefix=uri. OK writes the fields back to the definition and replaces its namespace map
 * wholesale with the working copy, while Cancel only closes, leaving the definition untouched.
 * Callers check isCancel after the modal dialog returns.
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
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.xml.namespace.QName;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.DefinitionEx;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class DefinitionPropertyEditor extends APropertyEditor {

	/**
	 * Static because the constructor passes a bundle string to super(), before any instance field
	 * has been initialized.
	 */
	static ResourceBundle res = ResChoose.getLanguage();

	DefinitionEx definitionEx;

	JLabel jLabelTName = new JLabel();

	JTextField jTextFieldTN = new JTextField();

	JLabel jLabelName = new JLabel();

	JTextField jTextFieldName = new JTextField();

	JLabel jLabelNamespace = new JLabel();

	JLabel jLabelPrefix = new JLabel();

	JLabel jLabelValue = new JLabel();

	JTextField jTextFieldValue = new JTextField();

	JTextField jTextFieldPrefix = new JTextField();

	JList jListNs = new JList();

	JButton jButtonRemove = new JButton();

	JButton jButtonAdd = new JButton();

	JButton jButtonCancel = new JButton();

	JButton jButtonOk = new JButton();

	JLabel jLabelBindingType = new JLabel();

	JComboBox jComboBoxBindingType = new JComboBox();

	/**
	 * Working copy of the prefix-to-URI map, keyed by prefix with the namespace URI as value; it
	 * stays in step with the entries shown in jListNs.
	 */
	private Map namespaces = new HashMap();

	/**
	 * Set to true only by the Cancel handler; the OK handler leaves it false.
	 */
	private boolean isCancel = false;

	public DefinitionPropertyEditor(DefinitionEx definitionEx1) {
		super(res.getString("initializeDefinitions"));
		definitionEx = definitionEx1;
		namespaces.putAll(definitionEx.getNamespaces());
		// Sized here because the one-argument base constructor sets no size.
		this.setSize(400, 350);
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.getContentPane().setLayout(null);
		jLabelTName.setText("TargetNamespace");
		jLabelTName.setBounds(new Rectangle(16, 83, 104, 21));
		jTextFieldTN.setText(definitionEx.getTargetNamespace());
		jTextFieldTN.setBounds(new Rectangle(118, 82, 144, 22));
		jLabelName.setText("Name");
		jLabelName.setBounds(new Rectangle(19, 29, 42, 21));
		jTextFieldName.setText(definitionEx.getQName().getLocalPart());
		jTextFieldName.setBounds(new Rectangle(62, 28, 120, 21));
		jLabelPrefix.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelPrefix.setText("Prefix");
		jLabelPrefix.setBounds(new Rectangle(6, 184, 41, 21));
		jLabelValue.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabelValue.setText("URI ");
		jLabelValue.setBounds(new Rectangle(10, 211, 41, 24));
		jTextFieldValue.setText("");
		jTextFieldValue.setBounds(new Rectangle(51, 211, 106, 24));
		jTextFieldPrefix.setText("");
		jTextFieldPrefix.setBounds(new Rectangle(51, 182, 107, 24));
		jListNs.setBounds(new Rectangle(232, 146, 154, 128));
		jListNs.setModel(new DefaultListModel());

		// Fills the list from the definition's own map, which at this point holds the same entries
		// as the working copy.
		Iterator keys = definitionEx.getNamespaces().keySet().iterator();
		while (keys.hasNext()) {
			String oneNSPrefix = (String) keys.next();
			String oneNamespace = definitionEx.getNamespace(oneNSPrefix);
			((DefaultListModel) jListNs.getModel()).addElement(oneNSPrefix
					+ "=" + oneNamespace);
		}
		jButtonRemove.setBounds(new Rectangle(175, 213, 47, 25));
		jButtonRemove.setText("<<");
		jButtonRemove
				.addActionListener(new DefinitionPropertyEditor_jButtonRemove_actionAdapter(
						this));
		jButtonAdd.setBounds(new Rectangle(175, 182, 47, 25));
		jButtonAdd.setText(">>");
		jButtonAdd
				.addActionListener(new DefinitionPropertyEditor_jButtonAdd_actionAdapter(
						this));
		jButtonCancel.setBounds(new Rectangle(221, 285, 61, 25));
		jButtonCancel.setText(res.getString("no"));
		jButtonCancel
				.addActionListener(new DefinitionPropertyEditor_jButtonCancel_actionAdapter(
						this));
		jButtonOk.setBounds(new Rectangle(103, 286, 64, 25));
		jButtonOk.setText(res.getString("yes"));
		jButtonOk
				.addActionListener(new DefinitionPropertyEditor_jButtonOk_actionAdapter(
						this));
		jLabelNamespace.setText("NamespaceText");
		jLabelNamespace.setBounds(new Rectangle(41, 135, 73, 20));

		jLabelBindingType.setText("BindingType");
		jLabelBindingType.setBounds(new Rectangle(211, 27, 68, 24));
		jComboBoxBindingType.setBounds(new Rectangle(277, 27, 101, 24));
		jComboBoxBindingType.setSelectedItem("soap");
		// Adding the first item to the empty combo box selects it, so soap is the default binding
		// type.
		jComboBoxBindingType.addItem("soap");
		jComboBoxBindingType.addItem("http");
		jComboBoxBindingType.addItem("mime");

		this.getContentPane().add(jButtonCancel);
		this.getContentPane().add(jButtonOk);
		this.getContentPane().add(jTextFieldName);
		this.getContentPane().add(jLabelName);
		this.getContentPane().add(jTextFieldTN);
		this.getContentPane().add(jLabelTName);
		this.getContentPane().add(jListNs);
		this.getContentPane().add(jLabelNamespace);
		this.getContentPane().add(jLabelPrefix);
		this.getContentPane().add(jLabelValue);
		this.getContentPane().add(jTextFieldPrefix);
		this.getContentPane().add(jTextFieldValue);
		this.getContentPane().add(jButtonRemove);
		this.getContentPane().add(jButtonAdd);

		this.getContentPane().add(jLabelBindingType);
		this.getContentPane().add(jComboBoxBindingType);
	}

	/**
	 * Adds or replaces one prefix mapping taken from the two text fields; a blank prefix or URI is
	 * ignored. Map.put returns the previous URI, and that URI's list entry is removed first, so
	 * with a=u1 listed, adding prefix a with u2 leaves only a=u2.
	 */
	public void jButtonAdd_actionPerformed(ActionEvent e) {
		String str1 = jTextFieldPrefix.getText();
		String str2 = jTextFieldValue.getText();
		if ("".equals(str1) || "".equals(str2))
			return;
		Object old = namespaces.put(jTextFieldPrefix.getText(), jTextFieldValue.getText());
		if (old != null)
			((DefaultListModel) jListNs.getModel()).removeElement(str1 + "=" + old);
		((DefaultListModel) jListNs.getModel()).addElement(str1 + "=" + str2);
		jTextFieldPrefix.setText("");
		jTextFieldValue.setText("");
	}

	/**
	 * Removes the selected entry, takes the prefix before its first '=', drops that prefix from
	 * the working map and puts the pair back in the fields for editing. With nothing selected the
	 * index is -1 and nothing happens.
	 */
	public void jButtonRemove_actionPerformed(ActionEvent e) {
		int i = jListNs.getSelectedIndex();
		if (i == -1)
			return;
		String str1 = (String) ((DefaultListModel) jListNs.getModel()).remove(i);
		String str2 = str1.substring(0, str1.indexOf('='));
		String str3 = (String) namespaces.remove(str2);
		jTextFieldPrefix.setText(str2);
		jTextFieldValue.setText(str3);
	}

	public void jButtonOk_actionPerformed(ActionEvent e) {
		// An empty name or target namespace leaves the current value unchanged; the name becomes a
		// QName with only a local part.
		if (!"".equals(jTextFieldName.getText())) {
			definitionEx.setQName(new QName(
					jTextFieldName.getText()));
		}
		if (!"".equals(jTextFieldTN.getText())) {
			definitionEx.setTargetNamespace(jTextFieldTN.getText());
		}
		// Clearing and then copying makes the definition's map equal to the working copy, so
		// prefixes removed in the dialog disappear as well.
		definitionEx.getNamespaces().clear();
		definitionEx.getNamespaces().putAll(namespaces);
		definitionEx.setBindingType((String) jComboBoxBindingType
				.getSelectedItem());
		this.dispose();
		isCancel = false;
	}

	/**
	 * Closes without writing anything back, so the definition keeps its values.
	 */
	public void jButtonCancel_actionPerformed(ActionEvent e) {
		this.dispose();
		isCancel = true;
	}

	public boolean isCancel() {
		return isCancel;
	}

}
