/*
 * Loads a property WSDL file into the project as correlation properties and property aliases.
 * readPropWsdl creates a PropertyWsdl and registers it with the project. It then parses the file
 * with DOM, copies the root's xmlns: prefixes and targetNamespace into its Definition, and walks
 * every bpws:property and bpws:propertyAlias element. Each parsed item becomes a project object
 * and is also rebuilt as a new element attached to the Definition. Namespaces must be read before
 * aliases, because alias prefixes are resolved through that Definition.
 */
package org.beltavex.wsc.bpel4wsmodeling.utils;

import java.io.File;

import javax.wsdl.Definition;
import javax.wsdl.Message;
import javax.wsdl.extensions.UnknownExtensibilityElement;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.correlation.Property;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.correlation.PropertyAlias;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.correlation.PropertyWsdl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PropWsdlReader {

	Project project;
	/**
	 * Set by readPropWsdl and read again by getElementByPropertyAliasImpl, so the alias builder
	 * only works once readPropWsdl has assigned it.
	 */
	Definition propWsdlDefinition;

	public PropWsdlReader(Project pro) {
		this.project = pro;

	}

	public void readPropWsdl(String propWsdlFile) {

		PropertyWsdl propWsdl = new PropertyWsdl(); 
		// Namespaces and extensibility elements found below are added through this Definition,
		// which belongs to the PropertyWsdl handed to the project on the next line.
		propWsdlDefinition = propWsdl.getPropertyWsdl() ;
		project.setPropertyWsdl(propWsdl);

		File fileProject = new File(propWsdlFile);
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// 禁止解析外部实体
		try {
			// If the parser rejects either feature, the exception is swallowed and parsing goes on
			// with that parser's defaults.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException pce) {
		}
		DocumentBuilder db = null;
		Document docPropWsdl = null;
		try {
			db = dbf.newDocumentBuilder();
			docPropWsdl = db.parse(fileProject);

		} catch (Exception e) {

			e.printStackTrace();
		}
		Element rootElement;
		// The document element is taken as the definitions element, so comments or a DOCTYPE may
		// precede it.
		rootElement = docPropWsdl.getDocumentElement();
		// 首先解析definition中的namespace属性
		for (int i = 0; i < rootElement.getAttributes().getLength(); i++) {
			Node node = rootElement.getAttributes().item(i);
			// The key is everything after the first colon, so "xmlns:tns" with value "urn:x"
			// registers prefix "tns" for "urn:x"; a plain "xmlns" default declaration does not
			// match and falls to the warning branch.
			if (node.getNodeName().startsWith("xmlns:")) {
				System.out.println("PropWsdlReader.java node.getNodeValue():" + node.getNodeValue());
				propWsdlDefinition.addNamespace(node.getNodeName().substring(
						node.getNodeName().indexOf(":") + 1, node.getNodeName().length()), node
						.getNodeValue());

			} else if (node.getNodeName().equals("targetNamespace")) {
				propWsdlDefinition.setTargetNamespace(node.getNodeValue());
			} else
				System.out
						.println("propWsdlReader。java:definition中有不是名字空间的属性，！！！！！");
		}

		//解析所有的<Property>
		NodeList propertyList = rootElement.getElementsByTagName("bpws:property");
		// getElementsByTagName matches the literal qualified name at any depth, so property
		// elements written under another prefix are not found.
		for (int i = 0; i < propertyList.getLength(); i++) {
			Element propertyEle = (Element) (propertyList.item(i));
			Property property = new Property();
			property.setName(propertyEle.getAttribute("name"));
			property.setType(propertyEle.getAttribute("type"));
			project.addProperty(property);

			// 将解析出来的加入到Wsdl的Element中
			UnknownExtensibilityElement uee = new UnknownExtensibilityElement();
			// The element belongs to a throwaway document built for this call, not to docPropWsdl.
			Element userElement = getElementByPropertyImpl(property);
			uee.setElement(userElement);
			propWsdlDefinition.addExtensibilityElement(uee);

		}

		//解析所有的<Property Alias>
		NodeList propertyAliasList = rootElement.getElementsByTagName("bpws:propertyAlias");
		for (int j = 0; j < propertyAliasList.getLength(); j++) {
			Element propertyAliasEle = (Element) (propertyAliasList.item(j));
			PropertyAlias propertyAlias = new PropertyAlias();
			propertyAlias.setPropertyName(propertyAliasEle.getAttribute("propertyName"));

			String messageTypeValue = propertyAliasEle.getAttribute("messageType");
			// messageType must contain a colon: "tns:OrderMsg" splits into prefix "tns" and local
			// part "OrderMsg", while a value with no colon makes substring(0, -1) throw.
			String prefix = messageTypeValue.substring(0,messageTypeValue.indexOf(":"));
			String messageTypeLocal = messageTypeValue.substring(messageTypeValue.indexOf(":")+1, messageTypeValue.length());
			
			String messageTypeNs;
			// The literal prefix "null" is what getElementByPropertyAliasImpl writes when the
			// message namespace has no prefix, because Java string concatenation renders a null
			// prefix as "null"; reading it back here gives the empty namespace.
			if(prefix.equals("null"))
				messageTypeNs = "";
			else
				messageTypeNs = propWsdlDefinition.getNamespace(prefix);
			
			// The project's WSDL registry must already hold this message, since the registry
			// entry's userObject is cast straight to Message.
			Message message= (Message)(project.getWSDLRegistry().findMessage(messageTypeNs, messageTypeLocal).userObject);
			propertyAlias.setMessageType(message);
			propertyAlias.setPart(propertyAliasEle.getAttribute("part"));
			project.addPropertyAlias(propertyAlias);

			// 将解析出来的加入到Wsdl的Element中
			UnknownExtensibilityElement uee = new UnknownExtensibilityElement();
			Element userElement = getElementByPropertyAliasImpl(propertyAlias);
			uee.setElement(userElement);
			propWsdlDefinition.addExtensibilityElement(uee);			

		}
	}

	/**
	 * Rebuilds a bpws:property element carrying name and type in a new empty document; returns
	 * null if no DocumentBuilder can be created.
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

	private Element getElementByPropertyAliasImpl(PropertyAlias propertyAlias) {
		Element eleResult = null;

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = null;
		try {
			db = dbf.newDocumentBuilder();
			Document doc = db.newDocument();
			eleResult = doc.createElement("bpws:propertyAlias");
			Message message = propertyAlias.getMessageType();
			// Uses the prefix registered in propWsdlDefinition during readPropWsdl, so messageType
			// comes out as "tns:OrderMsg" for the earlier example.
			String prefix = propWsdlDefinition.getPrefix(message.getQName().getNamespaceURI());
			String mesName = prefix +  ":" + message.getQName().getLocalPart() ;
			eleResult.setAttribute("propertyName", propertyAlias.getPropertyName());
			eleResult.setAttribute("messageType", mesName);
			eleResult.setAttribute("part", propertyAlias.getPart());

		} catch (Exception e) {
		}
		return eleResult;
	}
}
