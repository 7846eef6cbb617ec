/*
 * Callbacks a WSDL label sends its derive listeners when a child is added or removed, or when it
 * is renamed.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.listeners;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.WSDLLabel;

public interface IDeriveLabelListener {
	
	public void childAdded(WSDLLabel newChild);
	
	public void childRemoved(WSDLLabel oldChild); 
	
	public void lableRenamed(WSDLLabel wsdlLabel); 
	
	}
