/*
 * Extension element that carries no fields and takes its name from its label.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

public class HTTPUrlReplacement extends ExtensibilityElementEx{
	
	public HTTPUrlReplacement()
	{
		super();
	}
	
	public String getName()
	{
		return getLabelName();
	}

}
