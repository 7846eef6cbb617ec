/*
 * Minimal javax.wsdl Message that keeps only its qualified name. Parts, documentation and
 * extension attributes are not stored, so their getters return null, and isUndefined always
 * returns false whatever setUndefined was given.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist;

import java.util.List;
import java.util.Map;

import javax.wsdl.Message;
import javax.wsdl.Part;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

public class MessageImpl implements Message{
    QName qname;

	public void addPart(Part part) {		
	}

	public Element getDocumentationElement() {		
		return null;
	}

	public List getOrderedParts(List partOrder) {		
		return null;
	}

	public Part getPart(String name) {		
		return null;
	}

	public Map getParts() {		
		return null;
	}

	public QName getQName() {
		return this.qname;
	}

	public boolean isUndefined() {
		return false;
	}

	public void setDocumentationElement(Element docElement) {						
	}

	public void setQName(QName qname) {
		this.qname = qname;		
	}

	public void setUndefined(boolean undefined) {			
	}

	/**
	 * Builds namespace:local and leaves out the namespace and colon when the namespace is null or
	 * empty. For example, namespace urn:a with local part Order gives urn:a:Order, while no
	 * namespace gives Order. setQName must have been called first.
	 */
	public String toString(){
	    String ns = ""; 
        
        if (this.qname.getNamespaceURI() != null && !"".equals(this.qname.getNamespaceURI())){
            ns = this.qname.getNamespaceURI() + ":"; 
        }

        return ns + this.qname.getLocalPart();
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
