/*
 * Models a "correlationSet" element with name and properties attributes, and notifies registered
 * listeners when the name changes. Only setAtNameValue fires events; setting properties or adding
 * attributes does not.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.ICorrelationSetPropertyListener;

public class CorrelationSet extends Metaset {
    Attribute name;
    Attribute properties;    
    /**
     * Raw Vector of listeners. addPropertyListeners keeps it free of duplicates, and the fire loop
     * casts it to the listener type.
     */
    private List propertyListners = new Vector();

    public CorrelationSet() {
        super("correlationSet");
        name = new Attribute("name", "");
        properties = new Attribute("properties", "");
        add(name);
        add(properties);
    }

    public void setAtNameValue(String name) {
        this.name.setValue(name);
        // Fires after the value is stored, so a listener that reads getAtNameValue sees the new
        // name.
        fireNameUpdated(name);
    }

    public String getAtNameValue() {
        return this.name.getValue();
    }

    public void setAtPropertiesValue(String properties) {
        this.properties.setValue(properties);
    }

    public String getAtPropertiesValue() {
        return this.properties.getValue();
    }

    public void addAtt(Attribute att) {
        add(att);
    }    

    public void deleteAtt(Attribute attribute) {
        remove(attribute);
    }

	public void addPropertyListeners(ICorrelationSetPropertyListener l)
	{
		if(!propertyListners.contains(l))
		{
			propertyListners.add(l);
		}
	}
	public void removePropertyListner(ICorrelationSetPropertyListener l)
	{
		if(propertyListners.contains(l))
		{
			propertyListners.remove(l);
		}
	}
	private void fireNameUpdated(String newName)
	{		
		// Listeners are called in registration order, each given this set and the new name.
		for(ICorrelationSetPropertyListener lis: (List<ICorrelationSetPropertyListener>) propertyListners)
			lis.correlationSetNameUpdate(this,newName);
	}
}
