package org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist;

import javax.wsdl.PortType;
import javax.xml.namespace.QName;

/**
 * A role of a partner link type: its name and the port type that it offers. Shown by name.
 */
public class Role {
	protected String name;
	protected PortType portType;
	protected QName elementType;

	public Role(){
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setPortType(PortType portType) {
		this.portType = portType;
	}

	public PortType getPortType() {
		return portType;
	}

	public void setElementType(QName elementType) {
		this.elementType = elementType;
	}

	public QName getElementType() {
		return elementType;
	}

	public String toString(){
		return name;
	}
}
