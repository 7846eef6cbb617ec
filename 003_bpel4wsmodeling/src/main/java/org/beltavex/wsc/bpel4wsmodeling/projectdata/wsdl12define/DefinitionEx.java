/*
 * Holds an editable, in-memory WSDL definition that implements the javax.wsdl Definition interface
 * over its own maps. Messages, port types, bindings and services are keyed by QName, while imports
 * are keyed by namespace URI. The add methods accept only the project's own Ex subclasses and
 * silently ignore other implementations; each accepted insertion is announced through
 * fireChildAdded. removeChild routes a child to the matching remove method by its type. The create
 * factories build new elements already linked back to this definition, and they do not register
 * them. Prefix-to-URI pairs in namespaces drive both QNameToString and StringToQName.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.wsdl.Binding;
import javax.wsdl.BindingFault;
import javax.wsdl.BindingInput;
import javax.wsdl.BindingOperation;
import javax.wsdl.BindingOutput;
import javax.wsdl.Definition;
import javax.wsdl.Fault;
import javax.wsdl.Import;
import javax.wsdl.Input;
import javax.wsdl.Message;
import javax.wsdl.Operation;
import javax.wsdl.Output;
import javax.wsdl.Part;
import javax.wsdl.Port;
import javax.wsdl.PortType;
import javax.wsdl.Service;
import javax.wsdl.Types;
import javax.wsdl.extensions.ExtensibilityElement;
import javax.wsdl.extensions.ExtensionRegistry;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

public class DefinitionEx extends WSDLLabel implements IDerivedLabel, Definition {
	QName name = null;

	String targetNamespace = null;

	/**
	 * Maps a namespace prefix to its URI; getNamespace reads it forward, and getPrefix scans the
	 * values in reverse.
	 */
	Map namespaces = new HashMap();

	/**
	 * Keyed by namespace URI, so adding a second import with the same namespace replaces the first
	 * one.
	 */
	Map imports = new HashMap();

	Types types = null;

	Map messages = new HashMap();

	Map portTypes = new HashMap();

	Map bindings = new HashMap();

	Map services = new HashMap();

	List extensibilityElements = new Vector();

	public static final String BINDING_TYPE_SOAP = "soap";

	public static final String BINDING_TYPE_HTTP = "http";

	public static final String BINDING_TYPE_MIME = "mime";

	/**
	 * Starts as the SOAP type; setBindingType replaces it with any string and fires no event.
	 */
	String bindingType = BINDING_TYPE_SOAP;

	public static final String ATT_NAME = "name";

	public static final String ATT_TARGET_NS = "targetNamespace";

	public static final String XMLNS = "xmlns";

	public DefinitionEx() {
		super();
	}

	/**
	 * Accepts no child and always returns false; children enter through the typed add methods
	 * instead.
	 */
	public boolean addChild(WSDLLabel child) {
		if (child instanceof MessageEx) {
		}
		return false;
	}

	public boolean removeChild(WSDLLabel child) {
		ImportEx impt = null;
		MessageEx msg = null;
		PortTypeEx portType = null;
		BindingEx binding = null;
		ServiceEx service = null;

		// Imports are matched by namespace URI and the other kinds by QName. When the key is
		// absent, nothing changes, no event fires and the method falls through to false.
		if (child instanceof ImportEx) {
			impt = (ImportEx) child;
			if (removeImport(impt) != null) {
				fireChildRemoved(child);
				return true;
			}
		} else if (child instanceof MessageEx) {
			msg = (MessageEx) child;
			if (removeMessage(msg.getQName()) != null) {
				fireChildRemoved(child);
				return true;
			}
		} else if (child instanceof PortTypeEx) {
			portType = (PortTypeEx) child;
			if (removePortType(portType.getQName()) != null) {
				fireChildRemoved(child);
				return true;
			}
		} else if (child instanceof BindingEx) {
			binding = (BindingEx) child;
			if (removeBinding(binding.getQName()) != null) {
				fireChildRemoved(child);
				return true;
			}
		} else if (child instanceof ServiceEx) {
			service = (ServiceEx) child;
			if (removeService(service.getQName()) != null) {
				fireChildRemoved(child);
				return true;
			}
		}
		return false;
	}

	/**
	 * Like the other add methods, this ignores foreign implementations without an event, and a
	 * QName already present replaces the earlier entry.
	 */
	public void addBinding(Binding binding) {
		BindingEx bindingex = null;
		if (binding instanceof BindingEx) {
			bindingex = (BindingEx) binding;
			bindings.put(((BindingEx) binding).getQName(), binding);
			fireChildAdded(bindingex);
		}
	}

	public void addExtensibilityElement(ExtensibilityElement ele) {
		if (ele instanceof ExtensibilityElementEx) {
			extensibilityElements.add(ele);
			fireChildAdded((ExtensibilityElementEx) ele);
		}
	}

	public void addImport(Import impt) {
		if (impt instanceof ImportEx) {
			// an import without namespace gets a generated unique key
			if (((ImportEx) impt).getNamespaceURI() == null)
				((ImportEx) impt).namespaceURI = "URI" + (++ImportEx.timer);
			// Example: with ImportEx.timer at 4, a null namespace becomes URI5; the counter is
			// static, so every definition draws from it.
			imports.put(((ImportEx) impt).getNamespaceURI(), impt);
			fireChildAdded((ImportEx) impt);
		}
	}

	/**
	 * Removes by the import's current namespace URI, so changing that URI after adding leaves the
	 * stored entry unreachable here.
	 */
	public ImportEx removeImport(ImportEx impt) {
		return (ImportEx) imports.remove(impt.getNamespaceURI());
	}

	public void addMessage(Message msg) {
		if (msg instanceof MessageEx) {
			messages.put(((MessageEx) msg).getQName(), msg);
			fireChildAdded((MessageEx) msg);
		}
	}

	/**
	 * put alone would already replace an old URI, so the remove does not change the result; the
	 * event fires even when the URI is unchanged.
	 */
	public void addNamespace(String prefix, String uri) {
		if (namespaces.containsKey(prefix))
			namespaces.remove(prefix);
		namespaces.put(prefix, uri);
		firePropertyChanged(this);
	}

	public void addPortType(PortType portType) {
		if (portType instanceof PortTypeEx) {
			portTypes.put(((PortTypeEx) portType).getQName(), portType);
			fireChildAdded((PortTypeEx) portType);
		}
	}

	public void addService(Service service) {
		if (service instanceof ServiceEx) {
			services.put(((ServiceEx) service).getQName(), service);
			fireChildAdded((ServiceEx) service);
		}
	}

	public Binding getBinding(QName name) {
		return (Binding) bindings.get(name);
	}

	public Map getBindings() {
		if (bindings == null)
			bindings = new HashMap();
		return bindings;
	}

	/**
	 * Base URI, documentation element and extension registry are not stored: these getters return
	 * null and the matching setters keep nothing.
	 */
	public String getDocumentBaseURI() {
		return null;
	}

	public Element getDocumentationElement() {
		return null;
	}

	public List getExtensibilityElements() {
		return extensibilityElements;
	}

	public ExtensionRegistry getExtensionRegistry() {
		return null;
	}

	/**
	 * Returns the live map, so changes made by callers bypass the add and remove events.
	 */
	public Map getImports() {
		return imports;
	}

	/**
	 * Always returns null, unlike getImport, which reads the map.
	 */
	public List getImports(String arg0) {
		return null;
	}

	public Import getImport(String namespaceURI) {
		return (Import) imports.get(namespaceURI);
	}

	public Message getMessage(QName name) {
		return (Message) messages.get(name);
	}

	public Map getMessages() {
		return messages;
	}

	public String getNamespace(String name) {
		return (String) namespaces.get(name);
	}

	public Map getNamespaces() {
		return namespaces;
	}

	public PortType getPortType(QName name) {
		return (PortType) portTypes.get(name);
	}

	public Map getPortTypes() {
		return portTypes;
	}

	/**
	 * The argument is compared against the map's values, the URIs. The first matching key is
	 * returned, or null if there is none; when several prefixes share one URI, HashMap iteration
	 * order decides which wins.
	 */
	public String getPrefix(String prefix) {
		String key = null;
		for (Iterator iter = namespaces.keySet().iterator(); iter
				.hasNext();) {
			key = (String) iter.next();
			if (prefix.equals(namespaces.get(key)))
				return key;
		}
		return null;
	}

	/**
	 * Built lazily from the label name, as a local part with no namespace.
	 */
	public QName getQName() {
		if (name == null)
			name = new QName(getLabelName());
		return name;
	}

	public Service getService(QName name) {
		return (Service) services.get(name);
	}

	public Map getServices() {
		return services;
	}

	public String getTargetNamespace() {
		return targetNamespace;
	}

	public Types getTypes() {
		return types;
	}

	public Binding removeBinding(QName name) {
		return (Binding) bindings.remove(name);
	}

	public Message removeMessage(QName name) {
		return (Message) messages.remove(name);
	}

	public PortType removePortType(QName name) {
		return (PortType) portTypes.remove(name);
	}

	public Service removeService(QName name) {
		return (Service) services.remove(name);
	}

	public void setDocumentBaseURI(String arg0) {

	}

	public void setDocumentationElement(Element arg0) {
	}

	public void setExtensionRegistry(ExtensionRegistry arg0) {
	}

	public void setQName(QName name) {
		// Calling getQName first replaces a null name with the label-derived one, so oldName is
		// never null and the event fires only on a real change.
		QName oldName = getQName();
		this.name = name;
		if ((oldName != null) && (!name.equals(oldName)))
			firePropertyChanged(this);
	}

	/**
	 * This method is overridden for the reason that the Definition element does
	 * not have a specific property to store the name attribute.
	 */
	public void reName(String name) {
		if (name == null)
			return;
		// Captures the old name before setQName overwrites it, so a real change fires both the
		// property and the rename events.
		QName qName = getQName();
		QName newQName = new QName(name);
		setQName(newQName);
		if (!newQName.equals(qName))
			fireChildRenamed(this);
	}

	/**
	 * The first assignment, made while the old value is null, fires nothing; later changes fire,
	 * including a change to null.
	 */
	public void setTargetNamespace(String targetNamespace) {
		String oldTargetNamespace = getTargetNamespace();
		this.targetNamespace = targetNamespace;
		if ((oldTargetNamespace != null)
				&& (!oldTargetNamespace.equals(targetNamespace)))
			firePropertyChanged(this);
	}

	/**
	 * Ignores anything that is not a TypesEx and fires no event; addTypes and removeTypes are the
	 * announcing paths.
	 */
	public void setTypes(Types types) {
		if (types instanceof TypesEx)
			this.types = (TypesEx) types;
	}

	/**
	 * Only fills an empty slot; once types exist, a further call is ignored until removeTypes
	 * clears the slot.
	 */
	public void addTypes(TypesEx types) {
		if (this.types == null) {
			setTypes(types);
			fireChildAdded(types);
		}
	}

	public void removeTypes(TypesEx types) {
		if (this.types == null)
			return;
		// Only the currently held types, compared with equals, can be removed; any other argument
		// leaves the slot intact.
		if (this.types.equals(types)) {
			this.types = null;
			fireChildRemoved(types);
		}
	}

	/**
	 * The name binding<n> has no colon, so StringToQName puts it in the namespace of the fixed
	 * default prefix; the caller must still pass the result to addBinding.
	 */
	public Binding createBinding() {
		BindingEx binding = new BindingEx();

		binding.setDefinitionEx(this);
		binding.setQName(StringToQName("binding" + (++BindingEx.timer)));

		return binding;
	}

	public BindingFault createBindingFault() {
		BindingFaultEx bindingFault = new BindingFaultEx();

		bindingFault.setDefinitionEx(this);
		// Draws on BindingEx.timer, the same counter as createBinding: after binding3, the next
		// fault is named fault4.
		bindingFault.setName("fault" + (++BindingEx.timer));

		return bindingFault;
	}

	public BindingInput createBindingInput() {
		BindingInputEx bindingInput = new BindingInputEx();

		bindingInput.setDefinitionEx(this);

		return bindingInput;
	}

	public BindingOperation createBindingOperation() {
		BindingOperationEx bindingOperation = new BindingOperationEx();

		bindingOperation.setDefinitionEx(this);
		bindingOperation
				.setName("operation" + (++BindingOperationEx.timer));

		return bindingOperation;
	}

	public BindingOutput createBindingOutput() {
		BindingOutputEx bindingOutput = new BindingOutputEx();

		bindingOutput.setDefinitionEx(this);

		return bindingOutput;
	}

	public Fault createFault() {
		FaultEx fault = new FaultEx();

		fault.setDefinitionEx(this);
		fault.setName("fault" + (++FaultEx.timer));

		return fault;
	}

	public Import createImport() {
		ImportEx eximpt = new ImportEx();

		eximpt.setDefinitionEx(this);

		return eximpt;
	}

	public Input createInput() {
		InputEx input = new InputEx();

		input.setDefinitionEx(this);

		return input;
	}

	public Message createMessage() {
		MessageEx message = new MessageEx();

		message.setDefinitionEx(this);
		message.setQName(StringToQName("message" + (++MessageEx.timer)));

		return message;
	}

	public Operation createOperation() {
		OperationEx operation = new OperationEx();

		operation.setDefinitionEx(this);
		// Example: a label name of op and a counter moving to 2 give op2.
		operation.setName(operation.getLabelName()
				+ (++OperationEx.timer));

		return operation;
	}

	public Output createOutput() {
		OutputEx output = new OutputEx();

		output.setDefinitionEx(this);

		return output;
	}

	public Part createPart() {
		PartEx part = new PartEx();

		part.setDefinitionEx(this);
		part.setName(part.getLabelName() + (++PartEx.timer));

		return part;
	}

	public Port createPort() {
		PortEx port = new PortEx();

		port.setDefinitionEx(this);
		port.setName(port.getLabelName() + (++PortEx.timer));

		return port;
	}

	public PortType createPortType() {
		PortTypeEx portType = new PortTypeEx();

		portType.setDefinitionEx(this);
		portType.setQName(StringToQName(portType.getLabelName()
				+ (++PortTypeEx.timer)));

		return portType;
	}

	public Service createService() {
		ServiceEx service = new ServiceEx();

		service.setDefinitionEx(this);
		service.setQName(StringToQName(service.getLabelName()
				+ (++ServiceEx.timer)));

		return service;
	}

	/**
	 * This factory and the extension-element factories after it only link the new object to this
	 * definition and assign no name.
	 */
	public SOAPAddress createSOAPAddress() {

		SOAPAddress SOAPAddr = new SOAPAddress();

		SOAPAddr.setDefinitionEx(this);

		return SOAPAddr;
	}

	public Types createTypes() {
		TypesEx types = new TypesEx();

		types.setDefinitionEx(this);

		return types;
	}

	public SchemaEx createSchema() {
		SchemaEx schema = new SchemaEx();

		schema.setDefinitionEx(this);

		return schema;
	}

	public ElementEx createElement() {
		ElementEx element = new ElementEx();

		element.setDefinitionEx(this);
		element.setName(element.getLabelName() + (++ElementEx.timer));

		return element;
	}

	public ComplexTypeEx createComplexType() {
		ComplexTypeEx complexType = new ComplexTypeEx();

		complexType.setDefinitionEx(this);
		complexType.setName(complexType.getLabelName()
				+ (++ComplexTypeEx.timer));

		return complexType;
	}

	public Combiner createCombiner(String combinerType) {
		Combiner combiner = new Combiner(combinerType);

		combiner.setDefinitionEx(this);

		return combiner;
	}

	public SimpleTypeEx createSimpleType() {
		SimpleTypeEx simpleType = new SimpleTypeEx();

		simpleType.setDefinitionEx(this);
		simpleType.setName(simpleType.getLabelName()
				+ (++SimpleTypeEx.timer));

		return simpleType;
	}

	public SOAPBinding createSOAPBinding() {
		SOAPBinding SOAPBind = new SOAPBinding();

		SOAPBind.setDefinitionEx(this);

		return SOAPBind;
	}

	public SOAPBody createSOAPBody() {
		SOAPBody SOAPBd = new SOAPBody();

		SOAPBd.setDefinitionEx(this);

		return SOAPBd;
	}

	public SOAPFault createSOAPFault() {
		SOAPFault SOAPFlt = new SOAPFault();

		SOAPFlt.setDefinitionEx(this);

		return SOAPFlt;
	}

	public SOAPHeader createSOAPHeader() {
		SOAPHeader SOAPHd = new SOAPHeader();

		SOAPHd.setDefinitionEx(this);

		return SOAPHd;
	}

	public SOAPOperation createSOAPOperation() {
		SOAPOperation SOAPOper = new SOAPOperation();

		SOAPOper.setDefinitionEx(this);

		return SOAPOper;
	}

	public HTTPAddress createHTTPAddress() {
		HTTPAddress HTTPAddr = new HTTPAddress();

		HTTPAddr.setDefinitionEx(this);

		return HTTPAddr;
	}

	public HTTPBinding createHTTPBinding() {
		HTTPBinding HTTPBind = new HTTPBinding();

		HTTPBind.setDefinitionEx(this);

		return HTTPBind;
	}

	public HTTPOperation createHTTPOperation() {
		HTTPOperation HTTPOper = new HTTPOperation();

		HTTPOper.setDefinitionEx(this);

		return HTTPOper;
	}

	public HTTPUrlEncoded createHTTPUrlEncoded() {
		HTTPUrlEncoded HTTPUrlEnc = new HTTPUrlEncoded();

		HTTPUrlEnc.setDefinitionEx(this);

		return HTTPUrlEnc;
	}

	public HTTPUrlReplacement createHTTPUrlReplacement() {
		HTTPUrlReplacement HTTPUrlRep = new HTTPUrlReplacement();

		HTTPUrlRep.setDefinitionEx(this);

		return HTTPUrlRep;
	}

	public MIMEContent createMIMEContent() {
		MIMEContent MIMECt = new MIMEContent();

		MIMECt.setDefinitionEx(this);

		return MIMECt;
	}

	public MIMEMultipartRelated createMIMEMultipartRelated() {
		MIMEMultipartRelated MIMEMltPtrlt = new MIMEMultipartRelated();

		MIMEMltPtrlt.setDefinitionEx(this);

		return MIMEMltPtrlt;
	}

	public MIMEPart createMIMEPart() {
		MIMEPart MIMEPt = new MIMEPart();

		MIMEPt.setDefinitionEx(this);

		return MIMEPt;
	}

	public MIMEXml createMIMEXml() {
		MIMEXml MIMEXt = new MIMEXml();

		MIMEXt.setDefinitionEx(this);

		return MIMEXt;
	}

	/**
	 * Returns the label name, which is independent of any QName set through setQName.
	 */
	public String getName() {
		return getLabelName();
	}

	public String getBindingType() {
		return bindingType;
	}

	public void setBindingType(String bindingType) {
		this.bindingType = bindingType;
	}

	/**
	 * Keeps the caller's map object itself, so later edits to that map change this definition
	 * without an event.
	 */
	public void setNamespaces(Map namespaces) {
		this.namespaces = namespaces;
		firePropertyChanged(this);
	}

	/**
	 * Example: with prefix tns bound to urn:a, the QName {urn:a}Order gives tns:Order; when the
	 * namespace is null or no prefix maps to it, the result is just Order.
	 */
	public String QNameToString(QName qName) {
		if (qName == null)
			return null;
		String qNameStr = "";

		if ((qName.getNamespaceURI() == null) || (qName.getNamespaceURI() == "")
				|| (getPrefix(qName.getNamespaceURI()) == null))
			qNameStr += "";
		else
			qNameStr += getPrefix(qName.getNamespaceURI()) + ":";
		qNameStr += qName.getLocalPart();
		return qNameStr;
	}

	/**
	 * Splits at the first colon, so a:b gives local part b in the namespace mapped to a. A string
	 * without a colon takes the namespace of the fixed default prefix. An unmapped prefix passes
	 * null, which QName turns into the empty namespace.
	 */
	public QName StringToQName(String qNameStr) {
		int index = qNameStr.indexOf(':');
		String prefix = null;
		String localPart = null;

		if (index != -1) {
			prefix = qNameStr.substring(0, index);
			localPart = qNameStr.substring(index + 1);
			return new QName(getNamespace(prefix), localPart);
		} else
			return new QName(getNamespace("toi"), qNameStr);
	}

}
