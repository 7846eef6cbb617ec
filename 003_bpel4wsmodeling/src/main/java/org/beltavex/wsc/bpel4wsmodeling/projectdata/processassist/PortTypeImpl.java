/*
 * Minimal javax.wsdl PortType holding a qualified name and an ordered list of operations.
 * addOperation appends to the list, both getOperation methods search it front to back and return
 * the first match, and getOperations exposes the live list itself.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;

import javax.wsdl.Operation;
import javax.wsdl.PortType;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

public class PortTypeImpl implements PortType{    
	/**
	 * Kept in insertion order with duplicates allowed, so lookups return the earliest match.
	 */
	List operations;
	QName qname;

	public PortTypeImpl(){
		operations = new Vector();
	}
	
	public void addOperation(Operation operation){
		operations.add(operation);
	}

	public Element getDocumentationElement(){
		return null;
	}
	
	/**
	 * An operation matches when its name equals name and, for each of its input and output that is
	 * present, that part's name equals inputName or outputName; Objects.equals treats two nulls as
	 * equal. For example, with a(input x) listed before a(no input or output), asking for a, y,
	 * null skips the first and returns the second.
	 */
	public Operation getOperation(String name, String inputName, String outputName){
		boolean find = false;
		for(int i=0; i<this.operations.size(); i++){
			Operation op = (Operation)(this.operations.get(i));
			find = true;
			if(Objects.equals(op.getName(), name)){
				// input and output names are only checked when present
				if(op.getInput() != null){
					if(Objects.equals(op.getInput().getName(), inputName)){
						find = find & true;
					} else {
						find = false;
					}
				}
				if(op.getOutput() != null){
					if(Objects.equals(op.getOutput().getName(), outputName)){
						find = find & true; 
					} else {
						find = false;
					}
				}
			} else {
				find = false;
			}
			if(find == true){
				return op;				
			}
		}
		return null;
	}
	
	public Operation getOperation(String name){
		for(int i=0; i<this.operations.size(); i++){
		    Operation op = (Operation)(this.operations.get(i));
		    if(Objects.equals(op.getName(), name)){
		    	return op;
			}
		}
		return null;
	}
	
	public List getOperations(){
		return this.operations;
	}

	public QName getQName(){
		return this.qname;
	}

	public boolean isUndefined(){
		return false;
	}

	public void setDocumentationElement(Element docElement){		
	}

	public void setQName(QName qname){
    	this.qname = qname;
    }

	public void setUndefined(boolean undefined){
	}

	public String toString(){
		if(this.qname.getNamespaceURI() != null && !"".equals(this.qname.getNamespaceURI())){
	   	    return this.qname.getNamespaceURI() + ":" + this.getQName().getLocalPart();
	    } else {
	        return this.getQName().getLocalPart(); 
	    }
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
