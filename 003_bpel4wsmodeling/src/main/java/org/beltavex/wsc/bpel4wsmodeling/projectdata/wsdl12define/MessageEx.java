/*
 * Models a WSDL message whose parts are held twice: partList keeps insertion order and parts maps
 * each part's name to the part for getPart. addPart links the part back to this message, which
 * PartEx.reName needs to re-key that map. The QName is derived lazily from the label through
 * definitionEx, and reName keeps definitionEx's messages map keyed by the current QName.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.wsdl.Message;
import javax.wsdl.Part;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

public class MessageEx extends WSDLLabel implements IDerivedLabel, Message {
	public static final String ATT_NAME = "name";
	public static int timer=0;
	
	private QName name = null;
	Map parts = new HashMap();
	List partList = new Vector();
	
	/**
	 * Only fires childAdded for a PartEx; nothing is stored and the result is false in every case.
	 */
	public boolean addChild(WSDLLabel child) {
		if(child instanceof PartEx){
			fireChildAdded(child);
		}
		return false;
	}
	
	public boolean removeChild(WSDLLabel child){
		if(child instanceof PartEx){
			removePart((PartEx)child);
			return true;
		}
		return false;
	}
	
	public void addPart(Part p){
		if(p instanceof PartEx){
			PartEx part = (PartEx)p;
			part.setMessageEx(this);
			partList.add(part);
			// The key is the part's name at the time of adding; a later rename must go through
			// PartEx.reName to move it.
			parts.put(part.getName(), p);
			fireChildAdded(part);
		}
	}
	
	public void removePart(Part p){
		if(p instanceof PartEx){
			PartEx part = (PartEx)p;
			partList.remove(part);
			parts.remove(part.getName());
			fireChildRemoved(part);
		}
	}
	public Element getDocumentationElement() {
		return null;
	}
	public List getOrderedParts(List partNames) {
		return null;
	}
	public Part getPart(String name) {
		return (Part)parts.get(name);
	}
	public Map getParts() {
		return parts;
	}
	public QName getQName() {
		// Derived once from the label name through definitionEx.StringToQName and cached; setQName
		// or reName replace it.
		if(name==null){
			name = definitionEx.StringToQName(this.getLabelName());
		}
		return name;
	}
	public boolean isUndefined() {
		return false;
	}
	public void setDocumentationElement(Element arg0) {
		
	}
	public void setQName(QName name) {
		if((this.name==null)||(!this.name.equals(name))){
			this.name = name;
			firePropertyChanged(this);
		}
	}
	public void reName(String name){
		if(name==null){
			return;
		}else{
			QName oldName = getQName();
			QName newName = definitionEx.StringToQName(name);
			// The new QName is stored before the comparison, but the messages map and events
			// change only when it differs from the old one.
			this.name = newName;
			if(!newName.equals(oldName)){
				getDefinitionEx().messages.remove(oldName);
				getDefinitionEx().messages.put(newName, this);
				fireChildRenamed(this);
				firePropertyChanged(this);
			}
		}
	}
	
	public void setUndefined(boolean arg0) {
		
	}

	public String getName() {
		return definitionEx.QNameToString(getQName());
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
	
	public List getPartList(){
		return partList;
	}
}
