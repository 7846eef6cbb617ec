/*
 * Models a WSDL message part with a name and an element or type QName, whose setters fire
 * property-changed on an effective change. reName also moves the entry in the owning MessageEx's
 * parts map, which requires setMessageEx to have run, as MessageEx.addPart does.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

import java.util.List;
import java.util.Map;

import javax.wsdl.Part;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

public class PartEx extends WSDLLabel implements Part {
	public static int timer=0;
	private String name = null;
	private QName elementName = null;
	private QName typeName = null;
	
	public static final String ATT_NAME = "name";
	public static final String ATT_TYPE = "type";
	public static final String ATT_ELEMENT = "element";
	
	private MessageEx messageEx = null;
	
	public Element getDocumentationElement() {
		return null;
	}
	public QName getElementName() {
		return elementName;
	}
	public QName getExtensionAttribute(QName arg0) {
		return null;
	}
	public Map getExtensionAttributes() {
		return null;
	}
	public QName getTypeName() {
		return typeName;
	}
	public void setDocumentationElement(Element arg0) {
		
	}
	public void setElementName(QName name) {
		if((elementName==null)||(!elementName.equals(name))){
			elementName = name;
			firePropertyChanged(this);
		}
	}
	public void setExtensionAttribute(QName arg0, QName arg1) {
		
	}
	public void setTypeName(QName name) {
		if((typeName==null)||(!typeName.equals(name))){
			typeName = name;
			firePropertyChanged(this);
		}
	}
	public String getName() {
		if(name==null){
			// The label name becomes the cached name on first read.
			name = getLabelName();
		}
		return name;
	}
	public void setName(String name) {
		// Fires even when the name is unchanged.
		this.name = name;
		firePropertyChanged(this);
	}
	public void reName(String name) {
		if(name==null){
			return;
		}else {
			String oldName = getName();
			// Renaming "p1" to "p2" removes key "p1" and maps "p2" to this part, keeping
			// MessageEx.getPart in step; an identical name does nothing.
			if(!name.equals(oldName)){
				setName(name);
				messageEx.getParts().remove(oldName);
				messageEx.getParts().put(name, this);

				fireChildRenamed(this);
			}
		}
	}
	public List getNativeAttributeNames() {
		return null;
	}
	public void setExtensionAttribute(QName arg0, Object arg1) {
		
	}
	
	public void setMessageEx(MessageEx ex){
		messageEx = ex;
	}
	
}
