package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Metaset;

public class PartnerLinks extends Metaset {

	public PartnerLinks()
	{
		super("partnerLinks");
	}
	
	/**
	 * Add partnerLink to partnerLinks
	 * @param partnerLink
	 */
	public boolean addPartnerLink(PartnerLink partnerLink)
	{
		// A linear scan that rejects a link whose name equals an existing one. Every child must be
		// a PartnerLink for the cast. For example, two links both left with the default "" name
		// collide, so the second call returns false and adds nothing.
		boolean f= false;
		for (int i = 0; i < this.getChilds().size(); i++) {
			PartnerLink plink = (PartnerLink)this.getChilds().get(i);
			if (plink.getAtNameValue().equals(partnerLink.getAtNameValue())) {
				f = true;
				break;
			}
		}

		if (!f) {
			this.add(partnerLink);
			partnerLink.setFather(this);
			return	true;
		} else {
			return false;
		}
		
	}

	/**
	 * Delete partnerLink from partnerLinks
	 * @param partnerLink
	 */
	public	void deletePartnerLink(PartnerLink partnerLink)	
	{
		this.remove(partnerLink);
	}
	
	/**
	 * Get all partnerLink elements from partnerLinks
	 * @return Metaset of partnerLinks's childs
	 */
	public Metaset getPartnerLinks()
	{
		return this.filter(".\\*");
	}

	/**
	 * Get partnerlink by given name
	 * @param name
	 * @return
	 */
	public	PartnerLink	getPartnerLinkByName(String name)
	{
		// Matches on the name attribute and returns the first hit, or null when none matches.
		Metaset	found = this.filter(".\\partnerLink", "name", name);
		if (found == null)
			return	null;
		PartnerLink	plink = ((PartnerLink)found.car());
		if (plink != null) 	
			return	plink;		
		else      			
			return	null;
	}
}
