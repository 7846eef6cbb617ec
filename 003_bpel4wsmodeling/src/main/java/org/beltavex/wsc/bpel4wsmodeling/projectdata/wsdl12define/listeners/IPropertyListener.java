/*
 * Callback a WSDL label sends to its listeners when a property changes.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.listeners;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.WSDLLabel;

public interface IPropertyListener {
	
	public void propertyChanged(WSDLLabel component);

}
