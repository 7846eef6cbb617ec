/*
 * Implements the WSDL Output interface as a holder for one message; its name is always empty and
 * setName stores nothing.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.plinktype;

import javax.wsdl.Message;
import javax.wsdl.Output;

import org.w3c.dom.Element;

/**
 * Output implementation class for WSDLDefinition
 * 
 * 
 *
 */
public class OutputImpl implements Output {

	Message message;
	
	public OutputImpl(){
		
	}
	
	/**
	 * Unsupported
	 */
	@Override
	public Element getDocumentationElement() {
		return null;
	}

	@Override
	public Message getMessage() {
		return message;
	}

	/**
	 * When outputs are compared by name, as in PortTypeImpl.getOperation, this one matches only an
	 * empty string.
	 */
	@Override
	public String getName() {
		return "";
	}

	/**
	 * Unsupported
	 */
	@Override
	public void setDocumentationElement(Element element) {
	}

	@Override
	public void setMessage(Message message) {
		this.message = message;
	}

	/**
	 * Unsupported
	 */
	@Override
	public void setName(String name) {
	}

}
