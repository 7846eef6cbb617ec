/*
 * Holds the style and transport attributes of a SOAP binding extension element, notifying
 * listeners through firePropertyChanged whenever either value actually changes.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

public class SOAPBinding extends ExtensibilityElementEx{
	private String style;
	private String transport;
	
	public final static String ATT_STYLE = "style";
	public final static String ATT_TRAN = "transport";
	
	@Override
	public String getName() {
		return getLabelName();
	}
	
	public String getStyle() {
		return style;
	}
	public void setStyle(String style) {
		// Values other than "document" or "rpc" are dropped without notice, and a null style
		// throws NullPointerException here.
		if(style.equals("document")||style.equals("rpc")){
			String temp = this.style;
			if(temp == null || !temp.equals(style)) {
				this.style = style;
				firePropertyChanged(this);
			}
		}
	}
	public String getTransport() {
		return transport;
	}
	public void setTransport(String transport) {
		String temp = this.transport;
		if(temp == null || !temp.equals(transport)) {
			this.transport = transport;
			firePropertyChanged(this);
		}
	}
	
}
