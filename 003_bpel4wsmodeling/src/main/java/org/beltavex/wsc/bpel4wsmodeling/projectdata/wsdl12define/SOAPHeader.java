/*
 * Holds the element and fault attributes of a SOAP header extension element, firing
 * firePropertyChanged whenever a setter stores a value that differs from the current one.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

public class SOAPHeader extends ExtensibilityElementEx{
	
	String element = null;
	String fault = null;
	
	public final static String ATT_ELE = "element";
	public final static String ATT_FAULT = "fault";
	
	@Override
	public String getName() {
		return getLabelName();
	}
	public String getElement() {
		return element;
	}
	public void setElement(String element) {
		String temp = this.element;
		// A null current value always counts as a change.
		if(temp == null || !temp.equals(element)) {
			this.element = element;
			firePropertyChanged(this);
		}
	}
	public String getFault() {
		return fault;
	}
	public void setFault(String fault) {
		String temp = this.fault;
		if(temp == null || !temp.equals(fault)) {
			this.fault = fault;
			firePropertyChanged(this);
		}
	}
}
