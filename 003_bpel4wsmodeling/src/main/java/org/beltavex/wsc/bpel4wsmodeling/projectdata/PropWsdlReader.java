/*
 * Loads a BPEL property WSDL file into a Project. It registers a fresh PropertyWsdl on the
 * project, parses the file with DOM and copies the root's xmlns prefixes and targetNamespace into
 * that WSDL's Definition. Each bpws:property and bpws:propertyAlias element then becomes a model
 * object added to the project and is mirrored back as an extensibility element on the Definition.
 * Namespaces are copied before aliases are read because alias message types are resolved through
 * those prefixes. Messages are looked up in the project's WSDL registry, so the project's WSDLs
 * must already be loaded.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

import java.io.File;

import javax.wsdl.Definition;
import javax.wsdl.Message;
import javax.wsdl.extensions.UnknownExtensibilityElement;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.Property;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.PropertyAlias;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.PropertyWsdl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PropWsdlReader {
	Project project;

	Definition propWsdlDefinition;

	public PropWsdlReader(Project p) {
		this.project = p;
	}

	public void readPropWsdl(String propfile) {
		PropertyWsdl propWsdl = new PropertyWsdl();

		// Kept in a field so the private element builders can map namespaces back to prefixes.
		propWsdlDefinition = propWsdl.getPropertyWsdl();
		project.setPropertyWsdl(propWsdl);
		File wsdlFile = new File(propfile);
		// Use the document builder class to parse the XML document.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Do not resolve external entities of the parsed file.
		try {
			// If the parser rejects either feature, the exception is ignored and parsing continues
			// with the factory defaults.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
		}
		DocumentBuilder domBuilder = null;
		Document doc = null;
		// On any build or parse failure the stack trace is printed and the method returns, leaving
		// the project with a PropertyWsdl that holds nothing from the file.
		try {
			domBuilder = factory.newDocumentBuilder();
			doc = domBuilder.parse(wsdlFile);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		Element root = doc.getDocumentElement();

		// For example, xmlns:tns="urn:x" registers prefix "tns" for "urn:x", taking the text after
		// the first colon. A bare xmlns attribute has no colon, so it is not registered.
		for (int i = 0; i < root.getAttributes().getLength(); i++) {
			Node theNode = root.getAttributes().item(i);
			if (theNode.getNodeName().startsWith("xmlns:")) {
				propWsdlDefinition.addNamespace(theNode.getNodeName().substring(theNode.getNodeName().indexOf(":") + 1,
						theNode.getNodeName().length()), theNode.getNodeValue());
			} else if (theNode.getNodeName().equals("targetNamespace")) {
				propWsdlDefinition.setTargetNamespace(theNode.getNodeValue());
			}
		}
		// Get the property elements.

		NodeList propertyNodes = root.getElementsByTagName("bpws:property");
		// getElementsByTagName matches the literal qualified name at any depth, so only elements
		// written with the "bpws" prefix are picked up.
		for (int i = 0; i < propertyNodes.getLength(); i++) {
			Element currentProperty = (Element) propertyNodes.item(i);

			Property property = new Property();
			property.setName(currentProperty.getAttribute("name"));
			property.setType(currentProperty.getAttribute("type"));
			project.addProperty(property, false);

			UnknownExtensibilityElement ele = new UnknownExtensibilityElement();
			ele.setElement(getElementByPropertyImpl(property));
			propWsdlDefinition.addExtensibilityElement(ele);

		}

		// Get the propertyAlias elements.

		NodeList propertyAliasNodes = root.getElementsByTagName("bpws:propertyAlias");

		for (int i = 0; i < propertyAliasNodes.getLength(); i++) {
			Element currentPropertyAlias = (Element) propertyAliasNodes.item(i);
			PropertyAlias pa = new PropertyAlias();
			pa.setPropertyName(currentPropertyAlias.getAttribute("propertyName"));
			String msgQname = currentPropertyAlias.getAttribute("messageType");
			// "tns:OrderMsg" splits at the first colon into prefix "tns" and local part
			// "OrderMsg". A value without a colon makes substring throw.
			String msgPrefix = msgQname.substring(0, msgQname.indexOf(":"));
			String msgLocalPart = msgQname.substring(msgQname.indexOf(":") + 1, msgQname.length());
			String msgNamespace = "";
			// The literal prefix "null" maps to the empty namespace; this is what
			// getElementByPropertyAliasImpl writes when a namespace has no prefix.
			if (msgPrefix.equals("null"))
				msgNamespace = "";
			else
				msgNamespace = propWsdlDefinition.getNamespace(msgPrefix);
			// The registry entry's userObject is cast to a WSDL Message and stored on the alias.
			Message m = (Message) project.getWSDLRegistry().findMessage(msgNamespace, msgLocalPart).userObject;
			pa.setMessageType(m);

			pa.setPart(currentPropertyAlias.getAttribute("part"));
			project.addPropertyAlias(pa, false);

			UnknownExtensibilityElement ele = new UnknownExtensibilityElement();
			ele.setElement(getElementByPropertyAliasImpl(pa));
			propWsdlDefinition.addExtensibilityElement(ele);
		}
	}

	/**
	 * Builds a standalone element in its own new Document. The element is created without
	 * namespace awareness, so "bpws:" is only part of its name. If building fails, null is
	 * returned.
	 */
	private Element getElementByPropertyImpl(Property p) {
		Element root = null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder domBuilder = null;
		Document doc = null;
		try {
			domBuilder = factory.newDocumentBuilder();
			doc = domBuilder.newDocument();
			root = doc.createElement("bpws:property");
			root.setAttribute("name", p.getName());
			root.setAttribute("type", p.getType());
		} catch (Exception e) {

		}
		return root;
	}

	private Element getElementByPropertyAliasImpl(PropertyAlias pa) {
		Element root = null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder domBuilder = null;
		Document doc = null;
		try {
			domBuilder = factory.newDocumentBuilder();
			doc = domBuilder.newDocument();
			root = doc.createElement("bpws:propertyAlias");

			Message paMessage = pa.getMessageType();

			// Maps the message namespace back to a prefix in the Definition, so "tns:OrderMsg" is
			// rebuilt. An unmapped namespace yields a null prefix, which concatenates as
			// "null:OrderMsg".
			String paMessageTypePrefix = propWsdlDefinition.getPrefix(paMessage.getQName().getNamespaceURI());

			String paMessageType = paMessageTypePrefix + ":" + paMessage.getQName().getLocalPart();

			root.setAttribute("propertyName", pa.getPropertyName());
			root.setAttribute("messageType", paMessageType);
			root.setAttribute("part", pa.getPart());
		} catch (Exception e) {

		}
		return root;
	}
}
