/*
 * Abstract base for the labels of the editable WSDL model: it keeps a lazily built property map,
 * the owning definition, a cached element name and two listener lists. Subclasses call the
 * protected fire methods when they gain or lose a child, are renamed or change a property. Each
 * fire method first notifies the label's own listeners. For labels other than the definition
 * itself, add, remove and property events are then forwarded to any WSDLWriter registered on the
 * owning definition, so setDefinitionEx must be called before such a label fires.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.listeners.IDeriveLabelListener;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.listeners.IPropertyListener;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.util.WSDLWriter;

// 图形化(可编程化)WSDL ———— WSDL标签
public abstract class WSDLLabel {
	
	// Definition
	public static final String DEFINITION 			= "definitions";
	public static final String IMPORT				= "import";
	// Type
	public static final String TYPES 				= "types";
	public static final String SCHEMA				= "schema";
	public static final String ELEMENT				= "element";
	public static final String COMPLEX_TYPE			= "comlexType";
	public static final String SIMPLE_TYPE			= "simpleType";
	// Combination
	public static final String COMB_ALL				= "all";
	public static final String COMB_SEQ				= "sequence";
	public static final String COMB_CHOICE			= "choice";
	// Message
	public static final String MESSAGE 				= "message";
	public static final String PART					= "part";
	// PortType
	public static final String PORTTYPE				= "portType";
	public static final String OPERATION			= "operation";
	public static final String INPUT				= "input";
	public static final String OUTPUT				= "output";
	public static final String FAULT				= "fault";
	// Binding
	public static final String BINDING				= "binding";
	/**
	 * The binding names reuse the same strings as the port-type ones, so a label name alone cannot
	 * tell a binding operation, input, output or fault from its port-type counterpart.
	 */
	public static final String BINDING_OPERATION	= "operation";
	public static final String BINDING_INPUT		= "input";
	public static final String BINDING_OUTPUT		= "output";
	public static final String BINDING_FAULT		= "fault";
	// Service
	public static final String SERVICE				= "service";
	public static final String PORT					= "port";
	// WSDL SOAP Extensibility Elements prefix: soap
	public static final String SOAP_ADDR			= "soap:address";
	/**
	 * The extension names keep their prefix inside the string itself, so getLabelName returns for
	 * example the full prefixed name rather than a bare local name.
	 */
	public static final String SOAP_BINDING			= "soap:binding";
	public static final String SOAP_BODY			= "soap:body";
	public static final String SOAP_FAULT			= "soap:fault";
	public static final String SOAP_HEAD			= "soap:header";
	public static final String SOAP_OPER			= "soap:operation";
	// WSDL HTTP Extensibility Elements prefix: http
	public static final String HTTP_ADDR			= "http:address";
	public static final String HTTP_BINDING			= "http:binding";
	public static final String HTTP_OPER			= "http:operation";
	public static final String HTTP_URLENC			= "http:urlEncoded";
	public static final String HTTP_URLREP			= "http:urlReplacement";
	// WSDL MIME Extensibility Elements prefix: mime
	public static final String MIME_CONTENT			= "mime:content";
	public static final String MIME_MUL				= "mime:multipartRelated";
	public static final String MIME_PART			= "mime:part";
	public static final String MIME_XML				= "mime:mimeXml";
	
	// 图形化标签属性表
	Map properties = null;
	// 与WSDL标签关联的 定义的 可编程化扩展组件
	protected DefinitionEx definitionEx;
	// 标签名, 首次读取时按具体类型确定
	protected String labelName;
	
	// listeners for demonsion's property change
	Collection propertyListeners = new Vector();
	
	// listeners for label's derive: (add/remove) and (rename)
	Collection deriveLabelListeners = new Vector();
	
	public WSDLLabel() {
	}
	
	/**
	 * The map is created on first request, so this never returns null and every later call returns
	 * that same map.
	 */
	public Map getProperties() {
		if(properties == null)
			properties = new HashMap();
		return properties;
	}
	
	public DefinitionEx getDefinitionEx() {
		return definitionEx;
	}
	/**
	 * Every fire method reads the definition's listener lists through getDefinitionEx for any
	 * label that is not a DefinitionEx, so this must be set before such a label adds, removes or
	 * changes anything.
	 */
	public void setDefinitionEx(DefinitionEx definitionEx) {
		this.definitionEx = definitionEx;
	}
	
	public String getLabelName() {

        // The name is resolved once and cached; if no branch matches it stays null and the whole
        // chain runs again on the next call.
        if(labelName == null)
        {
        	// The instanceof checks run top to bottom and the first match wins. A Combiner takes
        	// its name from getKind at the first call only, so a later change of kind is not
        	// reflected in the cached name.
        	if (this instanceof DefinitionEx)
				labelName = DEFINITION;
			else if (this instanceof ImportEx)
				labelName = IMPORT;
			else if (this instanceof TypesEx)
				labelName = TYPES;
			else if (this instanceof SchemaEx)
				labelName = SCHEMA;
			else if (this instanceof ComplexTypeEx)
				labelName = "complexType";
			else if (this instanceof SimpleTypeEx)
				labelName = SIMPLE_TYPE;
			else if (this instanceof ElementEx)
				labelName = ELEMENT;
			else if (this instanceof Combiner)
				labelName = ((Combiner)this).getKind();
			else if (this instanceof MessageEx)
				labelName = MESSAGE;
			else if (this instanceof PartEx)
		        labelName = PART;
			else if (this instanceof PortTypeEx)
		        labelName = PORTTYPE;
			else if (this instanceof OperationEx)
		        labelName = OPERATION;
			else if (this instanceof InputEx)
	            labelName = INPUT;
			else if (this instanceof OutputEx)
	            labelName = OUTPUT;
			else if (this instanceof FaultEx)
	            labelName = FAULT;
			else if (this instanceof BindingEx)
	            labelName = BINDING;
			else if (this instanceof BindingOperationEx)
	            labelName = BINDING_OPERATION;
			else if (this instanceof BindingFaultEx)
	            labelName = BINDING_FAULT;
			else if (this instanceof BindingInputEx)
				labelName = BINDING_INPUT;
			else if (this instanceof BindingOutputEx)
				labelName = BINDING_OUTPUT;
			else if (this instanceof ServiceEx)
				labelName = SERVICE;
			else if (this instanceof PortEx)
	            labelName = PORT;
			else if (this instanceof SOAPAddress)
				labelName = SOAP_ADDR;
			else if (this instanceof SOAPBinding)
				labelName = SOAP_BINDING;
			else if (this instanceof SOAPBody)
	            labelName = SOAP_BODY;
			else if (this instanceof SOAPFault)
				labelName = SOAP_FAULT; 
			else if (this instanceof SOAPHeader)
				labelName = SOAP_HEAD; 
			else if (this instanceof SOAPOperation)
	            labelName = SOAP_OPER; 
			else if (this instanceof HTTPAddress)
				labelName = HTTP_ADDR;
			else if (this instanceof HTTPBinding)
				labelName = HTTP_BINDING;
			else if (this instanceof HTTPOperation)
	            labelName = HTTP_OPER; 
			else if (this instanceof HTTPUrlEncoded)
	            labelName = HTTP_URLENC; 
			else if (this instanceof HTTPUrlReplacement)
	            labelName = HTTP_URLREP; 
			else if (this instanceof MIMEContent)
	            labelName = MIME_CONTENT; 
			else if (this instanceof MIMEMultipartRelated)
	            labelName = MIME_MUL; 
			else if (this instanceof MIMEPart)
				labelName = MIME_PART;
			else if (this instanceof MIMEXml)
	            labelName = MIME_XML; 
        }
    
        return labelName;
    }
	
	/**
	 * Each subclass supplies its own name; MyTreeNode uses it as the text of the node it shows.
	 */
	public abstract String getName();
	
	// 添加 属性变化的侦听器 方法
	public boolean addIPropertyListener(IPropertyListener listener) {
		// Listeners are kept in a Vector, so adding always returns true and the same listener
		// added twice is called twice; removing takes out one occurrence and returns false if
		// there was none.
		return propertyListeners.add(listener);
	}
	
	// 移除 属性变化的侦听器 方法
	public boolean removeIPropertyListener(IPropertyListener listener) {
		return propertyListeners.remove(listener);
	}	

	// 添加 关联标签变化的侦听器 方法
	public boolean addIDeriveLabelListeners(IDeriveLabelListener listener) {
		return deriveLabelListeners.add(listener);
	}
	
	// 移除 关联标签变化的侦听器 方法
	public boolean removeIDeriveLabelListeners(IDeriveLabelListener listener) {
		return deriveLabelListeners.remove(listener);
	}
	
	/**
	 * Tells this label's own derive listeners about the new child, then the WSDLWriter listeners
	 * of the owning definition.
	 */
	protected void fireChildAdded(WSDLLabel newChild) {

		for (Object label : deriveLabelListeners) {
			((IDeriveLabelListener)label).childAdded(newChild);
		}
		
		// A DefinitionEx skips the second pass because its own listeners were already reached in
		// the loop above, so its writer is not called twice.
		if(!(this instanceof DefinitionEx))
		{
			for (Object label1 : getDefinitionEx().deriveLabelListeners) {
				// Only WSDLWriter listeners of the definition are forwarded to; other listeners on
				// the definition, such as its tree node, hear only about its direct children.
				if(label1 instanceof WSDLWriter )
					((WSDLWriter)label1).childAdded(newChild);
			}		
		}
	}
	
	protected void fireChildRemoved(WSDLLabel oldChild) {	

		for (Object listener:deriveLabelListeners) 
			((IDeriveLabelListener)listener).childRemoved(oldChild);
		
		if(!(this instanceof DefinitionEx))
		{
			for (Object label2 : getDefinitionEx().deriveLabelListeners) {
				if(label2 instanceof WSDLWriter )
					((WSDLWriter)label2).childRemoved(oldChild);
			}		
		}
	}	
	
	/**
	 * A rename reaches only this label's own listeners; nothing is forwarded to the definition's
	 * writer.
	 */
	protected void fireChildRenamed(WSDLLabel wsdlLabel) {
		
		for (Object label1 : deriveLabelListeners) {
			((IDeriveLabelListener)label1).lableRenamed(wsdlLabel);
		}
	}	
	
	// 激发 属性变化的 方法
	protected void firePropertyChanged(WSDLLabel wsdlLabel) 
	{		
		// Property listeners on this label are called first; for a non-definition label, the
		// WSDLWriter listeners among the definition's property listeners are called after them.
		for(Object listener:propertyListeners)
			((IPropertyListener)listener).propertyChanged(wsdlLabel);
		
		if(!(this instanceof DefinitionEx))
		{
			for (Object label1 : getDefinitionEx().propertyListeners) {
				if(label1 instanceof WSDLWriter )
					((IPropertyListener)label1).propertyChanged(wsdlLabel);
			}		
		}
	}	
	
	
}
