/*
 * Holds the location of a SOAP address extensibility element and fires property-changed when it
 * changes or while it is still unset.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

public class SOAPAddress extends ExtensibilityElementEx {
	private String location = null;
	public static final String ATT_LOC = "location";

	public String getName() {
		return getLabelName();
	}
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		if((this.location == null)||(!this.location.equals(location))){
			this.location = location;
			firePropertyChanged(this);
		}
	}
}
