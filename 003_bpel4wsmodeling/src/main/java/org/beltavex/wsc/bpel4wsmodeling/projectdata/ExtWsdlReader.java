/*
 * Parses a WSDL file with DOM and fills the project's ExtWsdl definition with its namespaces,
 * target namespace, imports and partner link types. readExtWsdl turns each plnk:partnerLinkType
 * into a PartnerLinkType. Its roles are either reused from the project by name or created new and
 * bound to port types already held in the project's WSDL registry. Each link type is added to the
 * project and then rebuilt as a DOM element by getElementByPartnerLinkTypeImpl. That element is
 * stored in the definition as an unknown extensibility element. The port types must be registered
 * before this runs, because a role whose port type is not found is never created.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

import java.io.File;
import java.util.ResourceBundle;

import javax.wsdl.Definition;
import javax.wsdl.Import;
import javax.wsdl.PortType;
import javax.wsdl.extensions.UnknownExtensibilityElement;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.ExtWsdl;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.PartnerLinkType;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist.Role;
import org.beltavex.wsc.bpel4wsmodeling.utils.Print;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 
 * 建立extWsdl对象(bpel文件或者其他已存在的wsdl文件与用户wsdl文件的结合)
 * 
 */
public class ExtWsdlReader {
	Project project;
	private ResourceBundle res = ResChoose.getLanguage();

	public ExtWsdlReader(Project project) {
		this.project = project;
	}

