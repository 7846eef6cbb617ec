/*
 * Implemented by labels such as DefinitionEx and ElementEx that accept or refuse child labels and
 * return a boolean result.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

public interface IDerivedLabel {
    public boolean addChild(WSDLLabel child);

    public boolean removeChild(WSDLLabel child);

}
