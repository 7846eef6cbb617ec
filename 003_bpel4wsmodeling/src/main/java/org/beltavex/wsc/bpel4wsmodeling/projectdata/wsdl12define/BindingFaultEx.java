/*
 * Editable binding fault that is also a WSDLLabel, keeping a name, extensibility elements and
 * links to its BindingOperationEx and FaultEx. Adding or removing an ExtensibilityElementEx and
 * changing the name fire events, while the two links are set without any event.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.wsdl.BindingFault;
import javax.wsdl.extensions.ExtensibilityElement;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

public class BindingFaultEx extends WSDLLabel implements IDerivedLabel, BindingFault{	
	public static int timer = 0;
	String name;
	List extensibilityElements = new Vector();

	BindingOperationEx bindingOperationEx = null;
	FaultEx faultEx = null;
	
	/**
	 * Always false; extensibility elements are added through addExtensibilityElement.
	 */
	public boolean addChild(WSDLLabel child) {
		return false;
	}
	
	public boolean removeChild(WSDLLabel child) {
		if(child instanceof ExtensibilityElementEx){
			this.removeExtensibilityElement((ExtensibilityElementEx)child);
			return true;
		} 
		return false;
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

	public Element getDocumentationElement() {
		return null;
	}

	public List getExtensibilityElements() {
		return this.extensibilityElements;
	}

	public void setDocumentationElement(Element documentationElement) {}

	public static String ATT_NAME = "name";
	/**
	 * Falls back to the label name while no name is set and caches it, so later label changes are
	 * not seen here.
	 */
	public String getName() {			
		if(this.name == null){
			this.name = this.getLabelName();
		}
		return this.name;
	}

	/**
	 * Fires a property change only when the name differs; while no name is stored, any call fires,
	 * even with null.
	 */
	public void setName(String name) {
		if(this.name == null || !this.name.equals(name)){
			this.name = name;
			this.firePropertyChanged(this);
		}	
	}
	
	/**
	 * Calls getName first, so an unset name is taken from the label before comparing. A differing
	 * name fires a property change and then a rename event.
	 */
	public void reName(String name) {
		if(name == null) return;
		if(!name.equals(this.getName())){
			this.setName(name);			
			this.fireChildRenamed(this);			
		}
	}

	public BindingOperationEx getBindingOperationEx() {
		return this.bindingOperationEx;
	}

	public void setBindingOperationEx(BindingOperationEx bindingOperationEx) {
		this.bindingOperationEx = bindingOperationEx;
	}

	public FaultEx getFaultEx() {
		return this.faultEx;
	}

	public void setFaultEx(FaultEx faultEx) {
		this.faultEx = faultEx;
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
