/*
 * Serves as the base for WSDL extension elements, including the HTTP ones here, by satisfying the
 * javax.wsdl ExtensibilityElement interface. Element type and the required flag always read as
 * null, and their setters keep nothing.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

import javax.wsdl.extensions.ExtensibilityElement;
import javax.xml.namespace.QName;

public abstract class ExtensibilityElementEx extends WSDLLabel implements ExtensibilityElement {

    public ExtensibilityElementEx()
    {
        super();
    }

    public QName getElementType()
    {
        return null;
    }

    public Boolean getRequired()
    {
        return null;
    }

    public void setElementType(QName elementType)
    {

    }

    public void setRequired(Boolean required)
    {

    }

}
