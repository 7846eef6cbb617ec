/*
 * Models a WSDL operation label with at most one InputEx, at most one OutputEx and faults keyed by
 * name. The add and remove methods update these slots and fire child events, while the plain
 * setInput and setOutput change a slot silently; removeChild routes a fault, input or output label
 * to the matching remove method. addFault also links the fault back to this operation. Style,
 * parameter ordering and extension attributes are not stored.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.wsdl.Fault;
import javax.wsdl.Input;
import javax.wsdl.Operation;
import javax.wsdl.OperationType;
import javax.wsdl.Output;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

public class OperationEx extends WSDLLabel implements IDerivedLabel, Operation {
	public static int timer=0;
	Operation operation = null;
	private String name = null;
	private Map faults = new HashMap();
	private InputEx inputEx = null;
	private OutputEx outputEx = null;
	public static final String ATT_NAME = "name";
	
	public OperationEx(Operation op){
		operation = op;
	}
	
	public OperationEx() {
	}

	/**
	 * Returns false and adds nothing; children come in through addFault, addInput and addOutput.
	 */
	public boolean addChild(WSDLLabel child) {
		return false;
	}

	public boolean removeChild(WSDLLabel child) {
		if(child instanceof FaultEx){
			removeFault((FaultEx)child);
			return true;
		}else if(child instanceof InputEx){
			removeInput((InputEx)child);
			return true;
		}else if(child instanceof OutputEx){
			removeOutput((OutputEx)child);
			return true;
		}
		return false;
	}
	
	public Operation getOperation(){
		return operation;
	}
			
	public void addFault(Fault f) {
		if(f instanceof FaultEx){
			FaultEx fault = (FaultEx)f;
			// The map key is the fault's name when added, so getFault and removeFault find it by
			// that name.
			faults.put(fault.getName(), fault);
			fault.setOperationEx(this);
			fireChildAdded(fault);
		}
	}
	public void removeFault(Fault f) {
		if(f instanceof FaultEx) {
			FaultEx fault = (FaultEx)f;
			faults.remove(fault.getName());
			fireChildRemoved(fault);
		}
	}
	public Element getDocumentationElement() {
		return null;
	}
	public Fault getFault(String name) {
		return (FaultEx)faults.get(name);
	}
	public Map getFaults() {
		return faults;
	}
	public Input getInput() {
		return inputEx;
	}
	public Output getOutput() {
		return outputEx;
	}
	public List getParameterOrdering() {
		return null;
	}
	public OperationType getStyle() {
		return null;
	}
	public boolean isUndefined() {
		return false;
	}
	public void setDocumentationElement(Element arg0) {
		
	}
	public void setInput(Input input) {
		// Any value that is not an InputEx, including null, clears the input rather than being
		// kept.
		if((input==null)||(!(input instanceof InputEx))){
			inputEx = null;
		}else{
			inputEx = (InputEx)input;
		}
	}
	public void addInput(InputEx input){
		// A second addInput while an input is set is ignored without an event; the existing one
		// must be removed first.
		if(inputEx==null){
			setInput(input);
			fireChildAdded(input);
		}
	}
	public void removeInput(InputEx input){
		// Only the currently held input is removed; passing a different InputEx leaves the slot
		// unchanged and fires nothing.
		if((inputEx!=null)&&(inputEx.equals(input))){
			setInput(null);
			fireChildRemoved(input);
		}
	}
	public void setOutput(Output output) {
		if((output==null)||(!(output instanceof OutputEx))){
			outputEx = null;
			
		}else{
			outputEx = (OutputEx)output;
		}
	}
	public void addOutput(OutputEx output){
		if(outputEx==null){
			setOutput(output);
			fireChildAdded(output);
		}
	}
	public void removeOutput(OutputEx output){
		if((outputEx != null)&&(outputEx.equals(output))){
			setOutput(null);
			fireChildRemoved(output);
		}
	}
	public void setParameterOrdering(List arg0) {
	}
	public void setStyle(OperationType arg0) {
		
	}
	public void setUndefined(boolean arg0) {
		
	}
	public String getName() {
		if(name==null){
			name = getLabelName();
		}
		return name;
	}

	/**
	 * Assigns without any event; reName is the path that fires child-renamed and property-changed.
	 */
	public void setName(String name){
		this.name = name;
	}
	
	public void reName(String name) {
		if(name==null){
			return;
		}else if(!name.equals(getName())){
			setName(name);
			fireChildRenamed(this);
			firePropertyChanged(this);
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
