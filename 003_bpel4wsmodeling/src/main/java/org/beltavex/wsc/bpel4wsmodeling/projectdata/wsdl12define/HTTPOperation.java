/*
 * Holds the location string of an HTTP operation extension and fires a property change only when
 * the location changes.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

public class HTTPOperation extends ExtensibilityElementEx{
	
	private String location=null;
	
	public static final String ATT_LOC="location";
	
	public HTTPOperation()
	{
		super();
	}
	
	public String getName()
	{
		return getLabelName();
	}

	
	public void setLocation(String l){
		// While the location is still null, any assignment fires, including null again.
		if((location==null)||(!location.equals(l))){
			location=l;
			firePropertyChanged(this);
		}
	}
	
	public String getLocation()
	{
		return location;
	}
}
