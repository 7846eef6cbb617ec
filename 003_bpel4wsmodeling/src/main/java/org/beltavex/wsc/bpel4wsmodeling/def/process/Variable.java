/*
 * Models a BPEL variable element as a Metaset labelled "variable" that carries four string
 * attributes: name, messageType, type and element, each starting empty. Only a name change is
 * announced. setAtNameValue stores the value and then calls varNameUpdate(this, newValue) on every
 * registered IVariablePropertyListener, in registration order. The other setters change their
 * attribute without notifying anyone.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IVariablePropertyListener;

public class Variable extends Metaset
{
	Attribute name;
	Attribute messageType;
	Attribute type;
	Attribute element;
	/**
	 * Listeners live in a Vector. Because addPropertyListeners rejects a listener that is already
	 * present by equals, each listener gets one call per name change.
	 */
	private List propertyListners = new Vector();
	
	public Variable()
	{
		super ("variable");
		
		name = new Attribute("name", "");
		messageType = new Attribute("messageType","");
		type = new Attribute("type","");
		element = new Attribute("element","");
		
		this.add(name);
		this.add(messageType);
		this.add(type);
		this.add(element);
	}
	
	public void setAtNameValue(String n)
	{
		name.setValue(n);
		// Notification runs after setValue, so a listener that calls getAtNameValue already sees
		// the new name.
		fireNameUpdated(n);
	}
	
	public String getAtNameValue()
	{
		return name.getValue();
	}
	
	public void setAtMessageTypeValue(String n)
	{
		this.messageType.setValue(n);
	}
	
	public String getAtMessageTypeValue()
	{
		return this.messageType.getValue();
	}
	
	public void setAtTypeValue(String n)
	{
		this.type.setValue(n);
	}
	
	public String getAtTypeValue()
	{
		return this.type.getValue();
	}
	
	public void setAtElementValue(String n)
	{
		this.element.setValue(n);
	}
	
	public String getAtElementValue()
	{
		return this.element.getValue();
	}
	
	public void addAtt(Attribute att)
	{
		this.add(att);
	}
	
	public void deleteAtt(Attribute att)
	{
		this.remove(att);
	}
	
	public void addPropertyListeners(IVariablePropertyListener listener)
	{
		if(!this.propertyListners.contains(listener))
		{
			this.propertyListners.add(listener);
		}
	}
	
	public void removePropertyListner(IVariablePropertyListener listener)
	{
		if(this.propertyListners.contains(listener))
		{
			this.propertyListners.remove(listener);
		}
	}
	
	private void fireNameUpdated(String newValue)
	{
		// The iterator is fail-fast. A listener that adds or removes listeners inside
		// varNameUpdate makes the next call to next throw ConcurrentModificationException.
		Iterator iterator = this.propertyListners.iterator();
		while(iterator.hasNext())
		{
			IVariablePropertyListener listener = (IVariablePropertyListener)iterator.next();
			listener.varNameUpdate(this, newValue);
		}
	}

}