	/**
	 * 根据wsdl文件路径，解析相应文件，创建extwsdl对象
	 * 
	 * @param path
	 */
	public void readExtWsdl(String path) {
		ExtWsdl extWsdlObj = new ExtWsdl();
		Definition extWsdl = extWsdlObj.getExtWsdl();
		// The ExtWsdl is set on the project before parsing, so a parse failure below leaves the
		// project with an empty definition.
		project.setExtWsdl(extWsdlObj);//记录到project变量中
		//初始化dom解析器；
		File file = new File(path);
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		//禁止解析外部实体
		try {
			// If the parser does not support one of these features, the exception is ignored and
			// parsing goes on with the remaining settings.
			dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
		}
		dbFactory.setXIncludeAware(false);
		dbFactory.setExpandEntityReferences(false);
		DocumentBuilder dBuilder = null;
		Document doc = null;
		try {
			dBuilder = dbFactory.newDocumentBuilder();
			// Any read or parse failure prints the trace and returns with the definition still
			// empty.
			doc = dBuilder.parse(file);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		Element wsdlElement = doc.getDocumentElement();
		//设置wsdl name space
		for (int i = 0; i < wsdlElement.getAttributes().getLength(); i++) {
			Node node = wsdlElement.getAttributes().item(i);
			if (node.getNodeName().startsWith("xmlns:")) {
				extWsdl.addNamespace(node.getNodeName().substring(
						node.getNodeName().indexOf(":") + 1,
						node.getNodeName().length()), node.getNodeValue());

			} else if (node.getNodeName().equals("xmlns")) {
				extWsdl.addNamespace(null, node.getNodeValue());
			} else if (node.getNodeName().equals("targetNamespace")) {
				extWsdl.setTargetNamespace(node.getNodeValue());
			} else if (!node.getNodeName().equals("name")) {
				Print.showMessage(res.getString("EWR_ErrorWSDL"),Print.MESSAGE_TYPE_WARNING);
			}
		}
		//设置import
		NodeList importList = wsdlElement.getElementsByTagName("import");
		for (int i = 0; i < importList.getLength(); i++) {
			Element importNode = (Element) importList.item(i);
			Import importObj = extWsdl.createImport();
			importObj.setLocationURI(importNode.getAttribute("location"));
			importObj.setNamespaceURI(importNode.getAttribute("namespace"));
			extWsdl.addImport(importObj);
		}
		//设置partnerLinkType
		NodeList partnerLinkTypeList = wsdlElement.getElementsByTagName("plnk:partnerLinkType");
		for (int i = 0; i < partnerLinkTypeList.getLength(); i++) {
			Element partnerLinkTypeNode = (Element) partnerLinkTypeList.item(i);
			String pLinkTypeName = partnerLinkTypeNode.getAttribute("name");
			PartnerLinkType pLinkType = new PartnerLinkType();
			pLinkType.setName(pLinkTypeName);
			for (int j = 0; j < partnerLinkTypeNode.getElementsByTagName("plnk:role").getLength(); j++) {
				Element roleNode = (Element) partnerLinkTypeNode.getElementsByTagName("plnk:role").item(j);
				String roleName = roleNode.getAttribute("name");
				PortType portType = null;
				// A role whose name the project already knows is not read again; the known role is
				// attached to this link type below.
				if(project.getRoleByName(roleName) == null){
					Role role = new Role();
					role.setName(roleName);
					// The role's first plnk:portType gives a name of the form prefix:local; for
					// example, "tns:LoanPT" splits into prefix "tns" and local name "LoanPT".
					String portTypeQName = ((Element) roleNode.getElementsByTagName("plnk:portType").item(0)).getAttribute("name");
					String portTypePrefix = portTypeQName.substring(0, portTypeQName.indexOf(":"));
					String portTypeNamespace = "";
					// A prefix spelled "null" maps to the empty namespace. This is the text that
					// getElementByPartnerLinkTypeImpl writes when it finds no prefix for a
					// namespace, because Java concatenates a null String as "null".
					if(portTypePrefix.equals("null")){
						portTypeNamespace = "";
					}else{
						portTypeNamespace = extWsdl.getNamespace(portTypePrefix);
					}
					String portTypeLocalName = portTypeQName.substring(portTypeQName.indexOf(":") + 1, portTypeQName.length());
					// The role is added to the project only when the registry has its port type.
					// Otherwise the lookup below returns null and the role is left out of the link
					// type.
					if(project.getWSDLRegistry().findPortType(portTypeNamespace, portTypeLocalName) != null){
						portType = (PortType) project.getWSDLRegistry().findPortType(portTypeNamespace, portTypeLocalName).userObject;
						role.setPortType(portType);
						project.addRole(role);
					}
				}
				// The first role element becomes the partner role and the second my role;
				// j counts roles whose port type is not found too, and roles after the second are dropped.
				Role role = project.getRoleByName(roleName);
				if(role != null && j == 0){
					pLinkType.addPartnerRole(role);
				}else if(role != null && j == 1){
					pLinkType.addMyRole(role);
				}
			}
			project.addPlinkType(pLinkType, false);
			UnknownExtensibilityElement element = new UnknownExtensibilityElement();
			// The element is rebuilt from the PartnerLinkType rather than copied from the parsed
			// node, so it holds only the roles that were resolved.
			element.setElement(getElementByPartnerLinkTypeImpl(pLinkType, extWsdl));
			extWsdl.addExtensibilityElement(element);
		}
	}
	/**
	 * 
	 * 输入自定义plinkType，转换为DOM的Element类
	 * @param pLinkType
	 * @return
	 */
	private Element getElementByPartnerLinkTypeImpl(PartnerLinkType pLinkType, Definition extWsdl){
		// Each call builds its own Document. The returned element is created by that document but
		// not appended to it.
		Element element = null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = builder.newDocument();
			String namespace = pLinkType.getElementType().getNamespaceURI();
			element= document.createElement("plnk:partnerLinkType");
			element.setAttribute("name", pLinkType.getName());
			Role partnerRole = null;
			Role myRole = null;
			// The partner role is written before my role. Reading the output back with readExtWsdl
			// therefore gives j == 0 to the partner role and j == 1 to my role again.
			if(pLinkType.getPartnerRole() != null){
				partnerRole = pLinkType.getPartnerRole();
				Element element2 = document.createElement("plnk:role");
				element2.setAttribute("name", partnerRole.getName());
				element.appendChild(element2);
				Element element3 = document.createElement("plnk:portType");
				// The prefix is looked up from the port type's namespace in extWsdl. If none is
				// registered, the name comes out as "null:Local", which readExtWsdl maps back to
				// the empty namespace.
				String prefix = extWsdl.getPrefix(partnerRole.getPortType().getQName().getNamespaceURI());
				element3.setAttribute("name", prefix + ":" + partnerRole.getPortType().getQName().getLocalPart());
				element2.appendChild(element3);
			}
			if(pLinkType.getMyRole() != null){
				myRole = pLinkType.getMyRole();
				Element element2 = document.createElement("plnk:role");
				element2.setAttribute("name", myRole.getName());
				element.appendChild(element2);
				Element element3 = document.createElement("plnk:portType");
				String prefix = extWsdl.getPrefix(myRole.getPortType().getQName().getNamespaceURI());
				element3.setAttribute("name", prefix + ":" + myRole.getPortType().getQName().getLocalPart());
				element2.appendChild(element3);
			}
		} catch (Exception e) {
			// On any error the trace is printed and the element built so far, or null, is
			// returned.
			e.printStackTrace();
		}
		return element;
	}
}
