/*
 * Stores the HTTP verb of a binding extension; only GET and POST are accepted, and other values
 * are dropped without an event.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

public class HTTPBinding extends ExtensibilityElementEx{

	private String verb=null;
	
	public static final String ATT_VERB="verb";
	
	public HTTPBinding()
	{
		super();
	}
	
	public String getName() {
		return getLabelName();
	}

	public String getVerb()
	{	
		return verb;
	}
	
	public void setVerb(String v)
	{
		// The match is exact and case-sensitive, so get is ignored, and a null argument throws a
		// NullPointerException.
		if(v.equals("GET")||v.equals("POST")){
		if((verb==null)||(!verb.equals(v))){
			verb=v;
			firePropertyChanged(this);
		}
		}
			
	}
}
