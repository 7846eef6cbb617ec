/*
 * Turns an in-memory WSDL model (a DefinitionEx and everything it holds) into a DOM tree and
 * writes it as XML, either to a file or to standard output. The constructor registers the writer
 * as a property and label listener on the definition. It also builds one Document and one root
 * element, named by the definition's label, and every later write reuses that root. writeWSDL
 * fills the root in a fixed order: definition attributes, imports, types, messages, port types,
 * bindings, services; each part comes from a create method that recurses down the model. Each
 * listener callback empties the root with clear and saves again. For schema, type, message, port
 * type, binding and service sources it then also asks the project's WSDL registry to update the
 * definition.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.util;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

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
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.HTTPUrlEncoded;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.HTTPUrlReplacement;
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
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.listeners.IDeriveLabelListener;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.listeners.IPropertyListener;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class  WSDLWriter implements IPropertyListener,IDeriveLabelListener{

	/**
	 * The model being written; the constructor registers this writer as a listener on it, so model
	 * changes reach the callbacks below.
	 */
	DefinitionEx definitionEx;
	/**
	 * Creates every node the writer makes, since the DOM only accepts children created by the same
	 * Document as their parent.
	 */
	Document docWSDL;
	/**
	 * Root of the output tree, created once and refilled on each save; it is never attached to
	 * docWSDL, and the transformer serializes it directly.
	 */
	Element definitionElement;
	/**
	 * Destination for saveWSDL, fixed at construction.
	 */
	File file;
	
	/**
	 * Registers for property and derive-label events first, then prepares the empty document and
	 * root; nothing is written until a save or output call.
	 */
	public WSDLWriter(DefinitionEx definitionEx, File file){
	
		this.definitionEx=definitionEx;
		definitionEx.addIPropertyListener(this);
		definitionEx.addIDeriveLabelListeners(this);
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();;	
		DocumentBuilder db = null;
		try {
			db = dbf.newDocumentBuilder();
		} catch (Exception e) {
			e.printStackTrace();
		}
			docWSDL = db.newDocument();
			// The root's tag is the definition's label name, so the outer element name comes from
			// the model rather than from a literal here.
			definitionElement = docWSDL.createElement(definitionEx.getLabelName());
		
		this.file = file;

	}

	/**
	 * writeWSDL only adds to the current root, so clear must run first. Without it, children from
	 * the last write would remain beside the new ones.
	 */
	public void overWriteWSDL(){
		
		clear();
		saveWSDL();
	}
	
	/**
	 * Each section is skipped when its collection is null or empty (see the isExisted overloads).
	 * Sections are appended in the order below, which is the order they appear in the output.
	 */
	private void writeWSDL() {
		//defined component
		initDefinitionElement();
		
		//import component
		if(isExisted(definitionEx.getImports())){
			// Imports are written in the iteration order of the map returned by getImports, so
			// their output order depends on that map's implementation.
			for(ImportEx importE: (Collection<ImportEx>)definitionEx.getImports().values()){
				definitionElement.appendChild(createImportElement(importE));
			}
		}
		
		//types component
		if((definitionEx.getTypes() != null) && (definitionEx.getTypes() instanceof TypesEx)){
			TypesEx typesEx = (TypesEx)definitionEx.getTypes();
			definitionElement.appendChild(createTypesElement(typesEx));
		}
		
		//message component
		if(isExisted(definitionEx.getMessages())){
			// Here each value is checked before the cast, unlike the other sections, which cast
			// the whole collection; a value that is not a MessageEx is skipped without notice.
			for(Object messageEx : definitionEx.getMessages().values()){
				if(messageEx instanceof MessageEx){
					MessageEx message = (MessageEx)messageEx;
					definitionElement.appendChild(createMessageElement(message));
				}
			}
		}
		
		//portType component
		if(isExisted(definitionEx.getPortTypes())){
			for(PortTypeEx portTypeEx : (Collection<PortTypeEx>)definitionEx.getPortTypes().values()){
				definitionElement.appendChild(createPortTypeElement(portTypeEx));
			}
		}
		
		//binding component
		if(isExisted(definitionEx.getBindings())){
			for(BindingEx bindingEx : (Collection<BindingEx>)definitionEx.getBindings().values()){
				definitionElement.appendChild(createBindingElement(bindingEx));
			}
		}
		
		//service component
		if(isExisted(definitionEx.getServices())){
			for(ServiceEx serviceEx : (Collection<ServiceEx>)definitionEx.getServices().values()){
				definitionElement.appendChild(createServiceElement(serviceEx));
			}
		}
	}

	
	/**
	 * Builds the tree and prints it to System.out instead of the file. Like saveWSDL, it does not
	 * clear the root first.
	 */
	public void outWSDL(){
		writeWSDL();
		
		// Serializing the root element itself works because the root has no parent document node
		// to include.
		Source source = new DOMSource(definitionElement);
		Result result = new StreamResult(System.out);
		Transformer xformer = null;
		try {
			// An identity transformer with no stylesheet copies the DOM as it is. Failures in
			// setup or in transform are printed and swallowed, so the caller gets no exception.
			xformer = TransformerFactory.newInstance().newTransformer();
			xformer.setOutputProperty(OutputKeys.METHOD, "xml");
			// Setting OMIT_XML_DECLARATION to "no" keeps the XML declaration at the start of the
			// output.
			xformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
			try {
				xformer.transform(source, result);
			} catch (TransformerException e) {
				e.printStackTrace();
			}
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
		} catch (TransformerFactoryConfigurationError e) {
			e.printStackTrace();
		}
	}
	
	//Not append, but rewrite.
	public void saveWSDL(){
		// Refills the root and writes it to the file given at construction; as in outWSDL,
		// transformer errors are printed, not thrown.
		writeWSDL();
		
		Source source = new DOMSource(definitionElement);
		// A StreamResult on a File writes to that path, so each save replaces what the last save
		// wrote.
		Result result = new StreamResult(file);
		Transformer xformer = null;
		try {
			xformer = TransformerFactory.newInstance().newTransformer();
			xformer.setOutputProperty(OutputKeys.METHOD, "xml");
			xformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
			try {
				xformer.transform(source, result);
			} catch (TransformerException e) {
				e.printStackTrace();
			}
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
		} catch (TransformerFactoryConfigurationError e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sets the root's attributes from the definition. The name and target namespace are written
	 * only when non-empty, and the name goes through the definition's QNameToString.
	 */
	public void initDefinitionElement(){
		if(isExisted(definitionEx.getQName()))
			definitionElement.setAttribute("name", definitionEx.QNameToString(definitionEx.getQName()));
		if(isExisted(definitionEx.getTargetNamespace()))
			definitionElement.setAttribute("targetNamespace", definitionEx.getTargetNamespace());
		if(isExisted(definitionEx.getNamespaces())){
			// Each stored prefix becomes a namespace declaration. For example, prefix "tns" with
			// URI U gives the attribute xmlns:tns="U", while the key "xmlns" stays "xmlns" and
			// declares the default namespace.
			for(String prefix : (Set<String>)definitionEx.getNamespaces().keySet()){
				definitionElement.setAttribute(NSprefixRegular(prefix), definitionEx.getNamespace(prefix));
			}
		}			
	}
	


	
	/**
	 * Builds a service element with one child per port; the name is only the QName's local part.
	 * getPorts must return a map, since it is not checked with isExisted.
	 */
	private Element createServiceElement(ServiceEx serviceEx){
		
		Element serviceElement = docWSDL.createElement(serviceEx.getLabelName());
		
		if(serviceEx.getQName()!=null)
			serviceElement.setAttribute("name", serviceEx.getQName().getLocalPart());
		
		// Ports are written in the map's iteration order.
		for(PortEx portEx : (Collection<PortEx>)serviceEx.getPorts().values()){
				serviceElement.appendChild(createPortElement(portEx));
		}
		
		return serviceElement;
	}

	/**
	 * Writes a port with its name, a binding reference and its extensibility children, such as
	 * SOAP or HTTP addresses.
	 */
	private Element createPortElement(PortEx portEx){
		
		Element portElement = docWSDL.createElement(portEx.getLabelName());
		
		portElement.setAttribute("name", portEx.getName());
		
		if(portEx.getBinding()!=null)
			portElement.setAttribute("binding", definitionEx.QNameToString(portEx.getBinding().getQName()));
		
		for(ExtensibilityElementEx extensibitlyElement: (List<ExtensibilityElementEx>)portEx.getExtensibilityElements()){
			portElement.appendChild(createBindingExtensibilityElement(extensibitlyElement));
		}
		
		return portElement;
	}
	
	/**
	 * Unlike the service, the binding's QName is used without a null check, so a binding must have
	 * a QName before it is written.
	 */
	private Element createBindingElement(BindingEx bindingEx){
		
		Element bindingElement = docWSDL.createElement(bindingEx.getLabelName());
		
		bindingElement.setAttribute("name", bindingEx.getQName().getLocalPart());
		
		if(bindingEx.getPortType()!=null)
			bindingElement.setAttribute("type", definitionEx.QNameToString(bindingEx.getPortType().getQName()));
		
		// Binding-level extensibility elements come before the operations, which matches the order
		// of the two loops.
		for(ExtensibilityElementEx extensibitlyElement : (List<ExtensibilityElementEx>)bindingEx.getExtensibilityElements()){
			bindingElement.appendChild(createBindingExtensibilityElement(extensibitlyElement));
		}
		
		for(BindingOperationEx bindingOperationEx : (List<BindingOperationEx>)bindingEx.getBindingOperations()){
			bindingElement.appendChild(createBindingOperation(bindingOperationEx));
		}
		
		return bindingElement;
	}
	
	/**
	 * Children are written in this order: extensibility elements, input, output, faults. Input and
	 * output are optional; the extensibility list and the fault map must not be null.
	 */
	private Element createBindingOperation(BindingOperationEx bindingOperationEx){
		
		Element bindingOperationElement = docWSDL.createElement(bindingOperationEx.getLabelName());
		
		bindingOperationElement.setAttribute("name", bindingOperationEx.getName());
		
		for(ExtensibilityElementEx extensibleElement: (List<ExtensibilityElementEx>)bindingOperationEx.getExtensibilityElements()){
			bindingOperationElement.appendChild(createBindingExtensibilityElement(extensibleElement));
		}
		
		// Any binding input is assumed to be a BindingInputEx; the isExisted call here is only a
		// null check, through the WSDLLabel overload.
		BindingInputEx  binding = (BindingInputEx)bindingOperationEx.getBindingInput();
		if(isExisted(binding))
			bindingOperationElement.appendChild(createBindingInput(binding));
		
		BindingOutputEx binding2 = (BindingOutputEx)bindingOperationEx.getBindingOutput();
		if(isExisted(binding2))
			bindingOperationElement.appendChild(createBindingOutput(binding2));	
		
		// Faults are written in the iteration order of the fault map.
		for(BindingFaultEx bindingFaultEx : (Collection<BindingFaultEx>)bindingOperationEx.getBindingFaults().values()){
			bindingOperationElement.appendChild(createBindingFault(bindingFaultEx));
		}
		
		return bindingOperationElement;
	}
	
	/**
	 * Writes a binding fault with its name and its extensibility children; the name is set even
	 * when it is null or empty.
	 */
	private Element createBindingFault(BindingFaultEx  bindingFaultEx){
		
		Element bindingFaultElement = docWSDL.createElement(bindingFaultEx.getLabelName());
		
		bindingFaultElement.setAttribute("name", bindingFaultEx.getName());
		
		for(ExtensibilityElementEx extensibilityElementEx : (List<ExtensibilityElementEx>)bindingFaultEx.getExtensibilityElements()){
			bindingFaultElement.appendChild(createBindingExtensibilityElement(extensibilityElementEx));
		}
		return bindingFaultElement;
	}
	
	/**
	 * The name attribute is optional here, unlike for binding faults; an empty name is left off.
	 */
	private Element createBindingOutput(BindingOutputEx bindingOutputEx){		
		Element bindingOutputElement = docWSDL.createElement(bindingOutputEx.getLabelName());		
		if(isExisted(bindingOutputEx.getName()))
			bindingOutputElement.setAttribute("name", bindingOutputEx.getName());
		
		for(ExtensibilityElementEx extensibilityElementEx : (List<ExtensibilityElementEx>)bindingOutputEx.getExtensibilityElements()){
			bindingOutputElement.appendChild(createBindingExtensibilityElement(extensibilityElementEx));
		}
		
		return bindingOutputElement;
	}
	
	/**
	 * Mirrors createBindingOutput for the input side, with the same optional name.
	 */
	private Node createBindingInput(BindingInputEx bindingInputEx){
		
		Element bindingInputElement = docWSDL.createElement(bindingInputEx.getLabelName());
		
		if(isExisted(bindingInputEx.getName()))
			bindingInputElement.setAttribute("name", bindingInputEx.getName());
		
		for(ExtensibilityElementEx extensibilityElementEx : (List<ExtensibilityElementEx>)bindingInputEx.getExtensibilityElements()){
		bindingInputElement.appendChild(createBindingExtensibilityElement(extensibilityElementEx));
		}

		return bindingInputElement;
	}
	
	/**
	 * Maps each extensibility model object to its element by concrete type. The first matching
	 * branch wins, so order matters if one listed class extends another. When no branch matches,
	 * the method returns null.
	 */
	private Element createBindingExtensibilityElement(ExtensibilityElementEx element){
		if(element instanceof  SOAPAddress){
			// Only a null location is left out here; an empty location is still written, unlike
			// the attributes checked with isExisted.
			SOAPAddress soapAddressEx = (SOAPAddress)element;
			Element soapAddressElement = docWSDL.createElement(soapAddressEx.getLabelName());
			if(soapAddressEx.getLocation()!=null)
				soapAddressElement.setAttribute("location", soapAddressEx.getLocation());
			return soapAddressElement;
		}else if(element instanceof  SOAPBinding){
			SOAPBinding soapBindingEx = (SOAPBinding)element;
			Element soapBindingElement = docWSDL.createElement(soapBindingEx.getLabelName());	
			if(isExisted(soapBindingEx.getTransport()))
				soapBindingElement.setAttribute("transport", soapBindingEx.getTransport());
			if(isExisted(soapBindingEx.getStyle()))
				soapBindingElement.setAttribute("style", soapBindingEx.getStyle());
			return soapBindingElement;
		}else if(element instanceof SOAPOperation){
			SOAPOperation soapOperationEx = (SOAPOperation)element;
			Element soapOperationElement = docWSDL.createElement(soapOperationEx.getLabelName());
			if(isExisted(soapOperationEx.getSoapAction()))
			soapOperationElement.setAttribute("soapAction", soapOperationEx.getSoapAction());
			if(isExisted(soapOperationEx.getStyle()))
				soapOperationElement.setAttribute("style", soapOperationEx.getStyle());	
			return soapOperationElement;
		}else if(element instanceof SOAPBody){
			SOAPBody soapBodyEx = (SOAPBody)element;//Attribute "parts" is a list type;
			Element soapBodyElement = docWSDL.createElement(soapBodyEx.getLabelName());	
			// The parts value is written as the single string the model returns.
			if(isExisted(soapBodyEx.getParts()))
				soapBodyElement.setAttribute("parts", soapBodyEx.getParts());
			if(isExisted(soapBodyEx.getUse()))
				soapBodyElement.setAttribute("use", soapBodyEx.getUse());
			if(isExisted(soapBodyEx.getEncodingStyle()))
				soapBodyElement.setAttribute("encodingStyle", soapBodyEx.getEncodingStyle());
			if(isExisted(soapBodyEx.getNamespace()))
				soapBodyElement.setAttribute("namespace", soapBodyEx.getNamespace());
			return soapBodyElement;
		}else if(element instanceof SOAPHeader){
			SOAPHeader soapHeaderEx = (SOAPHeader)element;
			Element soapHeaderElement = docWSDL.createElement(soapHeaderEx.getLabelName());
			// The element attribute is set without a check, while fault is optional.
			soapHeaderElement.setAttribute("element", soapHeaderEx.getElement());
			if(isExisted(soapHeaderEx.getFault()))
				soapHeaderElement.setAttribute("fault", soapHeaderEx.getFault());
			return soapHeaderElement;
		}else if(element instanceof SOAPFault){
			SOAPFault soapFaultEx = (SOAPFault)element;
			Element soapFaultElement = docWSDL.createElement(soapFaultEx.getLabelName());
			// Name and use are always set; encodingStyle and namespace only when non-empty.
			soapFaultElement.setAttribute("name", soapFaultEx.getName());
			soapFaultElement.setAttribute("use", soapFaultEx.getUse());
			if(isExisted(soapFaultEx.getEncodingStyle()))
				soapFaultElement.setAttribute("encodingStyle", soapFaultEx.getEncodingStyle());
			if(isExisted(soapFaultEx.getNamespace()))
				soapFaultElement.setAttribute("namespace", soapFaultEx.getNamespace());
			return soapFaultElement;
		}else if(element instanceof HTTPAddress){
			HTTPAddress httpAddressEx = (HTTPAddress)element;
			Element httpAddressElement = docWSDL.createElement(httpAddressEx.getLabelName());
			// The HTTP address, binding and operation branches each set their single attribute
			// without any check.
			httpAddressElement.setAttribute("location", httpAddressEx.getLocation());
			return httpAddressElement;
		}else if(element instanceof HTTPBinding){
			HTTPBinding httpBindingEx = (HTTPBinding)element;
			Element httpBindingElement = docWSDL.createElement(httpBindingEx.getLabelName());
			httpBindingElement.setAttribute("verb", httpBindingEx.getVerb());
			return httpBindingElement;
		}else if(element instanceof HTTPOperation){
			HTTPOperation httpOperationEx = (HTTPOperation)element;
			Element httpOperationElement = docWSDL.createElement(httpOperationEx.getLabelName());
			httpOperationElement.setAttribute("location", httpOperationEx.getLocation());
			return httpOperationElement;
		}else if(element instanceof HTTPUrlEncoded){
			// The URL-encoding and URL-replacement markers have no attributes, only a tag.
			HTTPUrlEncoded httpUrlEncodedEx = (HTTPUrlEncoded)element;
			Element httpUrlEncodedElement = docWSDL.createElement(httpUrlEncodedEx.getLabelName()); 
			return httpUrlEncodedElement;
		}else if(element instanceof HTTPUrlReplacement){
			HTTPUrlReplacement  httpUrlReplacementEx = (HTTPUrlReplacement)element;
			Element httpUrlReplacementElement = docWSDL.createElement(httpUrlReplacementEx.getLabelName());
			return httpUrlReplacementElement;
		}else if(element instanceof MIMEContent){
			MIMEContent  mimeContentEx = (MIMEContent)element;
			Element mimeContentElement = docWSDL.createElement(mimeContentEx.getLabelName());
			if(isExisted(mimeContentEx.getType()))
				mimeContentElement.setAttribute("type", mimeContentEx.getType());
			if(isExisted(mimeContentEx.getPart()))
				mimeContentElement.setAttribute("part", mimeContentEx.getPart());
			return mimeContentElement;
		}else if(element instanceof MIMEMultipartRelated){
			MIMEMultipartRelated mimeMultipartRelatedEx = (MIMEMultipartRelated)element;
			Element mimeMultipartRelatedElement = docWSDL.createElement(mimeMultipartRelatedEx.getLabelName());
			// Each MIME part is sent back through this method, which reaches the MIMEPart branch
			// below.
			for(MIMEPart mimePart: (List<MIMEPart>)mimeMultipartRelatedEx.getMimeParts()){
				mimeMultipartRelatedElement.appendChild(createBindingExtensibilityElement(mimePart));
			}
			return mimeMultipartRelatedElement;
		}else if(element instanceof MIMEPart){
			MIMEPart mimePartEx = (MIMEPart)element;
			Element mimePartElement = docWSDL.createElement(mimePartEx.getLabelName());
			mimePartElement.setAttribute("name", mimePartEx.getName());
			// A part's children are sent back through this method too, so a part can hold content,
			// XML or another multipart element, nested to any depth.
			for(ExtensibilityElementEx subElement: (List<ExtensibilityElementEx>)mimePartEx.getExtensibilityElements()){
				mimePartElement.appendChild(createBindingExtensibilityElement(subElement));
			}
			return mimePartElement;
		}else if(element instanceof MIMEXml){
			MIMEXml mimeXmlEx = (MIMEXml)element;
			Element mimeXmlElement = docWSDL.createElement(mimeXmlEx.getLabelName()); 
			if(isExisted(mimeXmlEx.getPart()))
				mimeXmlElement.setAttribute("part", mimeXmlEx.getPart());
			return mimeXmlElement;
		}
		return null;
	}

	/**
	 * Writes a port type with its name taken from the QName's local part; that QName must be
	 * non-null. Operations are written in list order.
	 */
	private Element createPortTypeElement(PortTypeEx portTypeEx){
		
		Element portTypeElement = docWSDL.createElement(portTypeEx.getLabelName());
		
		portTypeElement.setAttribute("name", portTypeEx.getQName().getLocalPart());
		
		if(isExisted(portTypeEx.getOperations())){
			for(OperationEx operation : (List<OperationEx>)portTypeEx.getOperations()){
				portTypeElement.appendChild(createOperation(operation));
			}
		}
		
		return portTypeElement;
	}
	
	/**
	 * Writes an operation with its name, then input, then output, then faults; the casts assume
	 * the model uses the Ex implementations.
	 */
	private Element createOperation(OperationEx operationEx){
		
		Element operationElement = docWSDL.createElement(operationEx.getLabelName());
		
		operationElement.setAttribute("name", operationEx.getName());
		
		if(operationEx.getInput() != null)
			operationElement.appendChild(createInput((InputEx)operationEx.getInput()));

		if(operationEx.getOutput() != null)
			operationElement.appendChild(createOutput((OutputEx)operationEx.getOutput()));
		
		if(isExisted(operationEx.getFaults())){
			for(FaultEx fault : (Collection<FaultEx>)operationEx.getFaults().values()){
				operationElement.appendChild(createFault(fault));
			}
		}
		
		return operationElement;
	}
	
	/**
	 * The message reference is optional; the fault name is written even if null.
	 */
	private Element createFault(FaultEx faultEx){
		
		Element faultElement = docWSDL.createElement(faultEx.getLabelName());
		
		faultElement.setAttribute("name", faultEx.getName());
		
		if(faultEx.getMessage() != null)
			faultElement.setAttribute("message", definitionEx.QNameToString(faultEx.getMessage().getQName()));
		
		return faultElement;
	}
	
	/**
	 * Name and message are both optional. The message is written as a QName string built by the
	 * definition's QNameToString.
	 */
	private Node createOutput(OutputEx outputEx){
		
		Element outputElement = docWSDL.createElement(outputEx.getLabelName());
		
		if(isExisted(outputEx.getName()))
			outputElement.setAttribute("name", outputEx.getName());
		
		if(outputEx.getMessage() != null)
			outputElement.setAttribute("message", definitionEx.QNameToString(outputEx.getMessage().getQName()));

		return outputElement;
	}
	
	/**
	 * Same rules as createOutput, for the input side.
	 */
	private Node createInput(InputEx inputEx){
		
		Element inputElement = docWSDL.createElement(inputEx.getLabelName());
		
		if(isExisted(inputEx.getName()))
			inputElement.setAttribute("name",inputEx.getName());	
		
		if(inputEx.getMessage() != null)
			inputElement.setAttribute("message", definitionEx.QNameToString(inputEx.getMessage().getQName()));

		return inputElement;
	}
	
	/**
	 * Writes a message with its name taken from the QName's local part, then one part element for
	 * each entry in list order.
	 */
	private Element createMessageElement(MessageEx msg){
		
		Element msgElement = docWSDL.createElement(msg.getLabelName());
		
		msgElement.setAttribute("name", msg.getQName().getLocalPart());
		
				
		if(isExisted(msg.getPartList())){
			for(PartEx part : (List<PartEx>)msg.getPartList()){
				msgElement.appendChild(createPart(part));
			}
		}
		
		return msgElement;
		
	}
	
	/**
	 * Element and type are checked on their own, so a part that has both gets both attributes, and
	 * a part with neither gets only its name.
	 */
	private Element createPart(PartEx partEx){
		
		Element partElement = docWSDL.createElement(partEx.getLabelName());
		
		partElement.setAttribute("name", partEx.getName());
		
		if(isExisted(partEx.getElementName()))
			partElement.setAttribute("element", definitionEx.QNameToString(partEx.getElementName()));
		
		if(isExisted(partEx.getTypeName()))
			partElement.setAttribute("type", definitionEx.QNameToString(partEx.getTypeName()));
	
		return partElement;
	}
	
	/**
	 * Only SchemaEx entries become children; any other kind of extensibility element in the types
	 * list is not written.
	 */
	private Element createTypesElement(TypesEx typesEx){
		
		Element typesElement = docWSDL.createElement(typesEx.getLabelName());
		
		if(isExisted(typesEx.getExtensibilityElements())){
			for(ExtensibilityElementEx exEle : (List<ExtensibilityElementEx>)typesEx.getExtensibilityElements()){
				if (exEle instanceof SchemaEx){
					SchemaEx schemaEx= (SchemaEx) exEle;
					typesElement.appendChild(createSchemaElement(schemaEx));
				}
			}
		}		
		return typesElement;
	}
	
	/**
	 * Writes a schema element. Its target namespace goes under the attribute name in
	 * SchemaEx.ATT_TNS and is set without a check. Children follow in the order complex types,
	 * simple types, then elements.
	 */
	private Element createSchemaElement(SchemaEx schemaEx){
		
		Element schemaElement = docWSDL.createElement(schemaEx.getLabelName());
		
		schemaElement.setAttribute(schemaEx.ATT_TNS, schemaEx.getTargetNamespace());
		

		// As for the definition, the keys are bare prefixes and become declaration attributes.
		for(String shortNS: (Set<String>)schemaEx.getNamespaces().keySet()){
			schemaElement.setAttribute(NSprefixRegular(shortNS), schemaEx.getNamespaces(shortNS));
		}
		
		if (isExisted(schemaEx.getComplexTypes())){
			for(ComplexTypeEx complex : (List<ComplexTypeEx>)schemaEx.getComplexTypes()){
				schemaElement.appendChild(createComplexTypeElement(complex));
			}
		}
		
		if (isExisted(schemaEx.getSimpleTypes())){
			for(SimpleTypeEx simple : (List<SimpleTypeEx>)schemaEx.getSimpleTypes()){
				schemaElement.appendChild(createSimpleTypeElement(simple));
			}
		}
		
		if (isExisted(schemaEx.getElememts())){
			for(ElementEx element : (List<ElementEx>)schemaEx.getElememts()){
				schemaElement.appendChild(createElementElement(element));
			}
		}
		return schemaElement;
	}
	
	/**
	 * Picks the inner element from the kind string. "atomic" gives a restriction with a base,
	 * "list" gives a list with itemType, and "union" gives a union with memberTypes. Any other
	 * kind leaves only the optional name. getKind must not be null.
	 */
	private Element createSimpleTypeElement(SimpleTypeEx simpleTypeEx){
		Element simpleTypeElement = docWSDL.createElement(simpleTypeEx.getLabelName());
		
		if(isExisted(simpleTypeEx.getName()))
			simpleTypeElement.setAttribute("name", simpleTypeEx.getName());
		
		if(simpleTypeEx.getKind().equals("atomic")){

			// Inner tag names are plain literals, so they carry no namespace prefix.
			Element simpleTypeSub = docWSDL.createElement("restriction");
			simpleTypeSub.setAttribute("base", simpleTypeEx.getBaseType());
			simpleTypeElement.appendChild(simpleTypeSub);
		}else if(simpleTypeEx.getKind().equals("list")){
			Element simpleTypeSub = docWSDL.createElement("list");
			simpleTypeSub.setAttribute("itemType", simpleTypeEx.getItemType());
			simpleTypeElement.appendChild(simpleTypeSub);
		}else if(simpleTypeEx.getKind().equals("union")){
			Element simpleTypeSub = docWSDL.createElement("union");
			simpleTypeSub.setAttribute("memberTypes", simpleTypeEx.getMemberTypes());
			simpleTypeElement.appendChild(simpleTypeSub);
		}
		return simpleTypeElement;
	}
	
	/**
	 * The name is always set. When a combiner exists, its kind string is used as the tag name, and
	 * its elements are nested inside in list order.
	 */
	private Element createComplexTypeElement(ComplexTypeEx complexTypeEx){
		
		Element complexTypeElement = docWSDL.createElement(complexTypeEx.getLabelName());
			complexTypeElement.setAttribute("name", complexTypeEx.getName());
		
		Combiner combiner = complexTypeEx.getCombiner();
		if(combiner != null){
			Element combinerElement = docWSDL.createElement(combiner.getKind());
			if(isExisted(combiner.getElements())){
				for(ElementEx element: (List<ElementEx>)combiner.getElements()){
					combinerElement.appendChild(createElementElement(element));
				}
			}
			complexTypeElement.appendChild(combinerElement);
		}
		
		return complexTypeElement;
	}
	
	/**
	 * Name, ref and type are each written only when non-empty. An inner anonymous type is nested
	 * as a child, through the complex or simple type builder to match its class.
	 */
	private Element createElementElement(ElementEx elementEx){
		
		Element elementElement = docWSDL.createElement(elementEx.getLabelName());
		if(isExisted(elementEx.getName()))
			elementElement.setAttribute("name", elementEx.getName());
		if(isExisted(elementEx.getRef()))
			elementElement.setAttribute("ref", elementEx.getRef());
		if(isExisted(elementEx.getTypeEx()))
			elementElement.setAttribute("type", elementEx.getTypeEx());
			
		if(elementEx.getTypeExInner()!=null){
			
			if(elementEx.getTypeExInner() instanceof ComplexTypeEx){
				elementElement.appendChild(createComplexTypeElement((ComplexTypeEx)elementEx.getTypeExInner()));
			}
			if(elementEx.getTypeExInner() instanceof SimpleTypeEx){
			elementElement.appendChild(createSimpleTypeElement((SimpleTypeEx)elementEx.getTypeExInner()));
			}
		}
				
		return elementElement;
	}

	/**
	 * The namespace is always written; the location is written only when not null.
	 */
	private Element createImportElement(ImportEx importEx){
		
		Element importElement = docWSDL.createElement(importEx.getLabelName());
	
			importElement.setAttribute("namespace", importEx.getNamespaceURI());
			if(importEx.getLocationURI() != null)
			importElement.setAttribute("location", importEx.getLocationURI());
		
		return importElement;
	}
	
	/**
	 * Turns a stored prefix into its declaration attribute name. For example, "soap" becomes
	 * "xmlns:soap", and "xmlns" itself is returned as it is, as the default namespace declaration.
	 */
	private String NSprefixRegular(String ns){
		
		if(ns.equals("xmlns"))
		return ns;
		else return "xmlns:"+ns;
		
	}
	
	/**
	 * A QName counts as present when it is non-null and its string form is not empty; the string
	 * form includes the namespace in braces when one is set.
	 */
	private boolean isExisted(QName qname){
		
		if(qname !=null && !"".equals(qname.toString()))
			return true;
		else return false;
	}
	
	/**
	 * True only for a non-null, non-empty string; blank strings of spaces still count as present.
	 */
	private boolean isExisted(String string){
		
		if(string !=null && !"".equals(string))
		return true;
		else return false;
	}
	
	/**
	 * True only for a non-null map with at least one entry.
	 */
	private boolean isExisted(Map map){
		if(map != null && !map.isEmpty())
			return true;
		else return false;
	}
	
	/**
	 * True only for a non-null list with at least one element.
	 */
	private boolean isExisted(List list){
		if(list != null && !list.isEmpty())
			return true;
		else return false;
	}
	
	/**
	 * Only a null check; a label with empty content still counts as present.
	 */
	private boolean isExisted(WSDLLabel label){
		
		if(label != null)
			return true;
		else
			return false;
	}
	
	/**
	 * Every property change rebuilds and rewrites the file. The registry is told only when
	 * regCheck accepts the source, and only after the file has been rewritten.
	 */
	@Override
	public void propertyChanged(WSDLLabel oldSource) {
		if(regCheck(oldSource)){
			clear();
			saveWSDL();
			// Reaches the project through the main frame's static getter, so that frame and its
			// project must already exist when the event arrives.
			MainFrame.getmainFrame().getProject().getWSDLRegistry().updateUserDefinedWSDL(definitionEx);
			return;
		}
		clear();
		saveWSDL();

	}
	
	/**
	 * Same flow as propertyChanged: always clear and save, then update the registry for the
	 * structural kinds.
	 */
	@Override
	public void childAdded(WSDLLabel source) {
		if(regCheck(source)){
			clear();
			saveWSDL();
			MainFrame.getmainFrame().getProject().getWSDLRegistry().updateUserDefinedWSDL(definitionEx);
			return;
		}
		clear();
		saveWSDL();
	}
	
	/**
	 * Accepts schemas, complex and simple types, messages, port types, bindings and services;
	 * changes to any other label, such as parts or operations, rewrite the file without a registry
	 * update.
	 */
	private boolean regCheck(WSDLLabel source){
		
		if((source instanceof SchemaEx)
		|| (source instanceof ComplexTypeEx)
		|| (source instanceof SimpleTypeEx)
		|| (source instanceof MessageEx)
		|| (source instanceof PortTypeEx)
		|| (source instanceof BindingEx)
		|| (source instanceof ServiceEx))
			return true;
		
		else
			return false;
}
	
	/**
	 * A rename alone triggers no rewrite here; the file changes only on a later property or child
	 * event.
	 */
	@Override
	public void lableRenamed(WSDLLabel oldLabel) {}

	/**
	 * Always removes index 0, because the attribute map and child list are live views that shrink
	 * with each removal; stepping up by index would skip every other entry.
	 */
	private void clear(){
		while(definitionElement.getAttributes().getLength()>0){
			definitionElement.removeAttributeNode((Attr)definitionElement.getAttributes().item(0));
		}
		while(definitionElement.getChildNodes().getLength()>0){
			definitionElement.removeChild(definitionElement.getChildNodes().item(0));
		}
	}

	/**
	 * Same flow as childAdded, for removal events; the removed child's type decides whether the
	 * registry is updated.
	 */
	@Override
	public void childRemoved(WSDLLabel oldChild) {
		if(regCheck(oldChild)){
			clear();
			saveWSDL();
			MainFrame.getmainFrame().getProject().getWSDLRegistry().updateUserDefinedWSDL(definitionEx);
			return;
		}

	
		clear();
		saveWSDL();
	
	}
}
