/*
 * A container element named links that holds Link children and sets itself as each one's father
 * when it is added.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Metaset;

public class Links extends Metaset {

	public	Links()
	{
		super ("links");
	}

	public	void addLink(Link link)
	{
		this.add(link);
		link.setFather(this);
	}

	public void deleteLink(Link link)
	{
		this.remove(link);
	}

	public Metaset getLinks()
	{
		return this.filter(".\\*");
	}
}
