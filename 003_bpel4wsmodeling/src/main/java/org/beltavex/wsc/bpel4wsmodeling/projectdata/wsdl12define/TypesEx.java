/*
 * Wraps a WSDL Types section, optionally holding the parsed one, and keeps its own list of
 * extensibility elements such as schemas. Adding or removing an element fires child events only
 * for ExtensibilityElementEx instances, and removeChild routes SchemaEx children to
 * removeExtensibilityElement.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.wsdl.Types;
import javax.wsdl.extensions.ExtensibilityElement;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

public class TypesEx extends WSDLLabel implements IDerivedLabel,Types{
	Types types;
	private List extensibilityElements = new Vector();
	
	public TypesEx(Types types){
		super();
		this.types = types;
	}
	
	public TypesEx(){
		super();
	}
		
	public boolean addChild(WSDLLabel child){
			return false;
	}
	
	public boolean removeChild(WSDLLabel child){
		if(child instanceof SchemaEx) {
			removeExtensibilityElement(((SchemaEx) child));
		}
		return false;
	}
	
	public Types getTypes() {
		return types;
	}
	public void setTypes(Types types) {
		this.types = types;
	}
	
	public void addExtensibilityElement(ExtensibilityElement extElement){
		extensibilityElements.add(extElement);
		if(extElement instanceof ExtensibilityElementEx) {
			fireChildAdded((ExtensibilityElementEx)extElement);
		}
	}
	public void removeExtensibilityElement(ExtensibilityElement extElement){
		// The event fires only when the list held the element, so removing an absent one changes
		// nothing and stays silent.
		if(extensibilityElements.remove(extElement))
			if(extElement instanceof ExtensibilityElementEx) {
				fireChildRemoved((ExtensibilityElementEx)extElement);
			}
	}
	public Element getDocumentationElement() {
		return null;
	}
	public List getExtensibilityElements() {
		// Returns the field's own list, so changes made through it bypass the child events.
		return extensibilityElements;
	}
	public void setDocumentationElement(Element e) {
	}

	@Override
	public String getName() {
		return getLabelName();
	}

	public Object getExtensionAttribute(QName arg0) {
		return null;
	}

	public Map getExtensionAttributes() {
		return null;
	}

	public List getNativeAttributeNames() {
		return null;
	}

	public void setExtensionAttribute(QName arg0, Object arg1) {
	}
}
