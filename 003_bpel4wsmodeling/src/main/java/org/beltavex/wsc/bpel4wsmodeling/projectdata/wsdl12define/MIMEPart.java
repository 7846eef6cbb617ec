/*
 * A MIME part that nests its own extensibility elements and announces each add or remove as a
 * child event.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

import java.util.List;
import java.util.Vector;

public class MIMEPart extends ExtensibilityElementEx {
	String name = null;
	List extensibilityElements = new Vector();

	public String getName() {
		if(name==null){
			name = getLabelName();
		}
		return name;
	}
	
	/**
	 * Always fires property-changed, even for an unchanged name; reName checks for a change first
	 * and then also fires child-renamed.
	 */
	public void setName(String name){
		this.name = name;
		firePropertyChanged(this);
	}
	
	public void reName(String name) {
		if(name==null) return;
		if(!name.equals(getName())){
			setName(name);
			fireChildRenamed(this);
		}
	}
	
	public void addExtensibilityElementEx(ExtensibilityElementEx ex){
		extensibilityElements.add(ex);
		fireChildAdded(ex);
	}
	
	public void removeExtensibilityElementEx(ExtensibilityElementEx ex){
		extensibilityElements.remove(ex);
		fireChildRemoved(ex);
	}
	
	public List getExtensibilityElements(){
		return extensibilityElements;
	}
}
