/*
 * Models a WSDL port type as a QName plus an ordered list of operations, firing child events for
 * OperationEx entries. getOperation finds an operation by name and optionally by its input and
 * output message names, converted through definitionEx.QNameToString. reName keeps definitionEx's
 * portTypes map keyed by the current QName.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.wsdl.Operation;
import javax.wsdl.PortType;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

public class PortTypeEx extends WSDLLabel implements IDerivedLabel, PortType {
	public static int timer=0;
	PortType portType = null;
	private QName name = null;
	
	private List operations = new Vector();
	
	public static final String ATT_NAME = "name";
	
	public PortTypeEx(PortType pt){
		portType = pt;
	}
	
	public PortTypeEx(){}
	
	public boolean addChild(WSDLLabel wsdlLabel) {
		// Renames the wrapped operation to "newOperation" and adds it to the PortType given to the
		// constructor, not to the operations list, then fires childAdded.
		if(wsdlLabel instanceof OperationEx){
			Operation op = ((OperationEx)wsdlLabel).getOperation();
			op.setName("newOperation");
			getPortType().addOperation(op);
			fireChildAdded(wsdlLabel);
			return true;
		}
		return false;
	}

	public boolean removeChild(WSDLLabel wsdlLabel) {
		if(wsdlLabel instanceof OperationEx){
			removeOperation((Operation)wsdlLabel);
			return true;
		}
		return false;
	}
	
	public PortType getPortType(){
		return portType;
	}
	
	public void addOperation(Operation op){
		operations.add(op);
		if(op instanceof OperationEx){
			fireChildAdded((OperationEx)op);
		}
	}
	public void removeOperation(Operation op){
		// Fires childRemoved only when the list actually held the operation.
		if(operations.remove(op)){
			if(op instanceof OperationEx){
				fireChildRemoved((OperationEx)op);
			}
		}
	}
	public Element getDocumentationElement() {
		return null;
	}
	/**
	 * Entries are cast to OperationEx, so the list is expected to hold only those. The first
	 * operation whose name matches decides: for name "op" and input "Req", an "op" whose input
	 * message reads "Other" yields null without checking later operations. A null input or output
	 * argument, or an operation lacking that slot, skips that check.
	 */
	public Operation getOperation(String name, String input, String output) {
		Iterator it = operations.iterator();
		while(it.hasNext()){
			OperationEx operation = (OperationEx)it.next();
			if(operation.getName().equals(name)){
				if((input!=null)&&(operation.getInput()!=null)){
					InputEx inEx = (InputEx)operation.getInput();
					if(!definitionEx.QNameToString(inEx.getMessage().getQName()).equals(input)){
						return null;
					}
				}
				if((output!=null)&&(operation.getOutput()!=null)){
					OutputEx outEx = (OutputEx)operation.getOutput();
					if(!definitionEx.QNameToString(outEx.getMessage().getQName()).equals(output)){
						return null;
					}
				}
				return operation;
			}
		}
		return null;
	}
	public List getOperations() {
		return operations;
	}
	public QName getQName() {
		if(name==null){
			// The default QName has no namespace and is built straight from the label name, unlike
			// reName, which goes through definitionEx.StringToQName.
			name = new QName(this.getLabelName());
		}
		return name;
	}
	public boolean isUndefined() {
		return false;
	}
	public void setDocumentationElement(Element arg0) {
		
	}
	public void setQName(QName name) {
		this.name = name;
	}
	public void reName(String name){
		if(name==null){
			return;
		}else{
			QName oldName = getQName();
			QName newName = definitionEx.StringToQName(name);
			if(!newName.equals(oldName)){
				setQName(newName);
				definitionEx.portTypes.remove(oldName);
				definitionEx.portTypes.put(newName, this);
				fireChildRenamed(this);
				firePropertyChanged(this);
			}
		}
	}
	public void setUndefined(boolean arg0) {
	}
		
	public String getName() {
		return definitionEx.QNameToString(getQName());
	}
	public Object getExtensionAttribute(QName qname) {
		return null;
	}
	public Map getExtensionAttributes() {
		return null;
	}
	public List getNativeAttributeNames() {
		return null;
	}
	public void setExtensionAttribute(QName qname, Object obj) {
		
	}
}
