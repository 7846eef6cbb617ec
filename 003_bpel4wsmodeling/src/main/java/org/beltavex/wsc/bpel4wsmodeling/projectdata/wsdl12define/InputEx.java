/*
 * Represents a WSDL operation input as a label holding a name and a MessageEx reference. Setters
 * fire a property-changed event only on an actual change, reName adds a child-renamed event, and
 * the name defaults lazily to the label name.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

import java.util.List;
import java.util.Map;

import javax.wsdl.Input;
import javax.wsdl.Message;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

public class InputEx extends WSDLLabel implements Input {
	Input input = null;
	private String name = null;
	private MessageEx messageEx = null;
	
	public static final String ATT_NAME = "name";
	public static final String ATT_MESSAGE = "message";
	
	public Input getInput() {
		return input;
	}
	public void setInput(Input input) {
		this.input = input;
	}
	public Element getDocumentationElement() {
		return null;
	}
	public Message getMessage() {
		return messageEx;
	}
	public void setDocumentationElement(Element arg0) {
	}
	public void setMessage(Message msg) {
		// A message that is not a MessageEx is ignored, leaving the current message in place.
		if(msg instanceof MessageEx){
			if((messageEx==null)||(!messageEx.equals(msg))){
				messageEx = (MessageEx)msg;
				firePropertyChanged(this);
			}
		}
	}
	public String getName() {
		// Caches the label name on first read, so later label changes no longer affect the name.
		if(name==null){
			name = getLabelName();
		}
		return name;
	}
	public void setName(String name) {
		if((this.name==null)||(!this.name.equals(name))){
			this.name = name;
			firePropertyChanged(this);
		}
	}
	public void reName(String name) {
		if(name==null){
			return;
		}else {
			// Reads the old name first so the lazy default counts; renaming "in" to "in" fires
			// neither event.
			String oldName = getName();
			setName(name);
			if(!name.equals(oldName)){
				fireChildRenamed(this);
			}
		}
	}
	public Object getExtensionAttribute(QName qname) {
		return null;
	}
	public Map getExtensionAttributes() {
		return null;
	}
	public List getNativeAttributeNames() {
		return null;
	}
	public void setExtensionAttribute(QName name, Object value) {
	}
	
}
