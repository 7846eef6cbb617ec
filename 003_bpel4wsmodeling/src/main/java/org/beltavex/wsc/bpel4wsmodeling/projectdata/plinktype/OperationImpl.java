package org.beltavex.wsc.bpel4wsmodeling.projectdata.plinktype;

import java.util.List;
import java.util.Map;

import javax.wsdl.Fault;
import javax.wsdl.Input;
import javax.wsdl.Operation;
import javax.wsdl.OperationType;
import javax.wsdl.Output;

import org.w3c.dom.Element;

/**
 * The implementation of wsdl "Operation" interface
 * 
 *
 */
public class OperationImpl implements Operation {
    
	/**
	 * Input, output and name of the operation
	 */
    Input input;
    
    Output output;
    
    /**
     * Null until setName; PortTypeImpl compares it with Objects.equals, so a null name matches
     * only a null lookup.
     */
    String name;
    

	/**
	 * Unsupported operation
	 */
	@Override
	public void addFault(Fault fault) {
	}

	/**
	 * Unsupported operation
	 */
	@Override
	public Element getDocumentationElement() {
		return null;
	}

	/**
	 * Unsupported operation
	 */
	@Override
	public Fault getFault(String faultName) {
		// Faults are never stored; addFault discards them, so this and getFaults always return
		// null.
		return null;
	}

	/**
	 * Unsupported operation
	 */
	@Override
	public Map getFaults() {
		return null;
	}

	/**
	 * Get input
	 */
	@Override
	public Input getInput() {
		return input;
	}

	/**
	 * Get name
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * Get output
	 */
	@Override
	public Output getOutput() {
		return output;
	}

	/**
	 * Unsupported operation
	 */
	@Override
	public List getParameterOrdering() {
		// Always null; setParameterOrdering keeps nothing.
		return null;
	}

	/**
	 * Unsupported operation
	 */
	@Override
	public OperationType getStyle() {
		// Always null, so callers reading the style must handle a missing OperationType.
		return null;
	}

	/**
	 * Unsupported operation
	 */
	@Override
	public boolean isUndefined() {

		// Always false; setUndefined has no effect.
		return false;
	}

	/**
	 * Unsupported operation
	 */
	@Override
	public void setDocumentationElement(Element element) {

	}

	/**
	 * Set input
	 */
	
	@Override
	public void setInput(Input input) {
		this.input = input;
	}

	/**
	 * Set name
	 */
	@Override
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Set output
	 */
	@Override
	public void setOutput(Output output) {
		this.output = output;
	}

	/**
	 * Unsupported operation
	 */
	@Override
	public void setParameterOrdering(List parameterOrder) {

	}

	/**
	 * Unsupported operation
	 */
	@Override
	public void setStyle(OperationType style) {

	}

	/**
	 * Unsupported operation
	 */
	@Override
	public void setUndefined(boolean undefined) {

	}

}
