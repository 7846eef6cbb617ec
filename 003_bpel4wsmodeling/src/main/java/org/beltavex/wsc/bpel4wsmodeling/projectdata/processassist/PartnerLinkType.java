/*
 * Models a BPEL partner link type as a WSDL extensibility element carrying a name and at most one
 * role on each side, my role and partner role. The element type starts as partnerLinkType in the
 * same namespace held in nameSpace, while required and the qualified name start null.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist;

import java.io.Serializable;

import javax.wsdl.extensions.ExtensibilityElement;
import javax.xml.namespace.QName;

public class PartnerLinkType implements ExtensibilityElement, Serializable{
	
	protected QName elementType;
	protected Boolean required;
	protected QName qName;
	protected String name;
	/**
	 * Returned by getNameSpace; setElementType does not change it.
	 */
	protected String nameSpace = "http://schemas.xmlsoap.org/ws/2003/05/partner-link/";
	
	protected Role myRole = null;
	protected Role partnerRole = null;
	
	public PartnerLinkType(){
		elementType = new QName("http://schemas.xmlsoap.org/ws/2003/05/partner-link/","partnerLinkType");
		required = null;
		qName = null;
		name = null;   
	}
	
	/**
	 * Replaces any earlier partner role, so only the last one given is kept; addMyRole works the
	 * same way.
	 */
	public void addPartnerRole(Role role){
		partnerRole = role;
	}
	
	public Role getPartnerRole(){
		return partnerRole;
	}
	
	public void addMyRole(Role role){
		myRole = role;
	}
	public Role getMyRole(){
		return myRole;
	}	
	
	@Override
	public QName getElementType() {
		
		return elementType;
	}

	@Override
	public Boolean getRequired() {
		return required;
	}

	@Override
	public void setElementType(QName qName) {
		elementType = qName;
	}

	@Override
	public void setRequired(Boolean required) {
		this.required = required;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String getName(){
		return name;
	}

	@Override
	public String toString(){
		// Gives the name from setName, null until it is set.
		return name;
	}

	public String getNameSpace() {
		return nameSpace;
	}

}
