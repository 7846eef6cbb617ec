/*
 * Models a bpws:property element with name and type attributes. The no-argument constructor uses
 * fresh empty attributes. The Metaset constructor takes the source's own name and type Attribute
 * objects, so later setters change those same objects. Any other attributes of the source are
 * ignored.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.property;

import java.util.Iterator;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;

public class Property extends Metaset
{

	Attribute name = new Attribute("name", "");
	Attribute type = new Attribute("type", "");

	public Property()
	{
		super("bpws:property");
		this.add(name);
		this.add(type);
	}

	public Property(Metaset ms)
	{
		super("bpws:property");
		Attribute att;
		// Field initializers have already run, so an attribute missing from ms keeps its empty
		// default. If ms carries a duplicate, the last one wins.
		for (Iterator iterator = ms.getAttributes().iterator(); iterator.hasNext();)
		{
			att = (Attribute) iterator.next();
			if (att.getName().equals("name"))
			{
				name = att;
				// continue skips the type test once an attribute has matched "name".
				continue;
			}
			if (att.getName().equals("type"))
			{
				type = att;
			}
		}
		this.add(name);
		this.add(type);
	}

	public String getAtNameValue()
	{
		return this.name.getValue();
	}

	public void setAtNameValue(String value)
	{
		this.name.setValue(value);
	}

	public String getAtTypeValue()
	{
		return this.type.getValue();
	}

	public void setAtTypeValue(String value)
	{
		this.type.setValue(value);
	}

}
