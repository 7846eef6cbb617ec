/*
 * Models a WSDL import as an editable label that implements javax.wsdl Import using its own
 * location and namespace fields. Each effective change fires a property-changed event, and a
 * namespace change also moves this object to the new key in definitionEx's imports map. Other
 * Import methods return null or do nothing.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

import java.util.List;
import java.util.Map;

import javax.wsdl.Definition;
import javax.wsdl.Import;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

public class ImportEx extends WSDLLabel implements Import {
	public static int timer=0;
	public static final String ATT_LOC_URL = "location";
	public static final String ATT_NS = "namespace";
	
	Import wsdlImport = null;
	
	String locationURI = null;
	String namespaceURI = null;
	
	public ImportEx(Import imp){
		wsdlImport = imp;
	}
	
	public ImportEx(){}
	
	public Import getImport(){
		return wsdlImport;
	}
	
	public Definition getDefinition() {
		return null;
	}
	public Element getDocumentationElement() {
		return null;
	}
	public String getLocationURI() {
		return locationURI;
	}
	public String getNamespaceURI() {
		return namespaceURI;
	}
	public void setDefinition(Definition arg0) {
		
	}
	public void setDocumentationElement(Element arg0) {
		
	}
	public void setLocationURI(String uri) {
		// Fires only when the value differs; a null current value always counts as a change, so
		// setting null twice fires twice.
		if((locationURI==null)||(!locationURI.equals(uri))){
			locationURI = uri;
			firePropertyChanged(this);
		}
	}
	public void setNamespaceURI(String uri) {
		if((namespaceURI==null)||(!namespaceURI.equals(uri))){
			String old = namespaceURI;
			namespaceURI = uri;
			// The old key is dropped before the new one is added, so changing "urn:a" to "urn:b"
			// leaves only "urn:b" mapped to this import.
			if(old!=null){
				definitionEx.imports.remove(old);
			}
			definitionEx.imports.put(uri, this);
			firePropertyChanged(this);
		}
	}
	
	public String getName(){
		return getLabelName();
	}
	public Object getExtensionAttribute(QName arg0) {
		return null;
	}
	public Map getExtensionAttributes() {
		return null;
	}
	public List getNativeAttributeNames() {
		return null;
	}
	public void setExtensionAttribute(QName arg0, Object arg1) {
		
	}
}
