/*
 * A wait activity with "for" and "until" attributes, both empty at first. The label is replaced
 * with "wait" after the Activity constructor runs.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Attribute;

public class Wait extends Activity
{
	
	/**
	 * Java cannot use the keyword for as a field name, so the field forTime holds the XML
	 * attribute named "for".
	 */
	Attribute forTime;
	Attribute until;
	
	public Wait()
	{
		super();
		setName("wait");
		
		this.forTime = new Attribute("for", "");
		this.until = new Attribute("until", "");
		
		this.add(this.forTime);
		this.add(this.until);
	}
	
	//forTime
	public void setAtForTimeValue(String n)
	{
		this.forTime.setValue(n);
	}
	
	public String getAtForTimeValue()
	{
		return this.forTime.getValue();
	}
	
	//until
	public void setAtUntilValue(String n)
	{
		this.until.setValue(n);
	}
	
	public String getAtUntilValue()
	{
		return this.until.getValue();
	}

}
