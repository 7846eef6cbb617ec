package org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist;

import javax.wsdl.Definition;
import javax.wsdl.WSDLException;
import javax.wsdl.factory.WSDLFactory;

/**
 * Holds a standalone WSDL definition for the property entries. The factory it was built from is
 * exposed so callers can create further elements.
 */
public class PropertyWsdl {
    /**
     * Property WSDL definition.
     */
    Definition propertyWsdl;

    /**
     * WSDL Factory.
     */
    WSDLFactory wsdlFactory;

    /**
     * The factory has to be set first because the definition is created from it.
     */
    public PropertyWsdl() {
        super();

        try {
            /**
             * Initialization for the wsdl factory.
             */
            this.wsdlFactory = WSDLFactory.newInstance();
        } catch (WSDLException e) {
            throw new IllegalStateException("Could not create the WSDL factory.", e);
        }

        /**
         * Initialization for the property wsdl definition.
         */
        this.propertyWsdl = this.wsdlFactory.newDefinition();

    }

    /**
     * return the property Wsdl definition object.
     */
    public Definition getPropertyWsdl() {
        return this.propertyWsdl;
    }

    /**
     * return wsdl factory.
     */
    public WSDLFactory getWSDLFactory() {
        return this.wsdlFactory;
    }
}
