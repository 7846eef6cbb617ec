package org.beltavex.wsc.bpel4wsmodeling.projectdata.plinktype;

import javax.wsdl.Input;
import javax.wsdl.Message;

import org.w3c.dom.Element;

/**
 * The implementation of wsdl "Input" interface
 * 
 *
 */
public class InputImpl implements Input {

    /**
     * Message of this input
     */
    Message message;

    /**
     * Unsupported operation
     */
	@Override
	public Element getDocumentationElement() {
		return null;
	}

	/**
	 * Get message
	 */
	@Override
	public Message getMessage() {
		// Null until setMessage is called.
		return message;
	}

	/**
	 * @return "" because its name does not exist
	 */
	@Override
	public String getName() {
		// Always "", never null, so PortTypeImpl.getOperation matches an operation holding this
		// input only when inputName is "", not null.
		return "";
	}

	/**
	 * Unsupported operation
	 */
	@Override
	public void setDocumentationElement(Element element) {
		
	}

	/**
	 * Set message
	 */
	@Override
	public void setMessage(Message message) {
		this.message = message;
	}

	/**
	 * Unsupported operation
	 */
	@Override
	public void setName(String name) {
		
	}

}
