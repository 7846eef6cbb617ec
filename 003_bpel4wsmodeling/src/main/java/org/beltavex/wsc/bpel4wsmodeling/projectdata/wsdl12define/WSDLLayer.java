/*
 * Layer subclass that carries one DefinitionEx, given at construction and replaceable through its
 * setter.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Layer;

public class WSDLLayer extends Layer{

	DefinitionEx definitionEx;
	
	public WSDLLayer(DefinitionEx definitionEx) {
		this.definitionEx = definitionEx;
	}

	public DefinitionEx getDefinitionEx() {
		return definitionEx;
	}
	public void setDefinitionEx(DefinitionEx definitionEx) {
		this.definitionEx = definitionEx;
	}
}
