package org.beltavex.wsc.bpel4wsmodeling.projectdata.processassist;

/**
 * A message property: its name and its xsd type. Shown by name.
 */
public class Property {
	String name;
	String type;

	public Property(){
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return this.name;
	}

	public void setType(String type){
		this.type = type;
	}

	public String getType(){
		return this.type;
	}

	public String toString(){
		return this.name;
	}
}
