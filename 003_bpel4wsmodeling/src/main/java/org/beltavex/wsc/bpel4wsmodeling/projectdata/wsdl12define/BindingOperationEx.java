/*
 * Models one operation of a WSDL binding as a node in a label tree. It holds at most one input and
 * one output, a map of faults keyed by name, and a list of extensibility elements. Each add method
 * stores the child and then calls fireChildAdded, and each remove method clears it and calls
 * fireChildRemoved; removeChild routes by runtime type to those removers, while addChild always
 * refuses. The name is copied lazily from the label name. Documentation and extension attributes
 * are not kept: their getters return null and their setters do nothing.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.wsdl.BindingFault;
import javax.wsdl.BindingInput;
import javax.wsdl.BindingOperation;
import javax.wsdl.BindingOutput;
import javax.wsdl.Operation;
import javax.wsdl.extensions.ExtensibilityElement;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

/**
 * 
 * SoapBinding Operation Component Description:<br>
 * 
 * This component defines an operation of a Web service and binds it with
 * protocol.<br>
 * 
 */
public class BindingOperationEx extends WSDLLabel implements IDerivedLabel,
		BindingOperation {

	public static int timer = 0;

	String name = null;

	OperationEx operationEx = null;

	Map bindingFaults = new HashMap();

	BindingInputEx bindingInputEx = null;

	BindingOutputEx bindingOutputEx = null;

	List extensibilityElements = new Vector();

	public static final String ATT_NAME = "name";

	/**
	 * Always returns false; children are attached through the typed add methods below instead.
	 */
	public boolean addChild(WSDLLabel label) {
		return false;
	}

	/**
	 * Returns true whenever a typed remover ran, even if that remover found no matching child and
	 * changed nothing.
	 */
	public boolean removeChild(WSDLLabel label) {
		if (label instanceof BindingFaultEx)
			removeBindingFault((BindingFault) label);
		else if (label instanceof BindingInputEx)
			removeBindingInput((BindingInputEx) label);
		else if (label instanceof BindingOutputEx)
			removeBindingOutput((BindingOutputEx) label);
		else if (label instanceof ExtensibilityElementEx)
			removeExtensibilityElement((ExtensibilityElement) label);
		else
			return false;
		return true;
	}

	/**
	 * Only BindingFaultEx instances are stored; other BindingFault objects are ignored. Faults are
	 * keyed by getName(), so a second fault with the same name replaces the first in the map,
	 * though both raise added events.
	 */
	public void addBindingFault(BindingFault fault) {
		if (fault instanceof BindingFaultEx) {
			BindingFaultEx aBindingFaultEx = (BindingFaultEx) fault;
			bindingFaults.put(aBindingFaultEx.getName(), fault);
			((BindingFaultEx) fault).setBindingOperationEx(this);
			fireChildAdded(aBindingFaultEx);
		}
	}

	public void removeBindingFault(BindingFault fault) {
		// The entry holding this instance is removed; if none holds it, whichever fault holds this
		// name is dropped.
		if (!bindingFaults.values().remove(fault))
			bindingFaults.remove(fault.getName());
		// The removed event fires for any BindingFaultEx argument, whether or not an entry was
		// found.
		if (fault instanceof BindingFaultEx)
			fireChildRemoved((BindingFaultEx) fault);
	}

	public void addExtensibilityElement(ExtensibilityElement element) {
		// Any element is appended, duplicates included; only ExtensibilityElementEx instances
		// raise an added event.
		this.extensibilityElements.add(element);
		if (element instanceof ExtensibilityElementEx)
			fireChildAdded((ExtensibilityElementEx) element);
	}

	public void removeExtensibilityElement(ExtensibilityElement element) {
		this.extensibilityElements.remove(element);
		if (element instanceof ExtensibilityElementEx)
			fireChildRemoved((ExtensibilityElementEx) element);
	}

	public BindingFault getBindingFault(String name) {
		return (BindingFault) bindingFaults.get(name);
	}

	/**
	 * Returns the live map keyed by fault name; changes made through it fire no events.
	 */
	public Map getBindingFaults() {
		return bindingFaults;
	}

	public BindingInput getBindingInput() {
		return bindingInputEx;
	}

	public BindingOutput getBindingOutput() {
		return bindingOutputEx;
	}

	public Element getDocumentationElement() {
		return null;
	}

	public List getExtensibilityElements() {
		return extensibilityElements;
	}

	public Operation getOperation() {
		return operationEx;
	}

	/**
	 * Casts without a check, so an input that is not a BindingInputEx throws ClassCastException;
	 * null clears the slot. No event fires here.
	 */
	public void setBindingInput(BindingInput bindingInput) {
		this.bindingInputEx = (BindingInputEx) bindingInput;
	}

	public void addBindingInput(BindingInputEx bindingInput) {
		// Only fills an empty slot; while an input is set the call is ignored, so remove the
		// current input before adding another.
		if (bindingInputEx == null) {
			this.setBindingInput(bindingInput);
			fireChildAdded(bindingInput);
		}
	}

	public void removeBindingInput(BindingInputEx bindingInput) {
		if ((bindingInputEx != null) && bindingInputEx.equals(bindingInput)) {
			this.setBindingInput(null);
			fireChildRemoved(bindingInput);
		}
	}

	public void setBindingOutput(BindingOutput bindingOutput) {
		this.bindingOutputEx = (BindingOutputEx) bindingOutput;
	}

	public void addBindingOutput(BindingOutputEx bindingOutput) {
		if (bindingOutputEx == null) {
			this.setBindingOutput(bindingOutput);
			fireChildAdded(bindingOutput);
		}
	}

	public void removeBindingOutput(BindingOutputEx bindingOutput) {
		if ((bindingOutputEx != null) && bindingOutputEx.equals(bindingOutput)) {
			this.setBindingOutput(null);
			fireChildRemoved(bindingOutput);
		}
	}

	public void setDocumentationElement(Element documentationElement) {
	}

	/**
	 * Only an OperationEx or null is stored; any other Operation is ignored and the previous value
	 * stays.
	 */
	public void setOperation(Operation Op) {
		if ((Op instanceof OperationEx) || (Op == null))
			this.operationEx = (OperationEx) Op;
	}

	public List getNativeAttributeNames() {
		return null;
	}

	public Object getExtensionAttribute(QName name) {
		return null;
	}

	public Map getExtensionAttributes() {
		return null;
	}

	public void setExtensionAttribute(QName name, Object value) {
	}

	public String getName() {
		// A null label name leaves the field null, so the lookup is retried on the next call.
		if (name == null)
			name = getLabelName();
		return name;
	}

	public void setName(String name) {
		this.name = name;
		// Fires a property change on every call, even for an unchanged value; reName adds the
		// equality check.
		firePropertyChanged(this);
	}

	public void reName(String value) {
		if (value == null)
			return;
		String oldValue = getName();
		// For example, if the name is "op1", reName("op1") does nothing, while reName("op2")
		// stores the new name, fires a property change and then a rename.
		if (!value.equals(oldValue)) {
			setName(value);
			fireChildRenamed(this);
		}
	}

}
