/*
 * Represents an operation fault that refers to a MessageEx and belongs to an OperationEx, whose
 * fault map is keyed by fault name. The name and message setters fire property-change events only
 * when the value changes. reName also re-keys the fault in the owning operation's map.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

import java.util.List;
import java.util.Map;

import javax.wsdl.Fault;
import javax.wsdl.Message;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

public class FaultEx extends WSDLLabel implements Fault {
	/**
	 * A static counter that DefinitionEx.createFault advances to number default names.
	 */
	public static int timer = 0;

	private MessageEx messageEx = null;

	private String name = null;

	OperationEx operationEx = null;

	public static final String ATT_NAME = "name";

	public static final String ATT_MESSAGE = "message";

	public FaultEx() {
		super();
	}

	public Element getDocumentationElement() {
		return null;
	}

	public Message getMessage() {
		return messageEx;
	}

	public void setDocumentationElement(Element arg0) {
		return;
	}

	/**
	 * Ignores messages that are not a MessageEx, and fires only when the message differs by
	 * equals.
	 */
	public void setMessage(Message msg) {
		if (msg instanceof MessageEx) {
			if ((messageEx == null) || (messageEx.equals(msg) == false)) {
				messageEx = (MessageEx) msg;
				this.firePropertyChanged(this);
			}
		}
	}

	public void setName(String value) {

		if ((name == null) || (name.equals(value) == false)) {
			name = value;
			firePropertyChanged(this);
		}
	}

	/**
	 * Falls back to the label name on first access and caches it.
	 */
	public String getName() {
		if (name == null)
			name = getLabelName();
		return name;
	}

	public void reName(String value) {
		if (value == null)
			return;
		String oldName = getName();
		// Needs setOperationEx to have been called, because the fault is re-keyed in that
		// operation's map; for example, renaming f1 to f2 removes key f1 and maps f2 to this
		// fault.
		if ((value.equals(oldName) == false)) {
			setName(value);
			(operationEx.getFaults()).remove(oldName);
			(operationEx.getFaults()).put(value, this);
			fireChildRenamed(this);
		}
	}

	public OperationEx getOperationEx() {
		return operationEx;
	}

	public void setOperationEx(OperationEx operationEx) {
		this.operationEx = operationEx;
	}

	public Object getExtensionAttribute(QName arg0) {
		return null;
	}

	/**
	 * Extension attributes are not kept: these getters return null and the setter stores nothing.
	 */
	public Map getExtensionAttributes() {
		return null;
	}

	public List getNativeAttributeNames() {
		return null;
	}

	public void setExtensionAttribute(QName arg0, Object arg1) {

	}

}
