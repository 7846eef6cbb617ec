/*
 * Models a bpws:propertyAlias element with four empty string attributes and plain getters and
 * setters for each.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.property;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;

public class PropertyAlias extends Metaset
{
	Attribute propertyName;
	Attribute messageName;
	Attribute part;
	Attribute query;
	
	public PropertyAlias()
	{
		super("bpws:propertyAlias");
		
		propertyName = new Attribute("propertyName", "");
		// The field messageName is stored under the XML attribute "messageType".
		// getAtMessageNameValue and setAtMessageNameValue therefore read and write "messageType".
		messageName = new Attribute("messageType", "");
		part = new Attribute("part", "");
		query = new Attribute("query", "");
		
		// The attributes are added in this order: messageType, propertyName, part, query.
		this.add(messageName);
		this.add(propertyName);
		this.add(part);
		this.add(query);
	}

	public String getAtMessageNameValue()
	{
		return this.messageName.getValue();
	}

	public void setAtMessageNameValue(String value)
	{
		this.messageName.setValue(value);
	}

	public String getAtPartValue()
	{
		return this.part.getValue();
	}

	public void setAtPartValue(String value)
	{
		this.part.setValue(value);
	}

	public String getAtPropertyNameValue()
	{
		return this.propertyName.getValue();
	}

	public void setAtPropertyNameValue(String value)
	{
		this.propertyName.setValue(value);
	}

	public String getAtQueryValue()
	{
		return this.query.getValue();
	}

	public void setAtQueryValue(String value)
	{
		this.query.setValue(value);
	}
}
