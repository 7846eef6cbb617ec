/*
 * Builds a DefinitionEx object model from a WSDL file, using a DOM tree that the constructor
 * parses once. readWSDL runs createDefinition, which fills the shared definitionEx in a fixed
 * order: imports, types and schemas, messages, port types, bindings, then services. Later sections
 * look up objects that earlier sections added, such as messages by QName from port type
 * operations, port types from bindings, and bindings from ports. Nodes are matched on their
 * literal DOM node names: unprefixed names for WSDL and schema elements, and the prefixes soap:,
 * http: and mime: for extension elements. Two static helpers parse a WSDL file again to find the
 * DOM element that matches a model object.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.util;

import java.io.File;
import java.io.IOException;

import javax.wsdl.Fault;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingFaultEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingInputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingOperationEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingOutputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.Combiner;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ComplexTypeEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.DefinitionEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ElementEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ExtensibilityElementEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.FaultEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.HTTPAddress;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.HTTPBinding;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.HTTPOperation;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ImportEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.InputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MIMEContent;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MIMEMultipartRelated;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MIMEPart;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MIMEXml;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MessageEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.OperationEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.OutputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.PartEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.PortEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.PortTypeEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPAddress;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPBinding;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPBody;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPFault;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPHeader;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPOperation;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SchemaEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ServiceEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SimpleTypeEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.TypesEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.WSDLLabel;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Every create method reads docWSDL and writes into definitionEx, so the builder methods rely on
 * the state that the constructor sets up.
 */
public class WSDLReader {
	
	/**
	 * Stays null unless the constructor parsed the file and found exactly one definitions element.
	 * Every builder is reached through createDefinition, which checks this field first.
	 */
	DefinitionEx definitionEx=null;
	/**
	 * Null when parsing failed. Otherwise it is the whole parsed tree that every builder searches.
	 */
	Document docWSDL=null;
	
