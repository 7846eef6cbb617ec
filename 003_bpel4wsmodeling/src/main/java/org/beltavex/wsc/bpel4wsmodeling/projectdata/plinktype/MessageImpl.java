/*
 * Implements the WSDL Message interface as a light holder whose only stored state is a qualified
 * name, set through setQName and read back through getQName; part, documentation and
 * undefined-flag calls keep nothing and return null or false.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.plinktype;

import java.util.List;
import java.util.Map;

import javax.wsdl.Message;
import javax.wsdl.Part;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

public class MessageImpl implements Message {

    /**
     * Stays null until setQName is called.
     */
    QName qname;
	@Override
	public void addPart(Part part) {
	  // Parts are dropped, so getPart, getParts and getOrderedParts have nothing to return.
	  return;	
	}

	/**
	 * Unsupported Operation
	 * 
	 */
	@Override
	public Element getDocumentationElement() {
		return null;
	}

	@Override
	public List getOrderedParts(List partOrder) {
		return null;
	}

	@Override
	public Part getPart(String name) {
		return null;
	}

	@Override
	public Map getParts() {
		return null;
	}

	@Override
	public QName getQName() {
		return qname;
	}

	/**
	 * Unsupported Operation
	 */
	@Override
	public boolean isUndefined() {
		return false;
	}

	/**
	 * Unsupported Operation
	 */
	@Override
	public void setDocumentationElement(Element element) {
		return;
	}

	@Override
	public void setQName(QName qName) {
		qname = qName;	
	}

	/**
	 * Unsupported Operation
	 */
	@Override
	public void setUndefined(boolean undefined) {
		return;
	}

}
