/*
 * Holds the part attribute of a MIME XML binding element and fires property-changed when it
 * changes or while it is unset.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

public class MIMEXml extends ExtensibilityElementEx {
	String part = null;
	public static final String ATT_PART = "part";
	
	public String getName() {
		return getLabelName();
	}
	public String getPart() {
		return part;
	}
	public void setPart(String part) {
		if((this.part==null)||(!this.part.equals(part))){
			this.part = part;
			firePropertyChanged(this);
		}
	}
}