	/**
	 * Parsing happens here, in the constructor. Parse errors are printed rather than thrown, so a
	 * bad file shows up only as a null result from readWSDL.
	 */
	public WSDLReader(File file){
		// The factory is left at its JAXP default of not namespace aware, so getNodeName returns
		// qualified names such as "soap:binding". The literal prefix matching in the builders
		// depends on this.
		DocumentBuilderFactory docBuilderFactory=DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder=null;
		try {
			// These three features stop the parser from resolving external general entities and
			// external parameter entities, and from loading an external DTD during non-validating
			// parsing.
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			docBuilder=docBuilderFactory.newDocumentBuilder();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			// When parsing fails, docWSDL stays null, and the check below then leaves definitionEx
			// null as well.
			docWSDL=docBuilder.parse(file);
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// definitionEx is created only when the file was parsed and exactly one "definitions"
		// element exists. Otherwise it stays null, createDefinition does nothing and readWSDL
		// returns null.
		if(docWSDL!=null&&docWSDL.getElementsByTagName("definitions").getLength()==1){
			definitionEx=new DefinitionEx();
		}		
	}
	
	/**
	 * Each call runs the full build again on the same definitionEx object, not on a fresh one.
	 * Returns null when the constructor did not create a definition.
	 */
	public DefinitionEx readWSDL(){
		createDefinition();
		return definitionEx;
	}

	
	/**
	 * Entry point for the build. It reads the root attributes and then calls the section builders
	 * in dependency order.
	 */
	private void createDefinition(){
		if(definitionEx!=null){
			// item(0) is the single definitions element, because the constructor only creates
			// definitionEx when the count is exactly one.
			Element eleDefinition=(Element)docWSDL.getElementsByTagName("definitions").item(0);
			// Any attribute other than name and targetNamespace is stored as a namespace. For
			// example, xmlns:tns="urn:a" becomes addNamespace("tns", "urn:a"). The name attribute
			// becomes a QName with only a local part.
			for (int i = 0; i < eleDefinition.getAttributes().getLength(); i++) {
				Node atuDefinition=eleDefinition.getAttributes().item(i);
				if(atuDefinition.getNodeName().equals("name")){
					definitionEx.setQName(new QName(atuDefinition.getNodeValue()));
				}else 
				if(atuDefinition.getNodeName().equals("targetNamespace")){
					definitionEx.setTargetNamespace(atuDefinition.getNodeValue());
				}else {
					definitionEx.addNamespace(NSprefixRegular(atuDefinition.getNodeName()), atuDefinition.getNodeValue());
				}				
			}//definitions
			// The order matters. Messages must exist before createInput, createOutput and
			// createFault look them up, port types before createBinding resolves its type, and
			// bindings before createPort resolves its binding.
			createImport();
			//types <schema>
			createTypes();			
			// Reading messages before port types means the getMessage lookups in the operation
			// builders run against a definition that already holds every message.
			createMessage();
			createPortType();
			createBinding();
			createService();			
		}		
	}//createDefinition
	
	/**
	 * Searches the whole document, so any unprefixed import element becomes an ImportEx, including
	 * one nested inside a schema.
	 */
	private void createImport(){
		// getElementsByTagName is called again on every pass. The document is not changed during
		// the build, so the count and the items stay consistent.
		for (int i = 0; i < docWSDL.getElementsByTagName("import").getLength(); i++) {
			Element eleImport=(Element)docWSDL.getElementsByTagName("import").item(i);
			ImportEx importEx=(ImportEx)definitionEx.createImport();
			for (int j = 0; j < eleImport.getAttributes().getLength(); j++) {
				Node attImportWSDL=eleImport.getAttributes().item(j);
				if(attImportWSDL.getNodeName().equals("namespace")){
					importEx.setNamespaceURI(attImportWSDL.getNodeValue());
				}else 
				if(attImportWSDL.getNodeName().equals("location")){
					importEx.setLocationURI(attImportWSDL.getNodeValue());
				}
			}
			// The import is added even when it has neither a namespace nor a location attribute.
			definitionEx.addImport(importEx);			
		}		
	}
	
	private void createTypes(){
		// No TypesEx is created unless there is exactly one unprefixed types element, and without
		// one no schema is read at all.
		if(docWSDL.getElementsByTagName("types").getLength()==1){			
			Element eleTypes=(Element)docWSDL.getElementsByTagName("types").item(0);
			TypesEx typesEx=(TypesEx)definitionEx.createTypes();
			definitionEx.addTypes(typesEx);
			createSchema(typesEx);
		}
	}

	
	private void createSchema(TypesEx typesEx){
		// The search covers the whole document, not only the types element, and it matches only
		// unprefixed schema elements. A schema written as xsd:schema is not found.
		for (int i = 0; i < docWSDL.getElementsByTagName("schema").getLength(); i++) {
			Element eleSchema=(Element)docWSDL.getElementsByTagName("schema").item(i);
			SchemaEx schemaEx=definitionEx.createSchema();
			for (int j = 0; j < eleSchema.getAttributes().getLength(); j++) {
				Node attrchema=eleSchema.getAttributes().item(j);
				// Attributes other than the target namespace go to addNamespace after the prefix
				// is stripped, the same way the definitions attributes are handled.
				if(attrchema.getNodeName().equals(SchemaEx.ATT_TNS)){
					schemaEx.setTargetNamespace(attrchema.getNodeValue());
				}else{
					schemaEx.addNamespace(NSprefixRegular(attrchema.getNodeName()), attrchema.getNodeValue());
				}
			}
			
			// The schema is registered with the types before its children are read, so the same
			// object receives the simple types, complex types and elements that follow.
			typesEx.addExtensibilityElement(schemaEx);
			// Only direct children of the schema are examined. Whitespace text nodes have the node
			// name "#text" and match none of the branches.
			for (int j = 0; j < eleSchema.getChildNodes().getLength(); j++) {
				Node nodeSchema=eleSchema.getChildNodes().item(j);
				if(nodeSchema.getNodeName().equals("simpleType")){
					schemaEx.addSimpleType(createSimpleType(schemaEx, nodeSchema));
				}else 
				if(nodeSchema.getNodeName().equals("complexType")){
					schemaEx.addComplexType(createComplexType(schemaEx, nodeSchema));
				}else
				if(nodeSchema.getNodeName().equals("element")){
					schemaEx.addElement(createElement(schemaEx, nodeSchema));
				}
			}
		}	
	}
	
	/**
	 * Creates the type through the DefinitionEx reached from the parent label, so a type can be
	 * nested under a schema or under an element.
	 */
	private SimpleTypeEx createSimpleType(WSDLLabel wsdlLabel,Node nodeSimpleType){
		SimpleTypeEx simpleTEx=wsdlLabel.getDefinitionEx().createSimpleType();
		for (int i = 0; i < nodeSimpleType.getAttributes().getLength(); i++) {
			Node attrSimple=nodeSimpleType.getAttributes().item(i);
			if(attrSimple.getNodeName().equals("name")){
				simpleTEx.setName(attrSimple.getNodeValue());
			}
		}
		for (int i = 0; i < nodeSimpleType.getChildNodes().getLength(); i++) {
			Node childNode=nodeSimpleType.getChildNodes().item(i);
			//跳过空白文本等非元素节点
			if(!(childNode instanceof Element)){
				continue;
			}
			Element childEle=(Element)childNode;
			// If several derivation children appear, the last one sets the kind. For example, a
			// restriction followed by a list ends with the kind "list".
			if(childEle.getNodeName().equals("restriction")){
				simpleTEx.setKind("atomic");
				simpleTEx.setBaseType(childEle.getAttribute("base"));
			}else 
			if(childEle.getNodeName().equals("list")){
				simpleTEx.setKind("list");
				simpleTEx.setItemType(childEle.getAttribute("itemType"));
			}else
			if(childEle.getNodeName().equals("union")){
				simpleTEx.setKind("union");
				simpleTEx.setMemberTypes(childEle.getAttribute("memberTypes"));
			}
		}
		return simpleTEx;		
	}
	
	private ComplexTypeEx createComplexType(WSDLLabel wsdlLabel,Node nodeCompleType){
		// Only the name attribute is read. The content model comes from createCombiner.
		ComplexTypeEx comTypeEx=wsdlLabel.getDefinitionEx().createComplexType();
		for (int i = 0; i < nodeCompleType.getAttributes().getLength(); i++) {
			Node atrCompleType=nodeCompleType.getAttributes().item(i);
			if(atrCompleType.getNodeName().equals("name")){
				comTypeEx.setName(atrCompleType.getNodeValue());
			}
		}
		createCombiner(comTypeEx, nodeCompleType);//<sequence><all><choice>
		return comTypeEx;
	}
	

	/**
	 * Each all, choice or sequence child is registered on the complex type, and its element
	 * children are attached to whatever getCombiner returns right after that registration.
	 */
	private void createCombiner(ComplexTypeEx complexTypeEx,Node nodeComplexType){
		for (int i = 0; i < nodeComplexType.getChildNodes().getLength(); i++) {
			Node nodeCombiner=nodeComplexType.getChildNodes().item(i);
			if(nodeCombiner.getNodeName().equals("all")||nodeCombiner.getNodeName().equals("choice")
					||nodeCombiner.getNodeName().equals("sequence")){
				complexTypeEx.addCombiner(nodeCombiner.getNodeName());
				Combiner combiner=complexTypeEx.getCombiner();
				for (int j = 0; j < nodeCombiner.getChildNodes().getLength(); j++) {
					Node nodeEle=nodeCombiner.getChildNodes().item(j);
					// Only direct element children of the combiner are read. A combiner nested
					// inside another combiner, or an any element, is skipped.
					if(nodeEle.getNodeName().equals("element")){
						combiner.addElement(createElement(combiner, nodeEle));
					}
				}
			}
			
		}
	}
	
	/**
	 * Recursive with createSimpleType and createComplexType. An element with an inline complexType
	 * leads to createCombiner, which calls createElement again, so anonymous types are read to any
	 * depth.
	 */
	private ElementEx createElement(WSDLLabel wsdlLabel,Node node){
		ElementEx eleEx=wsdlLabel.getDefinitionEx().createElement();
		for (int i = 0; i < node.getAttributes().getLength(); i++) {
			Node eleAttr=node.getAttributes().item(i);
			if(eleAttr.getNodeName().equals("name")){
				eleEx.setName(eleAttr.getNodeValue());
			}else 
			if(eleAttr.getNodeName().equals("type")){
				// A type attribute is stored as its raw string through setTypeEx. An inline type
				// definition is attached below through addTypeEx as an object.
				eleEx.setTypeEx(eleAttr.getNodeValue());
			}
		}
		for (int i = 0; i < node.getChildNodes().getLength(); i++) {
			Node eleNode=node.getChildNodes().item(i);
			// Only direct simpleType and complexType children are turned into inline types.
			if(eleNode.getNodeName().equals("simpleType")){
				eleEx.addTypeEx(createSimpleType(eleEx, eleNode));
			}else 
			if(eleNode.getNodeName().equals("complexType")){
				eleEx.addTypeEx(createComplexType(eleEx, eleNode));
			}
		}
		return eleEx;		
	}
		
	
	/**
	 * Covers every unprefixed message element in the document, in document order.
	 */
	private void createMessage(){
		for (int i = 0; i < docWSDL.getElementsByTagName("message").getLength(); i++) {
			Element eleMessage=(Element)docWSDL.getElementsByTagName("message").item(i);
			MessageEx me=(MessageEx)definitionEx.createMessage();
			for (int j = 0; j < eleMessage.getAttributes().getLength(); j++) {
				Node attMessage=eleMessage.getAttributes().item(j);
				if(attMessage.getNodeName().equals("name")){
					// The message name goes through the definition's StringToQName, so the key
					// built here is the one that the later getMessage lookups must match.
					me.setQName(definitionEx.StringToQName(attMessage.getNodeValue()));
				}
			}
			// The message is added before its parts are read, and the parts are then attached to
			// this same object.
			definitionEx.addMessage(me);
			createPart(me, eleMessage);
		}
	}
	
	private void createPart(MessageEx messageEx,Element messageEle){
		for (int i = 0; i < messageEle.getChildNodes().getLength(); i++) {
			Node eleNode=messageEle.getChildNodes().item(i);
			// Only direct part children are read. The name stays a plain string, while the element
			// and type references are converted with StringToQName.
			if(eleNode.getNodeName().equals("part")){
				PartEx partEx=(PartEx)messageEx.getDefinitionEx().createPart();
				for (int j = 0; j < eleNode.getAttributes().getLength(); j++) {
					Node partAttr=eleNode.getAttributes().item(j);
					if(partAttr.getNodeName().equals("name")){
						partEx.setName(partAttr.getNodeValue());
					}else 
					if(partAttr.getNodeName().equals("element")){
						partEx.setElementName(definitionEx.StringToQName(partAttr.getNodeValue()));
					}else
					if(partAttr.getNodeName().equals("type")){
						partEx.setTypeName(definitionEx.StringToQName(partAttr.getNodeValue()));
					}
				}
				messageEx.addPart(partEx);
			}
		}
	}
	
	private void createPortType(){
		// Covers every unprefixed portType element in the document. Each one is added to the
		// definition before its operations are read.
		for (int i = 0; i < docWSDL.getElementsByTagName("portType").getLength(); i++) {
			Element eleProtType=(Element)docWSDL.getElementsByTagName("portType").item(i);
			PortTypeEx portTypeEx=(PortTypeEx)definitionEx.createPortType();
			for (int j = 0; j < eleProtType.getAttributes().getLength(); j++) {
				Node atrProtType=eleProtType.getAttributes().item(j);
				if(atrProtType.getNodeName().equals("name")){
					portTypeEx.setQName(definitionEx.StringToQName(atrProtType.getNodeValue()));
				}
			}
			definitionEx.addPortType(portTypeEx);
			createOperation(portTypeEx, eleProtType);
		}
	}
	
	private void createOperation(PortTypeEx portType,Element nodePortType){
		for (int i = 0; i < nodePortType.getChildNodes().getLength(); i++) {
			Node eleNode=nodePortType.getChildNodes().item(i);
			if(eleNode.getNodeName().equals("operation")){
				OperationEx operationEx=(OperationEx)portType.getDefinitionEx().createOperation();
				for (int j = 0; j < eleNode.getAttributes().getLength(); j++) {
					Node operationAtr=eleNode.getAttributes().item(j);
					if(operationAtr.getNodeName().equals("name")){
						operationEx.setName(operationAtr.getNodeValue());
					}
				}
				// The operation is added to the port type before its input, output and fault
				// children are built, which keeps the name-based lookup in createBindingOperation
				// possible.
				portType.addOperation(operationEx);
				for (int j = 0; j < eleNode.getChildNodes().getLength(); j++) {
					Node nodeIO=eleNode.getChildNodes().item(j);
					if(nodeIO.getNodeName().equals("input")){
						operationEx.addInput(createInput(operationEx,nodeIO));
					}else 
					if(nodeIO.getNodeName().equals("output")){
						operationEx.addOutput(createOutput(operationEx,nodeIO));
					}else 
					if(nodeIO.getNodeName().equals("fault")){
						operationEx.addFault(createFault(operationEx,nodeIO));
					}
				}
			}
		}
	}
		
	/**
	 * The message attribute is resolved to a message object through getMessage. This is why
	 * createMessage has to run first.
	 */
	private InputEx createInput(OperationEx operationEx,Node nodeInput){
		InputEx inputEx=(InputEx)operationEx.getDefinitionEx().createInput();
		for (int k = 0; k < nodeInput.getAttributes().getLength(); k++) {
			Node inputatrr=nodeInput.getAttributes().item(k);
			if(inputatrr.getNodeName().equals("name")){
				inputEx.setName(inputatrr.getNodeValue());
			}else
			if(inputatrr.getNodeName().equals("message")){
				inputEx.setMessage(inputEx.getDefinitionEx().getMessage(definitionEx.StringToQName(inputatrr.getNodeValue())));
			}
		}	
		return inputEx;
	}

	private OutputEx createOutput(OperationEx operationEx,Node nodeOutput){
		OutputEx outputEx=(OutputEx)operationEx.getDefinitionEx().createOutput();
		for (int k = 0; k < nodeOutput.getAttributes().getLength(); k++) {
			Node outputatrr=nodeOutput.getAttributes().item(k);
			if(outputatrr.getNodeName().equals("name")){
				outputEx.setName(outputatrr.getNodeValue());
			}
			if(outputatrr.getNodeName().equals("message")){
				outputEx.setMessage(outputEx.getDefinitionEx().getMessage(definitionEx.StringToQName(outputatrr.getNodeValue())));
			}
		}
		return outputEx;
	}
	
	/**
	 * Returns the javax.wsdl Fault interface because that is the type that addFault takes. The
	 * object itself is a FaultEx.
	 */
	private Fault createFault(OperationEx operationEx,Node nodeFault){
		FaultEx faultEx=(FaultEx)operationEx.getDefinitionEx().createFault();
		for (int k = 0; k < nodeFault.getAttributes().getLength(); k++) {
			Node operationAtr=nodeFault.getAttributes().item(k);
			if(operationAtr.getNodeName().equals("name")){
				faultEx.setName(operationAtr.getNodeValue());
			}else
			if(operationAtr.getNodeName().equals("message")){
				faultEx.setMessage(faultEx.getDefinitionEx().getMessage(definitionEx.StringToQName(operationAtr.getNodeValue())));
			}
		}
		return faultEx;
	}
		
	private void createBinding(){
		// Matches only unprefixed binding elements. The nested soap:binding and http:binding
		// extension elements have different node names and are handled in
		// createExtensibilityElement instead.
		for (int i = 0; i < docWSDL.getElementsByTagName("binding").getLength(); i++) {
			Element eleBinding=(Element)docWSDL.getElementsByTagName("binding").item(i);
			BindingEx bindingEx=(BindingEx)definitionEx.createBinding();
			for (int j = 0; j < eleBinding.getAttributes().getLength(); j++) {
				Node atrBinding=eleBinding.getAttributes().item(j);
				if(atrBinding.getNodeName().equals("name")){
					bindingEx.setQName(definitionEx.StringToQName(atrBinding.getNodeValue()));
				}else 
				if(atrBinding.getNodeName().equals("type")){
					// The type attribute links the binding to a port type that has already been
					// added, through getPortType.
					bindingEx.setPortType(bindingEx.getDefinitionEx().getPortType(definitionEx.StringToQName(atrBinding.getNodeValue())));
				}
			}
			definitionEx.addBinding(bindingEx);	
			// The binding operations are built before the binding-level extension elements. Both
			// read the direct children of the same binding element.
			createBindingOperation(bindingEx, eleBinding);
			//绑定的扩展Element
			createExtensibilityElement(bindingEx, eleBinding);
		}
	}
	
	/**
	 * For each operation child, this reads the name, links it to the port type operation, adds it
	 * to the binding, then reads its extension elements and its input, output and fault children.
	 */
	private void createBindingOperation(BindingEx bindingEx,Element nodeBinding){
		for (int i = 0; i < nodeBinding.getChildNodes().getLength(); i++) {
			Node eleBindingOper=nodeBinding.getChildNodes().item(i);
			if(eleBindingOper.getNodeName().equals("operation")){
				BindingOperationEx bindingOperationEx=(BindingOperationEx)bindingEx.getDefinitionEx().createBindingOperation();
				for (int j = 0; j < eleBindingOper.getAttributes().getLength(); j++) {
					Node bopAttr=eleBindingOper.getAttributes().item(j);
					if(bopAttr.getNodeName().equals("name")){
						bindingOperationEx.setName(bopAttr.getNodeValue());
						//设置name时，也设置portType中同名的operation
						if(bindingEx.getPortType()!=null){
							// Matched by operation name alone, with null input and output names.
							// This relies on the port type having been set from the type attribute
							// back in createBinding.
							bindingOperationEx.setOperation(((PortTypeEx)bindingEx.getPortType()).getOperation(
									bindingOperationEx.getName(), null, null));
						}
					}
				}
				bindingEx.addBindingOperation(bindingOperationEx);
				//BindingOperation的扩展Element
				createExtensibilityElement(bindingOperationEx, eleBindingOper);
				
				// The input, output and fault children each get their own builder, and each
				// builder also reads the extension elements of that child.
				for (int j = 0; j < eleBindingOper.getChildNodes().getLength(); j++) {
					Node bopChildNode=eleBindingOper.getChildNodes().item(j);
					if(bopChildNode.getNodeName().equals("input")){
						createBindingInput(bindingOperationEx, bopChildNode);
					}else 
					if(bopChildNode.getNodeName().equals("output")){
						createBindingOutput(bindingOperationEx, bopChildNode);
					}else
					if(bopChildNode.getNodeName().equals("fault")){
						createBindingFault(bindingOperationEx, bopChildNode);
					}
					
				}
			}
		}
	}
	
	/**
	 * Only the name attribute is read. The soap, http or mime detail comes from
	 * createExtensibilityElement through createExtensibilityForInOut.
	 */
	private void createBindingInput(BindingOperationEx bindingOperationEx,Node nodeInput){
		BindingInputEx bindingInputEx=(BindingInputEx)bindingOperationEx.getDefinitionEx().createBindingInput();
		for (int i = 0; i < nodeInput.getAttributes().getLength(); i++) {
			Node bindinatr=nodeInput.getAttributes().item(i);
			if(bindinatr.getNodeName().equals("name")){
				bindingInputEx.setName(bindinatr.getNodeValue());
			}
		}
	
		bindingOperationEx.addBindingInput(bindingInputEx);
		//BindingInput的扩展Element
		createExtensibilityElement(bindingInputEx, nodeInput);	
	}
	private void createBindingOutput(BindingOperationEx bindingOperationEx,Node nodeOutput){
		BindingOutputEx bindingOutputEx=(BindingOutputEx)bindingOperationEx.getDefinitionEx().createBindingOutput();
		for (int i = 0; i < nodeOutput.getAttributes().getLength(); i++) {
			Node bindinatr=nodeOutput.getAttributes().item(i);
			if(bindinatr.getNodeName().equals("name")){
				bindingOutputEx.setName(bindinatr.getNodeValue());
			}
		}
	
		bindingOperationEx.addBindingOutput(bindingOutputEx);
		//BindingOutput的扩展Element
		createExtensibilityElement(bindingOutputEx, nodeOutput);	
	}
	private void createBindingFault(BindingOperationEx bindingOperationEx,Node nodeFault){
		BindingFaultEx bindingFaultEx=(BindingFaultEx)bindingOperationEx.getDefinitionEx().createBindingFault();
		for (int i = 0; i < nodeFault.getAttributes().getLength(); i++) {
			Node bindinatr=nodeFault.getAttributes().item(i);
			if(bindinatr.getNodeName().equals("name")){
				bindingFaultEx.setName(bindinatr.getNodeValue());
			}
		}
	
		bindingOperationEx.addBindingFault(bindingFaultEx);
		//BindingFault的扩展Element
		createExtensibilityElement(bindingFaultEx, nodeFault);	
	}
	
	/**
	 * Chooses the extension elements to read from the runtime type of the label. The branches are
	 * separate ifs, so a label matching more than one type would be processed by each matching
	 * branch.
	 */
	private void createExtensibilityElement(WSDLLabel wsdlLabel,Node node){
		if(wsdlLabel instanceof BindingEx){
			for (int i = 0; i < node.getChildNodes().getLength(); i++) {
				Node nodeExtensi=node.getChildNodes().item(i);
				if(nodeExtensi.getNodeName().equals("soap:binding")){
					// The binding type is stored on the whole definition and is overwritten by
					// each binding read. With one SOAP binding and a later HTTP binding, it ends
					// as "http".
					wsdlLabel.getDefinitionEx().setBindingType("soap");
					SOAPBinding soapBinding=wsdlLabel.getDefinitionEx().createSOAPBinding();
					for (int j = 0; j < nodeExtensi.getAttributes().getLength(); j++) {
						Node atSOAP=nodeExtensi.getAttributes().item(j);
						if(atSOAP.getNodeName().equals("style")){
							soapBinding.setStyle(atSOAP.getNodeValue());
						}else 
						if(atSOAP.getNodeName().equals("transport")){
							soapBinding.setTransport(atSOAP.getNodeValue());
						}
					}
					((BindingEx)wsdlLabel).addExtensibilityElement(soapBinding);
				}else 
				if(nodeExtensi.getNodeName().equals("http:binding")){
					wsdlLabel.getDefinitionEx().setBindingType("http");
					HTTPBinding httpBinding=wsdlLabel.getDefinitionEx().createHTTPBinding();
					for (int j = 0; j < nodeExtensi.getAttributes().getLength(); j++) {
						Node atSOAP=nodeExtensi.getAttributes().item(j);
						if(atSOAP.getNodeName().equals("verb")){
							httpBinding.setVerb(atSOAP.getNodeValue());
						}
					}
					((BindingEx)wsdlLabel).addExtensibilityElement(httpBinding);
				}
			}
		}
		
		// Reads soap:operation (soapAction and style) and http:operation (location) from the
		// direct children of a binding operation.
		if(wsdlLabel instanceof BindingOperationEx){
			for (int i = 0; i < node.getChildNodes().getLength(); i++) {
				Node nodeSupport=node.getChildNodes().item(i);
				if(nodeSupport.getNodeName().equals("soap:operation")){
					SOAPOperation soapOperation=wsdlLabel.getDefinitionEx().createSOAPOperation();
					for (int j = 0; j < nodeSupport.getAttributes().getLength(); j++) {
						Node soapAttr=nodeSupport.getAttributes().item(j);
						if(soapAttr.getNodeName().equals("soapAction")){
							soapOperation.setSoapAction(soapAttr.getNodeValue());
						}else 
						if(soapAttr.getNodeName().equals("style")){
							soapOperation.setStyle(soapAttr.getNodeValue());
						}
					}
					((BindingOperationEx)wsdlLabel).addExtensibilityElement(soapOperation);
				}else
				if(nodeSupport.getNodeName().equals("http:operation")){
					HTTPOperation httpOperation=wsdlLabel.getDefinitionEx().createHTTPOperation();
					for (int j = 0; j < nodeSupport.getAttributes().getLength(); j++) {
						Node soapAttr=nodeSupport.getAttributes().item(j);
						if(soapAttr.getNodeName().equals("location")){
							httpOperation.setLocation(soapAttr.getNodeValue());
						}
					}
					((BindingOperationEx)wsdlLabel).addExtensibilityElement(httpOperation);
				}
			}
		}
		
		// Input and output share a single reader, and at most one extension element is added to
		// them per call.
		if(wsdlLabel instanceof BindingInputEx
				||wsdlLabel instanceof BindingOutputEx){			
			ExtensibilityElementEx eleextensibility=null;
			eleextensibility=createExtensibilityForInOut(wsdlLabel,node);
			if(eleextensibility!=null){
				if(wsdlLabel instanceof BindingInputEx){
					((BindingInputEx)wsdlLabel).addExtensibilityElement(eleextensibility);
				}else 
				if(wsdlLabel instanceof BindingOutputEx){
					((BindingOutputEx)wsdlLabel).addExtensibilityElement(eleextensibility);
				}					
			}
		}
		
		// Only soap:fault children are recognised for a binding fault. Its four attributes are
		// copied as plain strings.
		if(wsdlLabel instanceof BindingFaultEx){
			for (int i = 0; i < node.getChildNodes().getLength(); i++) {
				Node nodeSupport=node.getChildNodes().item(i);
				if(nodeSupport.getNodeName().equals("soap:fault")){
					SOAPFault soapfault=wsdlLabel.getDefinitionEx().createSOAPFault();
					for (int j = 0; j < nodeSupport.getAttributes().getLength(); j++) {
						Node soapAttr=nodeSupport.getAttributes().item(j);
						if(soapAttr.getNodeName().equals("name")){
							soapfault.setName(soapAttr.getNodeValue());
						}else 
						if(soapAttr.getNodeName().equals("use")){
							soapfault.setUse(soapAttr.getNodeValue());
						}else
						if(soapAttr.getNodeName().equals("encodingStyle")){
							soapfault.setEncodingStyle(soapAttr.getNodeValue());
						}else
						if(soapAttr.getNodeName().equals("namespace")){
							soapfault.setNamespace(soapAttr.getNodeValue());
						}
					}
					((BindingFaultEx)wsdlLabel).addExtensibilityElement(soapfault);
				}
			}
		}
		
		// Reads the soap:address or http:address children of a port and keeps their location
		// attribute.
		if(wsdlLabel instanceof PortEx){
			for (int i = 0; i < node.getChildNodes().getLength(); i++) {
				Node nodeSupport=node.getChildNodes().item(i);
				if(nodeSupport.getNodeName().equals("soap:address")){
					SOAPAddress soapAdress=wsdlLabel.getDefinitionEx().createSOAPAddress();
					for (int j = 0; j < nodeSupport.getAttributes().getLength(); j++) {
						Node soapAttr=nodeSupport.getAttributes().item(j);
						if(soapAttr.getNodeName().equals("location")){
							soapAdress.setLocation(soapAttr.getNodeValue());
						}
					}
					((PortEx)wsdlLabel).addExtensibilityElement(soapAdress);
				}else 
				if(nodeSupport.getNodeName().equals("http:address")){
					HTTPAddress httpAdress=wsdlLabel.getDefinitionEx().createHTTPAddress();
					for (int j = 0; j < nodeSupport.getAttributes().getLength(); j++) {
						Node httpAttr=nodeSupport.getAttributes().item(j);
						if(httpAttr.getNodeName().equals("location")){
							httpAdress.setLocation(httpAttr.getNodeValue());
						}
					}
					((PortEx)wsdlLabel).addExtensibilityElement(httpAdress);
				}
			}
		}	
		
	}
	
	/**
	 * Each recognised child replaces result, so only the last one is returned. For example, an
	 * input with a soap:body followed by a soap:header yields only the SOAPHeader.
	 */
	private ExtensibilityElementEx createExtensibilityForInOut(WSDLLabel parent,Node node){
		ExtensibilityElementEx result=null;
		for (int i = 0; i < node.getChildNodes().getLength(); i++) {
			Node nodeExIO=node.getChildNodes().item(i);
			if(nodeExIO.getNodeName().equals("soap:body")){
				SOAPBody soapBody=parent.getDefinitionEx().createSOAPBody();
				result=soapBody;
				for (int j = 0; j < nodeExIO.getAttributes().getLength(); j++) {
					Node soapAttr=nodeExIO.getAttributes().item(j);
					if(soapAttr.getNodeName().equals("parts")){
						soapBody.setParts(soapAttr.getNodeValue());
					}else
					if(soapAttr.getNodeName().equals("use")){
						soapBody.setUse(soapAttr.getNodeValue());
					}else 
					if(soapAttr.getNodeName().equals("encodingStyle")){
						soapBody.setEncodingStyle(soapAttr.getNodeValue());
					}else 
					if(soapAttr.getNodeName().equals("namespace")){
						soapBody.setNamespace(soapAttr.getNodeValue());
					}
				}
			}else
			if(nodeExIO.getNodeName().equals("soap:header")){
				SOAPHeader soapHeader=parent.getDefinitionEx().createSOAPHeader();
				result=soapHeader;
				for (int j = 0; j < nodeExIO.getAttributes().getLength(); j++) {
					Node soapAttr=nodeExIO.getAttributes().item(j);
					if(soapAttr.getNodeName().equals("element")){
						soapHeader.setElement(soapAttr.getNodeValue());
					}else 
					if(soapAttr.getNodeName().equals("fault")){
						soapHeader.setFault(soapAttr.getNodeValue());
					}
				}
			}else 
			if(nodeExIO.getNodeName().equals("http:urlEncoded")){
				// The urlEncoded and urlReplacement markers carry no attributes, so only the
				// object is created.
				result=parent.getDefinitionEx().createHTTPUrlEncoded();
			}else 
			if(nodeExIO.getNodeName().equals("http:urlReplacement")){
				result=parent.getDefinitionEx().createHTTPUrlReplacement();
			}else
			if(nodeExIO.getNodeName().equals("mime:content")){
				MIMEContent mimeContent=parent.getDefinitionEx().createMIMEContent();
				result=mimeContent;
				for (int j = 0; j < nodeExIO.getAttributes().getLength(); j++) {
					Node mAttr=nodeExIO.getAttributes().item(j);
					if(mAttr.getNodeName().equals("type")){
						mimeContent.setType(mAttr.getNodeValue());
					}else
					if(mAttr.getNodeName().equals("part")){
						mimeContent.setPart(mAttr.getNodeValue());
					}
				}
			}else 
			if(nodeExIO.getNodeName().equals("mime:multipartRelated")){
				// A multipartRelated child is built recursively by createMultipart, and that
				// result becomes the returned element.
				result=createMultipart(parent, nodeExIO);
			}else
			if(nodeExIO.getNodeName().equals("mime:mimeXml")){
				MIMEXml mimeXml=parent.getDefinitionEx().createMIMEXml();
				for (int j = 0; j < nodeExIO.getAttributes().getLength(); j++) {
					Node mAttr=nodeExIO.getAttributes().item(j);
					if(mAttr.getNodeName().equals("part")){
						mimeXml.setPart(mAttr.getNodeValue());
					}
				}
				result=mimeXml;
			}
			
		}
		return result;
		
	}
	
	/**
	 * Walks the mime:part children. Inside each part, it reads mime:content, mime:mimeXml and
	 * nested mime:multipartRelated elements, calling itself for the nested ones.
	 */
	private MIMEMultipartRelated createMultipart(WSDLLabel parent,Node node){
		MIMEMultipartRelated multipartRelated=parent.getDefinitionEx().createMIMEMultipartRelated();
		for (int i = 0; i < node.getChildNodes().getLength(); i++) {
			Node multiPart=node.getChildNodes().item(i);
			if(multiPart.getNodeName().equals("mime:part")){
				MIMEPart mimePart=multipartRelated.getDefinitionEx().createMIMEPart();
				for (int j = 0; j < multiPart.getChildNodes().getLength(); j++) {
					Node mimePartChild=multiPart.getChildNodes().item(j);
					if(mimePartChild.getNodeName().equals("mime:content")){
						MIMEContent mimeContent=mimePart.getDefinitionEx().createMIMEContent();
						for (int k = 0; k < mimePartChild.getAttributes().getLength(); k++) {
							Node attr=mimePartChild.getAttributes().item(k);
							if(attr.getNodeName().equals("type")){
								mimeContent.setType(attr.getNodeValue());								
							}else
							if(attr.getNodeName().equals("part")){
								mimeContent.setPart(attr.getNodeValue());								
							}
						}
						mimePart.addExtensibilityElementEx(mimeContent);
					}else 
					if(mimePartChild.getNodeName().equals("mime:multipartRelated")){
						// Recursion on a nested mime:multipartRelated ends when a part has no
						// deeper multipartRelated child.
						mimePart.addExtensibilityElementEx(createMultipart(mimePart, mimePartChild));
					}else
					if(mimePartChild.getNodeName().equals("mime:mimeXml")){
						MIMEXml mimeXml=mimePart.getDefinitionEx().createMIMEXml();
						for (int k = 0; k < mimePartChild.getAttributes().getLength(); k++) {
							Node attr=mimePartChild.getAttributes().item(k);
							if(attr.getNodeName().equals("part")){
								mimeXml.setPart(attr.getNodeValue());								
							}
						}
						mimePart.addExtensibilityElementEx(mimeXml);
					}
				}
			}
		}
		return multipartRelated;
	}
			
	private void createService(){
		// Runs last, so every binding named by a port is already in the definition when createPort
		// resolves it.
		for (int i = 0; i < docWSDL.getElementsByTagName("service").getLength(); i++) {
			Element serviceEle=(Element)docWSDL.getElementsByTagName("service").item(i);
			ServiceEx serviceEx=(ServiceEx)definitionEx.createService();
			for (int j = 0; j < serviceEle.getAttributes().getLength(); j++) {
				Node eleServiceAtr=serviceEle.getAttributes().item(j);
				if(eleServiceAtr.getNodeName().equals("name")){
					serviceEx.setQName(definitionEx.StringToQName(eleServiceAtr.getNodeValue()));
				}
			}
			definitionEx.addService(serviceEx);
			// Ports are built and added to the service before the service-level extension elements
			// are read.
			createPort(serviceEx, serviceEle);
			createExtensibilityElement(serviceEx, serviceEle);
		}
	}
	
	private void createPort(ServiceEx serviceEx,Element serviveNode){
		for (int i = 0; i < serviveNode.getChildNodes().getLength(); i++) {
			Node elePort=serviveNode.getChildNodes().item(i);
			if(elePort.getNodeName().equals("port")){
				PortEx portEx=(PortEx)serviceEx.getDefinitionEx().createPort();
				for (int j = 0; j < elePort.getAttributes().getLength(); j++) {
					Node atrService=elePort.getAttributes().item(j);
					if(atrService.getNodeName().equals("name")){
						portEx.setName(atrService.getNodeValue());
					}else
					if(atrService.getNodeName().equals("binding")){
						// The binding attribute is converted with StringToQName and resolved
						// through getBinding against the bindings added by createBinding.
						portEx.setBinding(portEx.getDefinitionEx().getBinding(definitionEx.StringToQName(atrService.getNodeValue())));
					}
				}
				serviceEx.addPort(portEx);
				//Port中的扩展Element
				createExtensibilityElement(portEx, elePort);
			}
			
		}
	}
	
	/**
	 * Strips everything up to and including the first colon. For example, "xmlns:tns" becomes
	 * "tns", while a bare "xmlns" has no colon and is returned unchanged.
	 */
	private String NSprefixRegular(String prefix){
		String result=prefix;
		if(prefix.indexOf(':')!=-1){
			result=prefix.substring(prefix.indexOf(':')+1);
		}
		return result;
	}
	
	/**
	 * Returns the model without building it. Before readWSDL runs, this is the empty DefinitionEx
	 * or null.
	 */
	public DefinitionEx getDefinitionEx() {
		return definitionEx;
	}

	/**
	 * 根据ComplexTypeEx，获取Element,去除ComplexTypeEx没有Name的情况。
	 */
	public static Element getComplexTypeElement(String wsdlPath,ComplexTypeEx complexTypeEx){
		// Each call parses the file again, independently of any WSDLReader instance, using the
		// same parser features as the constructor.
		Document doc=null;
		DocumentBuilderFactory dbf=DocumentBuilderFactory.newInstance();
		DocumentBuilder db=null;
		try {
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			db=dbf.newDocumentBuilder();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			doc=db.parse(new File(wsdlPath));
			// Searches every unprefixed complexType element in the whole file and returns the
			// first one whose name attribute equals the model's name.
			for (int i = 0; i < doc.getElementsByTagName("complexType").getLength(); i++) {
				Element type=(Element)doc.getElementsByTagName("complexType").item(i);
				if(type.getAttribute("name").equals(complexTypeEx.getName())){
					return type;
				}
			}
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached when parsing fails or when no complexType has that name.
		return null;
	}

	/**
	 * 根据WSDLLable，获取Element,去除WSDLLable没有Name的情况。
	 */
	public static Element getElement(String wsdlPath,WSDLLabel wsdlLable){
		// Same parsing steps as getComplexTypeElement, but the tag name comes from the label
		// instead of being fixed.
		Document doc=null;
		DocumentBuilderFactory dbf=DocumentBuilderFactory.newInstance();
		DocumentBuilder db=null;
		try {
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			db=dbf.newDocumentBuilder();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			doc=db.parse(new File(wsdlPath));
			// The tag to search for comes from getLabelName, and the name attribute of each
			// matching element is compared with the label's name.
			for (int i = 0; i < doc.getElementsByTagName(wsdlLable.getLabelName()).getLength(); i++) {
				Element eleType=(Element)doc.getElementsByTagName(wsdlLable.getLabelName()).item(i);
				if(eleType.getAttribute("name")==""){
					return eleType;
				}else 
				if(eleType.getAttribute("name").equals(wsdlLable.getName())){
					return eleType;
				}
			}
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Null when parsing fails or when no element with that tag matches.
		return null;
	
	}

}
