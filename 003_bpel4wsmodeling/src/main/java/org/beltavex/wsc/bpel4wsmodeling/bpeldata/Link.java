/*
 * Models a link element whose only built-in attribute is name, stored in an Attribute child;
 * addAtt and deleteAtt let callers attach or drop further attributes on the same node.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;

public class Link extends Metaset {

	Attribute	name;
	
	public	Link()
	{
		super("link");
		name = new Attribute("name", "");
		this.add(name);
	}

	public void setAtNameValue(String value)
	{
		this.name.setValue(value);
	}

	public String getAtNameValue()
	{
		return this.name.getValue();
	}

	public	void addAtt(Attribute att)
	{
		this.add(att);
	}

	public void deleteAtt(Attribute att)
	{
		this.remove(att);
	}
}
