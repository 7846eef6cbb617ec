/*
 * Represents a WSDL operation output as a label with a name and a MessageEx reference, mirroring
 * InputEx: property-changed on effective changes and child-renamed from reName. An optional
 * wrapped Output is kept only for getOutput.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

import java.util.List;
import java.util.Map;

import javax.wsdl.Message;
import javax.wsdl.Output;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

public class OutputEx extends WSDLLabel implements Output {
	Output output = null;
	private String name = null;
	private MessageEx messageEx = null; 
	public static final String ATT_NAME = "name";
	public static final String ATT_MESSAGE = "message";
	
	public OutputEx(Output op){
		output = op;
	}
	
	public OutputEx(){}
	
	public Output getOutput(){
		return output;
	}
	
	public void setOutput(Output op){
		output = op;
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
		// A message that is not a MessageEx is ignored, so the previous message stays.
		if(msg instanceof MessageEx){
			if((messageEx==null)||(!messageEx.equals(msg))){
				messageEx = (MessageEx)msg;
				firePropertyChanged(this);
			}
		}
	}
	
	public String getName() {
		// Falls back to the label name on first read and caches it.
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
			String oldName = getName();
			setName(name);
			// Compared with the name read before setName, so an unchanged name fires nothing.
			if(!name.equals(oldName)){
				fireChildRenamed(this);
			}
		}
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
