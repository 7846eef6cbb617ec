/*
 * Models a WSDL service port holding a name, a BindingEx and a list of extensibility elements such
 * as a SOAP address. Elements of any ExtensibilityElement type are stored, but child events fire
 * only for ExtensibilityElementEx labels, and removeChild accepts only those. The name is lazily
 * taken from the label and changed through reName.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.wsdl.Binding;
import javax.wsdl.Port;
import javax.wsdl.extensions.ExtensibilityElement;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

public class PortEx extends WSDLLabel implements IDerivedLabel, Port {
	public static int timer = 0;
	
	private String name = null;
	
	private BindingEx bindingEx = null;
	
	private List extensibilityElements = new Vector();
	
	public static final String ATT_NAME = "name";
	public static final String ATT_BINDING = "binding";
	
	
	/**
	 * Always false; elements are added through addExtensibilityElement instead.
	 */
	public boolean addChild(WSDLLabel wsdlLabel) {
		return false;
	}

	public boolean removeChild(WSDLLabel wsdlLabel) {
		if(wsdlLabel instanceof ExtensibilityElementEx){
			removeExtensibilityElement((ExtensibilityElement)wsdlLabel);
			return true;
		}
		return false;
	}
	
	public void addExtensibilityElement(ExtensibilityElement ex){
		extensibilityElements.add(ex);
		if(ex instanceof ExtensibilityElementEx){
			fireChildAdded((ExtensibilityElementEx)ex);
		}
	}
	
	public void removeExtensibilityElement(ExtensibilityElement ex){
		extensibilityElements.remove(ex);
		if(ex instanceof ExtensibilityElementEx){
			fireChildRemoved((ExtensibilityElementEx)ex);
		}
	}
	
	public Binding getBinding() {
		return bindingEx;
	}
	public Element getDocumentationElement() {
		return null;
	}
	public List getExtensibilityElements() {
		return extensibilityElements;
	}
	public void setBinding(Binding b) {
		// A binding that is not a BindingEx is ignored and the previous binding kept; no event is
		// fired either way.
		if(b instanceof BindingEx){
			bindingEx = (BindingEx)b;
		}
	}

	public void setDocumentationElement(Element arg0) {
		
	}
	public String getName() {
		if(name==null){
			name = getLabelName();
		}
		return name;
	}
	public void setName(String name) {
		// No event here; reName fires child-renamed, and only when the name differs.
		this.name = name;
	}
	public void reName(String name) {
		if(name==null){
			return;
		}else {
			String oldName = getName();
			setName(name);
			// setName has already run, so the comparison uses the name read beforehand.
			if(!name.equals(oldName)){
				fireChildRenamed(this);
			}
		}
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
