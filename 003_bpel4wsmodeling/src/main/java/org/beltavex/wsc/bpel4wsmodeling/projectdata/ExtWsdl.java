/*
 * Holds a WSDL definition created empty through the javax.wsdl factory, along with that factory
 * and a list meant for partner link types; the getters return the definition and factory
 * themselves.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata;

import java.util.List;
import java.util.Vector;

import javax.wsdl.Definition;
import javax.wsdl.WSDLException;
import javax.wsdl.factory.WSDLFactory;

public class ExtWsdl {
	Definition extWsdl;
	WSDLFactory wsdlFactory;
	List plinkTypes;
	
	public ExtWsdl(){
		try {
			wsdlFactory = WSDLFactory.newInstance();
		} catch (WSDLException e) {
		}
		
		extWsdl = wsdlFactory.newDefinition();
		plinkTypes = new  Vector();
	}

	public Definition getExtWsdl(){
		return extWsdl;
	}
	
	public WSDLFactory getWSDLFactory(){
		return wsdlFactory;
	}
}
