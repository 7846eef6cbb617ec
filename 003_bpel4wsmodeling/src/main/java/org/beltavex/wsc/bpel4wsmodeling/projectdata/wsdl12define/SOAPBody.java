/*
 * Models the parts, use, encodingStyle and namespace attributes of a SOAP body extension element.
 * Each setter stores its value and fires firePropertyChanged only when it differs from the stored
 * one, and the ATT_ constants hold the matching attribute names.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

public class SOAPBody extends ExtensibilityElementEx{
	private String  parts = null;
	private String  use = null;
	private String  encodingStyle = null;
	private String  namespace = null;
	
	public final static String ATT_PARTS = "parts";
	public final static String ATT_USE = "use";
	public final static String ATT_ENC_STYLE = "encodingStyle";
	public final static String ATT_NS = "namespace";
	
	@Override
	public String getName() {
		return getLabelName();	
	}
	
	public String getEncodingStyle() {
		return encodingStyle;
	}
	public void setEncodingStyle(String encodingStyle) {
		String temp = this.encodingStyle;

		// A stored null always counts as a change, so setting null over null still fires an event,
		// and a non-null value replaced by null is assigned and fires too.
		if(temp == null || !temp.equals(encodingStyle)) {
			this.encodingStyle = encodingStyle;
			firePropertyChanged(this);
		}
	}
	public String getParts() {
		return parts;
	}
	public void setParts(String parts) {
		String temp = this.parts;
		if(temp == null || !temp.equals(parts)) {
			this.parts = parts;
			firePropertyChanged(this);
		}
	}
	public String getUse() {
		return use;
	}
	public void setUse(String _use) {
		
		String temp = this.use;
		if(temp == null || !temp.equals(_use)) {
			this.use = _use;
			firePropertyChanged(this);
		}
	}
	public String getNamespace() {
		return namespace;
	}
	public void setNamespace(String namespace) {

		String temp = this.namespace;
		if(temp == null || !temp.equals(namespace)) {
			this.namespace = namespace;
			firePropertyChanged(this);
		}
	}
}
