/*
 * Models a SOAP fault extension element whose name, once read, is cached from the label name.
 * setName and setNamespace notify listeners on change, while reName also raises a child-renamed
 * event.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

public class SOAPFault extends ExtensibilityElementEx{
	private String name = null;
	private String  use = null;
	private String  encodingStyle = null;
	private String  namespace = null;
	
	public final static String ATT_NAME = "name";
	public final static String ATT_USE = "use";
	public final static String ATT_ENC_STYLE = "encodingStyle";
	public final static String ATT_NS = "namespace";
	
	@Override
	public String getName() {
		// The first call copies the label name into the field, so later label changes no longer
		// affect the result until setName is called.
		if(name == null)
			name = getLabelName();
		return name;
	}
	public String getEncodingStyle() {
		return encodingStyle;
	}
	public void setEncodingStyle(String encodingStyle) {
		this.encodingStyle = encodingStyle;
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
	public String getUse() {
		return use;
	}
	public void setUse(String _use) {
		this.use = _use;
	}
	public  void setName(String name) {
		String temp = this.name;
		if(temp == null || !temp.equals(name)) {
			this.name = name;
			firePropertyChanged(this);
		}
	}
	
	public void reName(String newName){
		if(newName == null)
			return;
		String _name = getName();
		// Compared against getName so an unset name is first filled from the label; an identical
		// name fires nothing.
		if(!newName.equals(_name)){
			setName(newName);
			fireChildRenamed(this);
		}
	}
}
