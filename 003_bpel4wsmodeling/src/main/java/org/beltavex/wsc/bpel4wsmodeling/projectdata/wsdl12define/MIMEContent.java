/*
 * Holds the type and part attributes of a MIME content binding element, firing a property-changed
 * event whenever a setter gets a value different from the stored one, or any value while none is
 * stored.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

public class MIMEContent extends ExtensibilityElementEx {
	
	private String type = null;
	private String part = null;
	
	public static final String ATT_TYPE = "type";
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
	public String getType() {
		return type;
	}
	public void setType(String type) {
		if((this.type==null)||(!this.type.equals(type))){
			this.type = type;
			firePropertyChanged(this);
		}
	}
}
