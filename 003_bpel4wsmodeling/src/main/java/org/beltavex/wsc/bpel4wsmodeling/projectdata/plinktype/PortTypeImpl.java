/*
 * Implements the WSDL PortType interface over an in-memory list of operations plus a qualified
 * name. addOperation appends to the list, both getOperation methods scan it in insertion order and
 * return the first match, and getOperations hands back the list itself, so changes made by a
 * caller show up here.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.plinktype;

import java.util.List;
import java.util.Objects;
import java.util.Vector;

import javax.wsdl.Operation;
import javax.wsdl.PortType;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

/**
 * PortType implementation class for WSDLDefinition
 * 
 *
 */
public class PortTypeImpl implements PortType {

	/**
	 * Duplicate names are allowed; lookups return the earliest added.
	 */
	List operations = new Vector();
	QName qname;
	public PortTypeImpl(){
		
	}
	
	@Override
	public void addOperation(Operation operation) {
		operations.add(operation);
	}

	/**
	 * Unsupported
	 */
	@Override
	public Element getDocumentationElement() {
		return null;
	}

	@Override
	public Operation getOperation(String name, String inputName, String outputName) {
		// An operation matches when its name equals the given one and each non-null input or
		// output also has the requested name; a null input or output is not compared. Example:
		// "buy" with an OutputImpl named "" matches ("buy", any, "") but not ("buy", any,
		// "reply").
		boolean f=false;
		for(int i=0;i<operations.size();i++){
			Operation op = (Operation)operations.get(i);
			if(Objects.equals(op.getName(), name)){
			    f = true;
			    if((op.getInput() != null) && !Objects.equals(op.getInput().getName(), inputName)){
			    	f = false;
			    }
			    if((op.getOutput() != null) && !Objects.equals(op.getOutput().getName(), outputName)){
			    	f = false;
			    }
			}
			else{
			    f = false;
			}
			if(f)
			    return op;
		}
		// Also reached on an empty list.
		return null;
	}

	@Override
	public Operation getOperation(String name) {
		for(int i=0;i<operations.size();i++){
			Operation op = (Operation)operations.get(i);
			if(Objects.equals(op.getName(), name)){
			    return op;
			}
		}
		return null;
	}

	@Override
	public List getOperations() {
		return operations;
	}

	@Override
	public QName getQName() {
		return qname;
	}

	@Override
	public boolean isUndefined() {
		return false;
	}

	/**
	 * Unsupported
	 */
	@Override
	public void setDocumentationElement(Element element) {
	}

	@Override
	public void setQName(QName qName) {
		qname = qName;
	}

	@Override
	public void setUndefined(boolean undefined) {
	}
}
