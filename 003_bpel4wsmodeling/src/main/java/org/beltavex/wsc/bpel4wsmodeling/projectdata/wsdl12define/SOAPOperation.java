/*
 * Holds the soapAction and style attributes of a SOAP operation extension element, notifying
 * listeners through firePropertyChanged when either changes.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

public class SOAPOperation extends ExtensibilityElementEx{
	private String soapAction = null;
	private String style;
	
	public final static String ATT_ACTION = "soapAction";
	public final static String ATT_STYLE = "style";
	@Override
	public String getName() {
		return getLabelName();
	}
	
	public String getSoapAction() {
		return soapAction;
	}
	public void setSoapAction(String soapAction) {
		String temp = this.soapAction;
		if(temp == null || !temp.equals(soapAction)) {
			this.soapAction = soapAction;
			firePropertyChanged(this);
		}
	}
	public String getStyle() {
		return style;
	}
	public void setStyle(String style2) {
			// Only "document" and "rpc" are accepted, other strings are dropped without notice,
			// and a null argument throws NullPointerException.
			if(style2.equals("document")||style2.equals("rpc")){
				String temp = this.style;
				if(temp == null || !temp.equals(style2)) {
					this.style = style2;
					firePropertyChanged(this);
				}
			}
	}
	
}
