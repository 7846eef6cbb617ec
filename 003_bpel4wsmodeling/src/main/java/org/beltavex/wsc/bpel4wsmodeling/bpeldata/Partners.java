package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Metaset;

public class Partners extends Metaset {

	public Partners()
	{
		super("partners");
	}
	
	/**
	 * Add partner to partners
	 * @param partner
	 */
	public	void addPartner(Partner partner)
	{
		// Partners are appended without any name check, so duplicates are allowed.
		this.add(partner);
		partner.setFather(this);
	}

	/**
	 * Delete partner from partners
	 * @param partner
	 */
	public	void deletePartner(Partner partner)	
	{
		this.remove(partner);
	}
	
	/**
	 * Get partners's set
	 * @return Metaset of partners's childs
	 */
	public Metaset getPartners()
	{
		// Returns every child, or null when there are none.
		return this.filter(".\\*");
	}	
}
