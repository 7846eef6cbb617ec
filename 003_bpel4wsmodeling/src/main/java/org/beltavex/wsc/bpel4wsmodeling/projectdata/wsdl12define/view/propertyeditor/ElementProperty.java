/*
 * Lets the user give a schema element its type in a modal dialog with three exclusive choices: an
 * existing complex type, a simple type, or a newly created type of a chosen kind. jbInit fills the
 * complex-type box with the complex types of every schema. It fills the simple-type box with the
 * built-in XML Schema types followed by the simple types of every schema. The selected radio
 * button decides which box is enabled, and OK applies only that choice before closing; Cancel
 * closes without change.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ComplexTypeEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ElementEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SchemaEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SimpleTypeEx;
import org.beltavex.wsc.bpel4wsmodeling.utils.ConstanceSet;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class ElementProperty extends APropertyEditor {

	/**
	 * Static because the constructor passes a bundle string to super() before instance fields
	 * exist.
	 */
	static ResourceBundle res = ResChoose.getLanguage();

	ElementEx element;

	public ElementProperty(ElementEx element) {

		super(res.getString("settype"));

		this.element = element;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Sized here because the one-argument base constructor sets no size.
		this.setSize(300, 250);
	}

	JRadioButton jRadioButtonCT = new JRadioButton();

	JRadioButton jRadioButtonAddT = new JRadioButton();

	JRadioButton jRadioButtonST = new JRadioButton();

	/**
	 * Groups the three radio buttons so that selecting one deselects the others.
	 */
	ButtonGroup buttonGroup = new ButtonGroup();

	JComboBox jComboBoxCT = new JComboBox();

	JComboBox jComboBoxST = new JComboBox();

	JLabel jLabelTKind = new JLabel();

	JComboBox jComboBoxTKind = new JComboBox();

	JButton jButtonOk = new JButton();

	JButton jButtonCancel = new JButton();

	private void jbInit() throws Exception {
		this.getContentPane().setLayout(null);
		jRadioButtonST.setText("SimpleType");
		jRadioButtonST.setBounds(new Rectangle(30, 66, 97, 26));
		jRadioButtonST.setSelected(false);
		jRadioButtonCT.setText("ComplexType");
		jRadioButtonCT.setSelected(true);
		jRadioButtonCT.setBounds(new Rectangle(30, 23, 97, 26));
		jRadioButtonAddT.setText(res.getString("addType"));
		jRadioButtonAddT.setBounds(new Rectangle(30, 109, 95, 26));
		jRadioButtonAddT.setSelected(false);
		jRadioButtonST
				.addActionListener(new ElementProperty_jRadioButton_actionAdapter(
						this));
		jRadioButtonCT
				.addActionListener(new ElementProperty_jRadioButton_actionAdapter(
						this));
		jRadioButtonAddT
				.addActionListener(new ElementProperty_jRadioButton_actionAdapter(
						this));
		buttonGroup.add(jRadioButtonCT);
		buttonGroup.add(jRadioButtonST);
		buttonGroup.add(jRadioButtonAddT);
		jRadioButtonCT.setSelected(true);
		jComboBoxCT.setBounds(new Rectangle(129, 24, 128, 25));
		// Each combo box starts enabled only when its radio button is selected, so at first only
		// the complex-type box can be used.
		jComboBoxCT.setEnabled(jRadioButtonCT.isSelected());
		jComboBoxST.setBounds(new Rectangle(129, 67, 128, 25));
		jComboBoxST.setEnabled(jRadioButtonST.isSelected());

		List sbts = ConstanceSet.getXMLSchemaBuildinTypes();
		Iterator it = sbts.iterator();
		while (it.hasNext())
			jComboBoxST.addItem(it.next());

		// With no Types container there are no schemas, so the simple-type box holds only the
		// built-in names and the complex-type box stays empty.
		if (element.getDefinitionEx().getTypes() != null) {
			Iterator itTypes = element.getDefinitionEx().getTypes()
					.getExtensibilityElements().iterator();
			while (itTypes.hasNext()) {
				// Every extensibility element under Types must be a SchemaEx; anything else fails
				// this cast.
				SchemaEx ss = (SchemaEx) itTypes.next();
				Iterator itComplexTypes = ss.getComplexTypes().iterator();
				while (itComplexTypes.hasNext()) {
					ComplexTypeEx ct = (ComplexTypeEx) itComplexTypes.next();
					jComboBoxCT.addItem(ct.getName());
				}
				Iterator itSimpleTypes = ss.getSimpleTypes().iterator();
				while (itSimpleTypes.hasNext()) {
					SimpleTypeEx st = (SimpleTypeEx) itSimpleTypes.next();
					jComboBoxST.addItem(st.getName());
				}
			}
		}
		
		jLabelTKind.setText(res.getString("chooseTypeType"));
		jLabelTKind.setBounds(new Rectangle(50, 142, 80, 25));
		jComboBoxTKind.setBounds(new Rectangle(131, 142, 129, 25));
		jComboBoxTKind.setEnabled(jRadioButtonAddT.isSelected());
		jComboBoxTKind.addItem("complexType");
		jComboBoxTKind.addItem("simpleType");
		// No kind is preselected, so the user must pick one before OK can create a type.
		jComboBoxTKind.setSelectedIndex(-1);
		jButtonOk.setBounds(new Rectangle(53, 183, 61, 25));
		jButtonOk.setText(res.getString("yes"));
		jButtonOk
				.addActionListener(new ElementProperty_jButtonOk_actionAdapter(
						this));
		jButtonCancel.setBounds(new Rectangle(165, 183, 61, 25));
		jButtonCancel.setText(res.getString("no"));
		jButtonCancel
				.addActionListener(new ElementProperty_jButtonCancel_actionAdapter(
						this));
		this.getContentPane().add(jRadioButtonCT);
		this.getContentPane().add(jComboBoxCT);
		this.getContentPane().add(jRadioButtonST);
		this.getContentPane().add(jComboBoxST);
		this.getContentPane().add(jComboBoxTKind);
		this.getContentPane().add(jRadioButtonAddT);
		this.getContentPane().add(jLabelTKind);
		this.getContentPane().add(jButtonOk);
		this.getContentPane().add(jButtonCancel);
	}

	/**
	 * Applies only the choice of the selected radio button. If the chosen type box is empty, its
	 * selected item is null and is passed to setTypeEx as is. In add mode with no kind chosen,
	 * nothing is created, yet the dialog still closes.
	 */
	public void jButtonOk_actionPerformed(ActionEvent e) {
		if (jRadioButtonCT.isSelected()) {
			element.setTypeEx((String) jComboBoxCT.getSelectedItem());
		} else if (jRadioButtonST.isSelected()) {
			element.setTypeEx((String) jComboBoxST.getSelectedItem());
		} else if (jRadioButtonAddT.isSelected()) {
			// Creates the new type through the element's definition and attaches it to the element
			// with addTypeEx.
			if("simpleType".equals(jComboBoxTKind.getSelectedItem())){
			element.addTypeEx(element.getDefinitionEx().createSimpleType());
			}
			else if("complexType".equals(jComboBoxTKind.getSelectedItem())){
			element.addTypeEx(element.getDefinitionEx().createComplexType());
			}
		}
		this.dispose();
	}

	public void jButtonCancel_actionPerformed(ActionEvent e) {
		this.dispose();
	}

	/**
	 * Keeps each combo box enabled exactly when its radio button is selected.
	 */
	public void jRadioButton_actionPerformed(ActionEvent e) {
		jComboBoxCT.setEnabled(jRadioButtonCT.isSelected());
		jComboBoxST.setEnabled(jRadioButtonST.isSelected());
		jComboBoxTKind.setEnabled(jRadioButtonAddT.isSelected());
	}
}
