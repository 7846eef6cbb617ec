/*
 * Reads an extension WSDL file into the project's model. readExtWsdl parses the XML with DOM and
 * copies the root's namespace prefixes, target namespace and import elements into a new WSDL
 * Definition. It then turns each partner link type element into PartnerLinkType and Role objects,
 * whose port types are looked up in the project's WSDL registry. Each partner link type is rebuilt
 * as a DOM element by getElementByPartnerLinkTypeImpl and attached to the Definition as an
 * extensibility element. Roles and partner link types are stored in the shared Project.
 */
package org.beltavex.wsc.bpel4wsmodeling.utils;

import java.io.File;
import java.io.StringReader;

import javax.wsdl.Definition;
import javax.wsdl.Import;
import javax.wsdl.PortType;
import javax.wsdl.extensions.UnknownExtensibilityElement;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.ExtWsdl;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.plinktype.PartnerLinkType;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.plinktype.Role;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdlregistry.WSDLRegistryEntry;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class ExtWsdlReader {
	/**
	 * Receives the ExtWsdl, roles and partner link types, and supplies the WSDL registry used to
	 * resolve port types.
	 */
	Project project = null;

	public ExtWsdlReader(Project pro) {
		this.project = pro;
	}

	/**
	 * 读取外部定义的扩展WSDL文件
	 * 
	 */
	public void readExtWsdl(String extWsdlFile) {
		
		// The ExtWsdl is attached to the project before parsing, so if parsing fails the project
		// still holds an empty ExtWsdl.
		ExtWsdl extWsdl = new ExtWsdl();
		Definition extWsdlDefinition = extWsdl.getExtWsdl();
		this.project.setExtWsdl(extWsdl);

		File fileProject = new File(extWsdlFile);
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance(); // 创建解析器的工厂
		DocumentBuilder db = null;

		Document docExtWsdl = null;
		try {
			// 创建一个解析器
			db = dbf.newDocumentBuilder();
			// 不加载外部实体
			db.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
			// 读取项目文件扩展WSDL XML
			docExtWsdl = db.parse(fileProject);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		Element rootElement = docExtWsdl.getDocumentElement();
		// 获取命名空间和targetNamespace
		for (int i = 0; i < rootElement.getAttributes().getLength(); i++) {
			Node node = rootElement.getAttributes().item(i);
			// Each "xmlns:p" attribute maps prefix p to its URI. For example, xmlns:tns="urn:a"
			// records "tns" → "urn:a". A bare "xmlns" default declaration has no colon, so it
			// falls to the last branch and is not recorded.
			if (node.getNodeName().startsWith("xmlns:")) {
				System.out.println("node.getNodeValue()" + node.getNodeValue());
				extWsdlDefinition
						.addNamespace(
								node.getNodeName()
										.substring(
												node.getNodeName().indexOf(":") + 1,
												node.getNodeName().length()),
								node.getNodeValue());
			} else if (node.getNodeName().equals("targetNamespace")) {
				extWsdlDefinition.setTargetNamespace(node.getNodeValue());
			} else {

				System.out
						.println("extWsdlReader。java:definition中有不是名字空间的属性，！！！！！");
			}

		}

		// 读取import
		NodeList importList = rootElement.getElementsByTagName("import");
		System.out.println("importlen:" + importList.getLength());
		// getElementsByTagName matches descendants at any depth by their literal tag name. Only
		// elements written exactly as "import" are copied, with their location and namespace
		// attributes.
		for (int i = 0; i < importList.getLength(); i++) {
			Element importEle = (Element) importList.item(i);
			Import thisImport = extWsdlDefinition.createImport();
			thisImport.setLocationURI(importEle.getAttribute("location"));
			thisImport.setNamespaceURI(importEle.getAttribute("namespace"));
			extWsdlDefinition.addImport(thisImport);
		}


		// 读取定义本项目内所使用的PartnerLinkType
		NodeList partnerLinkTypeList = rootElement
				.getElementsByTagName("plnk:partnerLinkType");
		// Tags are matched literally with the "plnk:" prefix. Each matching element yields one
		// PartnerLinkType, which is added to the project even if none of its roles resolve.
		for (int j = 0; j < partnerLinkTypeList.getLength(); j++) {
			Element plinkTypeEle = (Element) partnerLinkTypeList
					.item(j);
			String plinkTypeName = plinkTypeEle.getAttribute("name");
			PartnerLinkType plinkType = new PartnerLinkType();
			plinkType.setName(plinkTypeName);
			for (int i = 0; i < plinkTypeEle
					.getElementsByTagName("plnk:role").getLength(); i++) {
				Element roleEle = (Element) plinkTypeEle
						.getElementsByTagName("plnk:role").item(i);
				String roleName = roleEle.getAttribute("name");
				Role role = null;
				// 搜寻是否已经有该Role

				if (project.getRoleByName(roleName) == null) {
					role = new Role();
					role.setName(roleName);
				} else {
					System.out.println("已有该role extWsdlReader");
					continue;
				}

				// Only the first plnk:portType child of a role is read.
				Element portTypeEle = (Element) roleEle
						.getElementsByTagName("plnk:portType").item(0);
				String portTypeName = portTypeEle.getAttribute("name");

				// 搜索wsdl注册表，根据poretType的QName注册表，

				System.out.println("ExtWsdlReader.java //没考虑当是设计模式时");
				System.out.println("portTypeName:-----" + portTypeName);

				// The text before the first colon is the prefix, resolved through the namespaces
				// recorded above. For example, "tns:OrderPT" gives namespace getNamespace("tns")
				// and local name "OrderPT". The literal prefix "null" stands for no namespace, so
				// "null:OrderPT" gives namespace "".
				String nsPrefix = portTypeName.substring(0, portTypeName
						.indexOf(":"));
				String ns;
				if (nsPrefix.equals("null"))
					ns = ""; // 没有名字空间。
				else ns = extWsdlDefinition.getNamespace(nsPrefix);

				String na = portTypeName.substring(portTypeName
						.indexOf(":") + 1, portTypeName.length());

				// The role is stored only when the registry holds a matching port type; otherwise
				// it is dropped silently.
				if (project.getWSDLRegistry().findPortType(ns, na) != null){
					WSDLRegistryEntry wre = project.getWSDLRegistry().findPortType(ns,
							na);
					// 由wre找到其对应的def，再由def的map=wpt（portType）
					System.out.println(wre.userObject.toString());
					// The registry entry's userObject is cast to PortType, so entries found by
					// findPortType must carry a PortType.
					PortType pt = (PortType) wre.userObject;
					
					role.setPortType(pt);
					project.addRole(role);

					// The role's position sets its slot: the first plnk:role (i == 0) becomes the
					// partner role and the second becomes my role. Later roles are resolved and
					// added to the project but not attached to the partner link type.
					if (i == 0) {

						plinkType.addPartnerRole(role);
					} else if (i == 1) {

						plinkType.addMyRole(role);
					}

				}
			}

			// 将partnerLinkType添加到project中，或是扩展wsdl中
			project.addPlinkType(plinkType);
			// Wrapping the rebuilt element keeps the partner link type inside the Definition's
			// extensibility elements, alongside the project's own PartnerLinkType object.
			UnknownExtensibilityElement uee = new UnknownExtensibilityElement();
			Element userElement = this.getElementByPartnerLinkTypeImpl(
					plinkType, extWsdlDefinition);

			uee.setElement(userElement);
			// 将uee添加到wsdl的ext中
			extWsdlDefinition.addExtensibilityElement(uee);

		}

	}

	/**
	 * Builds a detached element in a new empty document: plnk:partnerLinkType with a name
	 * attribute, then the partner role, then my role. Each role has a plnk:portType child named
	 * "prefix:localPart". If the document builder cannot be created, the error is printed and null
	 * is returned.
	 */
	private Element getElementByPartnerLinkTypeImpl(PartnerLinkType plt,
			Definition wsdlExt) {
		Element eleResult = null;

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance(); // 创建解析器的工厂

		try { // 得到具体的解析器
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.newDocument();
			// 添加partnerLinkType节点
			String plinkTypeNS = plt.getElementType().getNamespaceURI();
			eleResult = doc.createElement("plnk:partnerLinkType");
			eleResult.setAttribute("name", plt.getName());

			Element elePRole = null;
			Element eleMyRole = null;

			// 添加两个角色
			if (plt.getPartnerRole() != null) {
				Role pRole = plt.getPartnerRole();
				elePRole = doc.createElement("plnk:role");
				elePRole.setAttribute("name", pRole.getName());
				eleResult.appendChild(elePRole);

				Element elePPt = doc.createElement("plnk:portType");
				// The prefix comes from a reverse lookup of the namespace map filled in
				// readExtWsdl. For example, a port type in "urn:a" whose document declared
				// xmlns:tns="urn:a" is written as "tns:OrderPT".
				String strPrefix = wsdlExt.getPrefix(pRole.getPortType().getQName().getNamespaceURI());
				elePPt.setAttribute("name", strPrefix + ":" + pRole.getPortType().getQName().getLocalPart());
				elePRole.appendChild(elePPt);
			}
			if (plt.getMyRole() != null) {
				Role myRole = plt.getMyRole();
				eleMyRole = doc.createElement("plnk:role");
				eleMyRole.setAttribute("name", myRole.getName());
				eleResult.appendChild(eleMyRole);

				Element eleMyPt = doc.createElement("plnk:portType");
				// 获取portType名字空间对应的前缀
				String strPrefix1 = wsdlExt.getPrefix(myRole.getPortType().getQName().getNamespaceURI());
				eleMyPt.setAttribute("name", strPrefix1 + ":" + myRole.getPortType().getQName().getLocalPart());
				eleMyRole.appendChild(eleMyPt);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return eleResult;
	}

}
