/*
 * Models a named correlationSet with name and properties attributes and lets other objects observe
 * renames. Only setAtNameValue notifies: it stores the value first and then calls every registered
 * listener with this set and the new name, so listeners reading getAtNameValue see the updated
 * value. Changing properties sends no notification.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.ICorrelationSetPropertyListener;

public class CorrelationSet extends Metaset {
	Attribute name;

	Attribute properties;

	/**
	 * Registered listeners in insertion order; the add method skips one already present by equals,
	 * so each is notified once per rename.
	 */
	private List propertyListners = new Vector();

	public CorrelationSet() {
		super("correlationSet");
		name = new Attribute("name", "");
		properties = new Attribute("properties", "");
		add(name);
		add(properties);
	}

	public void setAtNameValue(String s) {
		name.setValue(s);
		fireNameUpdated(s);
	}

	public String getAtNameValue() {
		return name.getValue();
	}

	public void setAtPropertiesValue(String s) {
		properties.setValue(s);
	}

	public String getAtPropertiesValue() {
		return properties.getValue();
	}

	public void addAtt(Attribute att) {
		add(att);
	}

	public void deleteAtt(Attribute att) {
		remove(att);
	}

	/**
	 * a way for other objects to listen on changes to this correlationset's
	 * property..
	 * 
	 * @param l
	 */
	public void addPropertyListeners(ICorrelationSetPropertyListener l) {
		if (!propertyListners.contains(l))
			propertyListners.add(l);
	}

	/**
	 * Removing an unregistered listener does nothing.
	 */
	public void removePropertyListner(ICorrelationSetPropertyListener i) {
		if (propertyListners.contains(i))
			propertyListners.remove(i);
	}

	private void fireNameUpdated(String name) {
		for (Iterator iter = this.propertyListners.iterator(); iter.hasNext();) {
			ICorrelationSetPropertyListener element = (ICorrelationSetPropertyListener) iter
					.next();
			element.correlationSetNameUpdate(this, name);
		}
	}
}
