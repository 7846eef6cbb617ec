package org.beltavex.wsc.bpel4wsmodeling.projectdata.correlation;

import javax.wsdl.Definition;
import javax.wsdl.WSDLException;
import javax.wsdl.factory.WSDLFactory;

/**
 * Each instance owns its own WSDL factory and one Definition created from it.
 */
public class PropertyWsdl {
	
	Definition propertyWsdl;
	
	WSDLFactory wsdlFactory;
	

	/**
	 * Construct a wsdl
	 *
	 */
	public PropertyWsdl() {
		try {
			wsdlFactory = WSDLFactory.newInstance();
		} catch (WSDLException e) {		
		}
		// Needs the factory assigned above; the Definition starts out empty.
		propertyWsdl = wsdlFactory.newDefinition();
		
	}
	
	/**
	 * Get property wsdl
	 * @return propertyWsdl
	 */
	public Definition getPropertyWsdl() {
		return propertyWsdl;
	}
	
	/**
	 * Get wsdl factory
	 * @return wsdlFactory
	 */
	public WSDLFactory getWSDLFactory() {
		return wsdlFactory;
	}

}
