package org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist;

import java.util.List;
import java.util.Vector;

import javax.wsdl.Definition;
import javax.wsdl.WSDLException;
import javax.wsdl.factory.WSDLFactory;

/**
 * Holds a separate WSDL definition for the extension entries of a BPEL definition, together with
 * the factory it was built from and a list for its partner link types.
 */
public class ExtWsdl {
    /**
     * Extension WSDL for BPEL Definition.
     */
    Definition extWsdl;

    /**
     * WSDL Factory.
     */
    WSDLFactory wsdlFactory;

    /**
     * PartnerLinkTypes list.
     */
    List plinkTypes;

    /**
     * The factory has to be set first because the definition is created from it. The partner link
     * type list starts empty.
     */
    public ExtWsdl() {
        super();

        try {
            /**
             * Initialization for the wsdl factory.
             */
            this.wsdlFactory = WSDLFactory.newInstance();
        } catch (WSDLException e) {
        }
        /**
         * Initialization for the extension wsdl definition.
         */
        this.extWsdl = this.wsdlFactory.newDefinition();

        /**
         * List to store the plinktypes defined in this wsdl document.
         */
        this.plinkTypes = new Vector();
    }

    /**
     * return the extension Wsdl definition object.
     */
    public Definition getExtWsdl() {
        return this.extWsdl;
    }

    /**
     * return wsdl factory.
     */
    public WSDLFactory getWSDLFactory() {
        return this.wsdlFactory;
    }
}
