/*
 * Editable WSDL binding that is also a WSDLLabel, so changes to its parts fire events. Binding
 * operations and extensibility elements live in two lists, and only the Ex subtypes trigger add or
 * remove events. The QName is derived lazily from the label name through definitionEx and cached,
 * and reName keeps definitionEx.bindings keyed by the current name.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.wsdl.Binding;
import javax.wsdl.BindingOperation;
import javax.wsdl.PortType;
import javax.wsdl.extensions.ExtensibilityElement;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

public class BindingEx extends WSDLLabel implements IDerivedLabel, Binding{
	public static int timer = 0;
	
	QName name = null;
	PortTypeEx portTypeEx = null;
	List bindingOperations = new Vector();
	List extensibilityElements = new Vector();
	private Binding binding;
	
	public BindingEx(){}
	
	public BindingEx(Binding binding) {
         this.binding = binding;
	}

	/**
	 * Always refuses; children enter only through addBindingOperation and addExtensibilityElement.
	 */
	public boolean addChild(WSDLLabel child) {
		return false;
	}
	
	/**
	 * Returns true for a BindingOperationEx or ExtensibilityElementEx child, which is removed from
	 * its list with a removal event, and false for any other label.
	 */
	public boolean removeChild(WSDLLabel child) {
		if(child instanceof BindingOperationEx){
			this.removeBindingOperation((BindingOperation)child);
			return true;
		} else if(child instanceof ExtensibilityElementEx){
			this.removeExtensibilityElement((ExtensibilityElement)child);
			return true;
		} 
		return false;
	}
	
	public Binding getBinding() {		
		return binding;
	}

	public void setBinding(Binding binding) {
		this.binding = binding;
	}

	public final static String ATT_NAME = "name";
	public final static String ATT_TYPE = "type";
	
	public void addBindingOperation(BindingOperation bindingOperation) {
		this.bindingOperations.add(bindingOperation);		
		if(bindingOperation instanceof BindingOperationEx){
			this.fireChildAdded((BindingOperationEx)bindingOperation);
		}
	}

	public void removeBindingOperation(BindingOperation bindingOperation){
		this.bindingOperations.remove(bindingOperation);
		if(bindingOperation instanceof BindingOperationEx){
			this.fireChildRemoved((BindingOperationEx)bindingOperation);
		}		
	}
	
	public void addExtensibilityElement(ExtensibilityElement ee) {
		this.extensibilityElements.add(ee);		
		if(ee instanceof ExtensibilityElementEx){
			this.fireChildAdded((ExtensibilityElementEx)ee);
		}
	}
	
	public void removeExtensibilityElement(ExtensibilityElement ee){
		this.extensibilityElements.remove(ee);	
		if(ee instanceof ExtensibilityElementEx){
			this.fireChildRemoved((ExtensibilityElementEx)ee);
		}		
	}

	/**
	 * The first operation whose name equals name decides the result. If a given input or output
	 * name differs from that operation's non-null binding input or output, the method returns null
	 * without looking at later entries. For example, with op1(input in1) listed before another
	 * op1, asking for op1, in2, null returns null.
	 */
	public BindingOperation getBindingOperation(String name, String inputName, String outputName) {
		for(BindingOperationEx bop : (List<BindingOperationEx>)this.bindingOperations){
			if(bop.getName().equals(name)){
				if(inputName!=null && bop.getBindingInput()!=null && !bop.getBindingInput().getName().equals(inputName)){
					return null;
				}
				if(outputName!=null && bop.getBindingOutput()!=null && !bop.getBindingOutput().getName().equals(outputName)){
					return null;
				}
				return bop;
			}
		}
		return null;
	}

	public List getBindingOperations() {
		return this.bindingOperations;
	}

	public Element getDocumentationElement() {
		return null;
	}

	public List getExtensibilityElements() {
		return this.extensibilityElements;
	}

	public PortType getPortType() {
		return this.portTypeEx;
	}

	/**
	 * The label name is read only while no QName is set; after that the cached value is reused.
	 */
	public QName getQName() {
		if(this.name == null){
			this.name = definitionEx.StringToQName(this.getLabelName());
		}
		return this.name;
	}

	public boolean isUndefined() {
		return false;
	}

	public void setDocumentationElement(Element documentationElement) {
		
	}

	/**
	 * Only a PortTypeEx is accepted, so any other PortType, or null, leaves the field unchanged.
	 * An event fires only when the new port type differs by equals from the current one.
	 */
	public void setPortType(PortType portType) {
		if(portType instanceof PortTypeEx){
			if( ( this.portTypeEx == null ) || ( !this.portTypeEx.equals( (PortTypeEx)portType ) ) ){
				this.portTypeEx = (PortTypeEx)portType;
				this.firePropertyChanged(this);
			}
		}		
	}

	public void setQName(QName qname) {
		this.name = qname;		
		this.firePropertyChanged(this);
	}
	
	/**
	 * The old QName must be read before setQName so its definitionEx.bindings entry can be removed
	 * and the binding re-stored under the new key. A null or unchanged name does nothing;
	 * otherwise a property change and then a rename event fire.
	 */
	public void reName(String name) {
		if(name == null) return;
		QName oldQName = this.getQName();
		QName newQName = definitionEx.StringToQName(name);
		if(!newQName.equals(oldQName)){
			this.setQName(newQName);
			definitionEx.bindings.remove(oldQName);
			definitionEx.bindings.put(newQName, this);
			this.fireChildRenamed(this);			
		}
	}

	public void setUndefined(boolean undefined){}

	public String getName() {
		return this.definitionEx.QNameToString( this.getQName() );	
	}

	public Object getExtensionAttribute(QName name){
		return null;
	}
	public Map getExtensionAttributes(){
		return null;
	}
	public List getNativeAttributeNames(){
		return null;
	}
	public void setExtensionAttribute(QName name, Object value){
	}
}
