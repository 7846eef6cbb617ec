/*
 * Extends the inherited attribute set with a targetNamespace attribute and namespace attributes
 * keyed by prefix. Each namespace Attribute is added to the set and also indexed in nsAtt by its
 * prefix, so later lookups and removals reach that same object.
 */
package org.beltavex.wsc.bpel4wsmodeling.def;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;

public class MetaSetExNS extends Metaset{
	Attribute tnsAtt;
	/**
	 * Maps a prefix string to the Attribute added for it, which lets removeNamespace hand the
	 * exact instance back to remove.
	 */
	Map nsAtt;

	public MetaSetExNS()
	{
		super();
		tnsAtt = new Attribute("targetNamespace","");
		nsAtt = new HashMap();
		add(tnsAtt);
		
	}
	
	public MetaSetExNS(String name)
	{
		super(name);
		tnsAtt = new Attribute("targetNamespace","");
		nsAtt = new HashMap();
		add(tnsAtt);
		
	}
	
	public void addNamespace(String prefix, String uri)
	{
		Attribute ns = new Attribute(prefix,uri);
		add(ns);
		nsAtt.put(prefix, ns);
	}
	
	public void removeNamespace(String prefix)
	{
		remove((Attribute)nsAtt.get(prefix));
		nsAtt.remove(prefix);
	}
	
	public List getNamespaces()
	{
		return null;
	}
	
	public String getNamespace(String prefix)
	{
		return ((Attribute)nsAtt.get(prefix)).getValue();
	}
	
	public void setTargetNamespace(String tns)
	{
		tnsAtt.setValue(tns);
	}
	
	public String getTargetNamespace()
	{
		return tnsAtt.getValue();
	}
	

}
