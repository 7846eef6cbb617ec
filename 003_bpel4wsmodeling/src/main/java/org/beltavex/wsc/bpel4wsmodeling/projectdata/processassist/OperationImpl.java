/*
 * Minimal javax.wsdl Operation that stores a name, an input and an output through plain setters
 * and returns them unchanged from the matching getters. Faults, style, parameter ordering and
 * documentation are not kept: their setters do nothing and their getters return null, so callers
 * that read them must handle null.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist;

import java.util.List;
import java.util.Map;

import javax.wsdl.Fault;
import javax.wsdl.Input;
import javax.wsdl.Operation;
import javax.wsdl.OperationType;
import javax.wsdl.Output;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

public class OperationImpl implements Operation{
    Input input;
    Output output;
    String name;

	public void addFault(Fault fault) {		
	}

	public Element getDocumentationElement() {
		return null;
	}

	public Fault getFault(String name) {
		return null;
	}

	public Map getFaults() {
		return null;
	}

	/**
	 * Null until setInput is called, and PortTypeImpl.getOperation skips its input-name check when
	 * this is null.
	 */
	public Input getInput() {
		return this.input;
	}

	public String getName() {
		return this.name;
	}

	public Output getOutput() {
		return this.output;
	}

	public List getParameterOrdering() {
		return null;
	}

	public OperationType getStyle() {
		return null;
	}

	/**
	 * Always false, regardless of what setUndefined was given.
	 */
	public boolean isUndefined() {
		return false;
	}

	public void setDocumentationElement(Element docElement) {		
	}

	public void setInput(Input input) {
		this.input = input;
	}

	public void setName(String operationName) {
		this.name = operationName;
	}

	public void setOutput(Output output) {
		this.output = output;
	}

	public void setParameterOrdering(List parameterOrder) {		
	}

	public void setStyle(OperationType style) {
	}

	public void setUndefined(boolean undefined) {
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
