/*
 * Extension element with no data of its own, named after its label.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

public class HTTPUrlEncoded extends ExtensibilityElementEx{

	public HTTPUrlEncoded()
	{
		super();
	}
	
	public String getName() {
		return getLabelName();
	}

}
