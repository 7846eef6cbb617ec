/*
 * Shows a dialog for creating or editing a correlation property, which has a name and an XML
 * Schema built-in type, and saves the project's property WSDL to disk. The constructor stores the
 * project and the property; jbInit lays out the widgets and calls setDialog to fill and preselect
 * them. OK builds a candidate Property from the inputs. A new property is added to the project if
 * its name is unused and appended to the WSDL by propertyWsdlWriter(Property); an edited property
 * is changed in place and the WSDL is rebuilt by propertyWsdlWriter(). Both writers share the
 * PropertyWsdl held by the project and save through writeXmlFile.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.editor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Iterator;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.wsdl.Definition;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.ExtensibilityElement;
import javax.wsdl.extensions.UnknownExtensibilityElement;
import javax.wsdl.xml.WSDLWriter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.correlation.Property;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.correlation.PropertyWsdl;
import org.beltavex.wsc.bpel4wsmodeling.utils.ConstanceSet;
import org.beltavex.wsc.bpel4wsmodeling.utils.GetActiveProjectDir;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PropertyDialog extends JDialog {

	JPanel jPanel1 = new JPanel();
	JLabel jLabelName = new JLabel();
	JLabel jLabelType = new JLabel();
	JComboBox jComboBoxType = new JComboBox();
	JButton jButtonOK = new JButton();
	JButton jButtonCancel = new JButton();
	JTextField jTextFieldName = new JTextField();
	/**
	 * Null means the dialog creates a property; otherwise this instance is edited in place, so
	 * changes show up in the project list that holds it.
	 */
	Property property;
	Project project;
	/**
	 * Taken from the project at construction and created lazily by the writers when still null;
	 * wsdlProperty is re-read from it on each write.
	 */
	PropertyWsdl propertyWsdl;
	Definition wsdlProperty;

	public PropertyDialog(Project proj, MainFrame mainframe, Property property) {
		super(mainframe);
		this.property = property;
		project = proj;
		propertyWsdl = project.getPropertyWsdl();

		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The panel uses a null layout, so every component is placed by its setBounds rectangle;
	 * setDialog runs last so the combo is filled after the widgets are added.
	 */
	private void jbInit() throws Exception {
		jLabelName.setText("name");
		jLabelName.setBounds(new Rectangle(33, 29, 71, 25));
		jPanel1.setLayout(null);
		jLabelType.setBounds(new Rectangle(33, 77, 71, 25));
		jLabelType.setText("type");
		jComboBoxType.setBounds(new Rectangle(116, 77, 227, 27));
		jButtonOK.setBounds(new Rectangle(176, 132, 71, 22));
		jButtonOK.setText("OK");
		jButtonOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonOK_actionPerformed(e);
			}
		});
		jButtonCancel.setText("Cancel");
		jButtonCancel.setBounds(new Rectangle(272, 131, 71, 22));
		jButtonCancel.addActionListener(new ActionListener() {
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
		setDialog();
	}

	public void setDialog() {
		// Clearing first lets setDialog be called again without duplicating the type list.
		jComboBoxType.removeAllItems();
		Iterator iter = ConstanceSet.getXMLSchemaBuildinTypes().iterator();
		while (iter.hasNext()) {
			String type = (String) iter.next();
			jComboBoxType.addItem(type);
		}
		if (property != null) {
			jTextFieldName.setText(property.getName());
			// If the property's type is not in the list, no index matches and the combo keeps the
			// selection made when the first item was added.
			for (int i = 0; i < jComboBoxType.getItemCount(); i++) {
				String s = jComboBoxType.getItemAt(i).toString();
				if (s.equals(property.getType())) {
					jComboBoxType.setSelectedIndex(i);
				}
			}
		}
	}

	/**
	 * Example: with a new property named "orderId" when the project already has an "orderId",
	 * nothing is added or written, a message is printed, and the dialog still closes.
	 */
	public void jButtonOK_actionPerformed(ActionEvent e) {
		Property prot = new Property();
		prot.setName(jTextFieldName.getText());
		prot.setType(jComboBoxType.getSelectedItem().toString());
		if (property == null) {
			property = new Property();
			boolean flag = false;
			for (int i = 0; i < project.properties.size(); i++) {
				Property pro = (Property) project.properties.get(i);
				if (pro.getName().equals(prot.getName())) {
					flag = true;
					break;
				}
			}
			if (!flag) {
				property = prot;
				project.addProperty(property);
				propertyWsdlWriter(property);
			} else {
				System.out.println("\u5df2\u6709\u540c\u540d\u7684property");
			}
		} else {
			// The name check runs over all project properties, and the typed name changes the
			// property only if no entry already has it; the type is always updated.
			boolean flag = false;
			for (int i = 0; i < project.properties.size(); i++) {
				Property pro = (Property) project.properties.get(i);
				if (pro.getName().equals(prot.getName())) {
					flag = true;
					break;
				}
			}
			if (!flag) {
				property.setName(jTextFieldName.getText());
			}
			property.setType(jComboBoxType.getSelectedItem().toString());
			// A full rebuild is used here because appending would leave the old element beside the
			// edited one.
			propertyWsdlWriter();
		}
		this.dispose();
	}

	public void jButtonCancel_actionPerformed(ActionEvent e) {
		this.dispose();
	}

	/**
	 * Appends only the given property's element and relies on earlier properties already being in
	 * the definition, then rewrites the whole file.
	 */
	public void propertyWsdlWriter(Property property) {
		// The target namespace and the bpws prefix are set only when the definition is first
		// created; an existing definition is reused as is.
		if (propertyWsdl == null) {
			propertyWsdl = new PropertyWsdl();
			project.setPropertyWsdl(propertyWsdl);
			wsdlProperty = propertyWsdl.getPropertyWsdl();
			wsdlProperty.setTargetNamespace("http://org.beltavex/properties");
			wsdlProperty.addNamespace("bpws",
					"http://schemas.xmlsoap.org/ws/2003/03/business-process/");
		} else {
			wsdlProperty = propertyWsdl.getPropertyWsdl();
		}

		UnknownExtensibilityElement uee = new UnknownExtensibilityElement();
		Element userElement = getElementByPropertyImpl(property);
		uee.setElement(userElement);
		wsdlProperty.addExtensibilityElement(uee);

		WSDLWriter wsdlWriter = propertyWsdl.getWSDLFactory().newWSDLWriter();
		String fileName;
		String path;
		// The file is named after the process, or "work" when there is none; for a process named
		// "Purchase" the path is the active project directory plus
		// output/bpel/Purchase_property.wsdl.
		if (project.getProcess() != null) {
			fileName = project.getProcess().getAtNameValue();
		} else {
			fileName = "work";
		}

		try {
			path = new StringBuffer()
			.append(GetActiveProjectDir.getactiveprodir()).append(
					File.separator).append("output").append(File.separator)
					.append("bpel").append(File.separator)
					.append(fileName).append("_property").append(".wsdl")
					.toString();

			// If converting the definition to DOM throws WSDLException, no file is written and the
			// error is dropped.
			Document doc = wsdlWriter.getDocument(wsdlProperty);
			try {
				writeXmlFile(path, doc);
			} catch (Exception e) {
				e.printStackTrace();
			}
			System.out.println("PropertyDialog.java \u5f97\u6539");
		} catch (WSDLException e) {

		}
	}

	/**
	 * Rebuilds the property elements from the project's current list, so the file matches the list
	 * after edits.
	 */
	public void propertyWsdlWriter(){
		
		if (propertyWsdl == null) {
			propertyWsdl = new PropertyWsdl();
			project.setPropertyWsdl(propertyWsdl);
			wsdlProperty = propertyWsdl.getPropertyWsdl();
			wsdlProperty.setTargetNamespace("http://org.beltavex/properties");
			wsdlProperty.addNamespace("bpws",
					"http://schemas.xmlsoap.org/ws/2003/03/business-process/");
		} else {
			wsdlProperty = propertyWsdl.getPropertyWsdl();
		}
		
		// drop all existing bpws:property elements before writing the current ones
		for(int i =0; i < wsdlProperty.getExtensibilityElements().size();i++){
			// After a removal, i is decremented so that the element shifted into slot i is checked
			// on the next pass and not skipped.
			ExtensibilityElement element = (ExtensibilityElement)wsdlProperty.getExtensibilityElements().get(i);
			if(element instanceof UnknownExtensibilityElement){
				UnknownExtensibilityElement uee = (UnknownExtensibilityElement)element;
				Element propertyElement = uee.getElement();
				// Only elements whose node name is exactly "bpws:property" are dropped; other
				// unknown extension elements stay in the definition.
				if(propertyElement.getNodeName().equals("bpws:property")){
					wsdlProperty.getExtensibilityElements().remove(element);
					i--;
				}
			}
		}
		
		// Adds one element per project property, in list order.
		Iterator iter = project.getProperties().iterator();
		while(iter.hasNext()){
			Property property = (Property) iter.next();
			UnknownExtensibilityElement uee = new UnknownExtensibilityElement();
			Element userElement = getElementByPropertyImpl(property);
			uee.setElement(userElement);
			wsdlProperty.addExtensibilityElement(uee);
		}
		
		WSDLWriter wsdlWriter = propertyWsdl.getWSDLFactory().newWSDLWriter();
		String fileName;
		String path;
		if (project.getProcess() != null) {
			fileName = project.getProcess().getAtNameValue();
		} else {
			fileName = "work";
		}

		try {
			path = new StringBuffer()
			.append(GetActiveProjectDir.getactiveprodir()).append(
					File.separator).append("output").append(File.separator)
					.append("bpel").append(File.separator)
					.append(fileName).append("_property").append(".wsdl")
					.toString();

			Document doc = wsdlWriter.getDocument(wsdlProperty);
			try {
				writeXmlFile(path, doc);
			} catch (Exception e) {
				e.printStackTrace();
			}
			System.out.println("PropertyDialog.java \u5f97\u6539");
		} catch (WSDLException e) {

		}
	}
	
	/**
	 * Serializes the DOM to the named file through an identity Transformer with GB2312 encoding
	 * and indentation; the return value is always 0, and failures propagate as exceptions.
	 */
	public long writeXmlFile(String name, Document document) throws Exception {
		DOMSource doms = new DOMSource(document);
		File file = new File(name);
		StreamResult result = new StreamResult(file);

		TransformerFactory tf = TransformerFactory.newInstance();
		Transformer transformer = tf.newTransformer();
		// The output properties are read, changed and set back, so the transformer's other
		// defaults stay in effect.
		Properties properties = transformer.getOutputProperties();
		properties.setProperty(OutputKeys.ENCODING, "GB2312");
		properties.setProperty(OutputKeys.METHOD, "xml");
		properties.setProperty(OutputKeys.INDENT, "yes");
		transformer.setOutputProperties(properties);
		transformer.transform(doms, result);
		return 0;
	}

	/**
	 * Each call builds a fresh Document, so the element belongs to its own document; createElement
	 * is not namespace-aware, so "bpws:" is simply part of the node name. If the builder cannot be
	 * created, null is returned.
	 */
	private Element getElementByPropertyImpl(Property property) {
		Element eleResult = null;
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = null;
		try {
			db = dbf.newDocumentBuilder();
			Document doc = db.newDocument();
			eleResult = doc.createElement("bpws:property");
			eleResult.setAttribute("name", property.getName());
			eleResult.setAttribute("type", property.getType());
		} catch (Exception e) {

		}
		return eleResult;
	}
}
