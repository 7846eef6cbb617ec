/*
 * Holder pairing a property name with a message type and a part name.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist;

import javax.wsdl.Message;

public class PropertyAlias{
	String propertyName;
	Message messageType;
	String part;
	
	public PropertyAlias(){
	}
	
	public void setPropertyName(String name){
		this.propertyName = name;
	}

	public String getPropertyName(){
		return this.propertyName;
	}

	public void setMessageType(Message messageType){
		this.messageType = messageType;
	}

	public Message getMessageType(){
		return this.messageType;
	}

	public void setPart(String part){
		this.part = part;
	}
	
	public String getPart(){
		return this.part;
	}

	/**
	 * With property p, a message named M in namespace urn:a and part body, this gives p {urn:a}M
	 * body, because QName.toString puts the namespace in braces. messageType must be set first.
	 */
	public String toString(){
	    return this.propertyName + " " + this.messageType.getQName().toString() + " " + this.part; 
	}
	
}
