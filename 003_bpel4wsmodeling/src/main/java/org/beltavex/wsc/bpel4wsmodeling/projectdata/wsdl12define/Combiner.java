/*
 * Represents a model group of kind all, sequence or choice, holding the ordered ElementEx children
 * inside it. Elements are added with addElement and removed with removeElement or removeChild,
 * each firing the matching child event.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

import java.util.List;
import java.util.Vector;

/**
 * 
 * Combiner Component Description:<br>
 * 
 * This component contains the combination elements "all","sequence",
 * "choice".<br>
 * 
 */

public class Combiner extends WSDLLabel implements IDerivedLabel {

	public static final String KIND_ALL = "all";
	public static final String KIND_SEQUENCE = "sequence";
	public static final String KIND_CHOICE = "choice";
		
	String kind;
	
	List elements = new Vector();
	
	public Combiner(String kind){
		this.kind = kind;
	}
	
	public String getName() {
		// The inherited labelName is overwritten on every call. A kind outside the three constants
		// yields "", and a null kind throws NullPointerException.
		labelName = "";
		if (kind.equals(KIND_ALL))
			labelName = KIND_ALL;
		else if(kind.equals(KIND_SEQUENCE))
			labelName = KIND_SEQUENCE;
		else if(kind.equals(KIND_CHOICE))
			labelName = KIND_CHOICE;
		return labelName;
	}
	
	public boolean addChild(WSDLLabel label){
		return false;
	}
	
	public boolean removeChild(WSDLLabel label){
		if(label instanceof ElementEx)
			removeElement((ElementEx)label);
		else
			return false;
		return true;
	}
	
	public void addElement(ElementEx elementEx){
		elements.add(elementEx);
		fireChildAdded(elementEx);
	}
	
	public void removeElement(ElementEx elementEx){
		// The removal event fires only when the element was present.
		if(elements.remove(elementEx))
			fireChildRemoved(elementEx);
	}
	
	public String getKind() {
		return kind;
	}
	public List getElements() {
		return elements;
	}
	
	
}
