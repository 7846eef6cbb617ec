/*
 * Minimal javax.wsdl Input that holds only a message reference, which setMessage stores and
 * getMessage returns. Every other getter returns null or the empty string, and every other setter
 * discards its argument.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist;

import java.util.List;
import java.util.Map;

import javax.wsdl.Input;
import javax.wsdl.Message;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

public class InputImpl implements Input{	
    /**
     * Null until setMessage is called.
     */
    Message message;
    
	public Element getDocumentationElement() {
		return null;
	}

	public Message getMessage() {
		return this.message;
	}

	public String getName() {
		return "";
	}

	public void setDocumentationElement(Element docElement) {		
	}
	
	public void setMessage(Message message) {
		this.message = message; 		
	}

	public void setName(String name) {		
	}

	public Object getExtensionAttribute(QName name) {
		return null;
	}

	public Map getExtensionAttributes() {
		return null;
	}

	public List getNativeAttributeNames() {
		return null;
	}

	public void setExtensionAttribute(QName name, Object value) {		
	}
}
