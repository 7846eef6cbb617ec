/*
 * Holds the location of an HTTP address extension element and fires a property change when the
 * location changes; it reports a null name.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

public class HTTPAddress extends ExtensibilityElementEx{

    private String location=null;
    public static final String ATT_LOC="location";

    public HTTPAddress()
    {
    	super();
    }

    @Override
	public String getName()
    {
    	return null;
    }

    public String getLocation()
    {
        return location;
    }

    public void setLocation(String l)
    {
        // While the location is still null, any assignment fires, including null again.
        if((location==null)||(!location.equals(l))){
            location=l;
        firePropertyChanged(this);
        }

    }

}
