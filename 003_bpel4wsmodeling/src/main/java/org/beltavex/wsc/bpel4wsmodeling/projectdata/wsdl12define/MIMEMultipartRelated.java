/*
 * Keeps an ordered list of MIMEPart children and announces each add or remove as a child event;
 * removal fires even when the part was not in the list.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

import java.util.List;
import java.util.Vector;

public class MIMEMultipartRelated extends ExtensibilityElementEx {
	private List mimeParts = new Vector();
	
	
	public String getName() {
		return getLabelName();
	}
	public void addMIMEPart(MIMEPart part){
		mimeParts.add(part);
		fireChildAdded(part);
	}
	public void removeMIMEPart(MIMEPart part){
		mimeParts.remove(part);
		fireChildRemoved(part);
	}
	public List getMimeParts() {
		return mimeParts;
	}
}
