package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;

/**
 * A partner element with a name attribute and any number of partnerLink children.
 */
public class Partner extends Metaset {

	Attribute	name;
	
	/**
	 * Constructor for Partner
	 */
	public	Partner()
	{
		super("partner");
		name = new Attribute("name", "");
		this.add(name);
	}
	
	/**
	 * Add PartnerLink to partner
	 * @param partnerLink
	 */
	public	void addPartnerLink(PartnerLink partnerLink)
	{
		// There is no duplicate-name check here, unlike PartnerLinks.addPartnerLink.
		this.add(partnerLink);
		partnerLink.setFather(this);
	}

	/**
	 * Delete partnerLink from this partner
	 * @param partnerLink
	 */
	public void deletePartnerLink(PartnerLink partnerLink)
	{
		this.remove(partnerLink);
	}
	
	/**
	 * Get partnerLink's set from this partner
	 * 
	 * Collect all partnerLinks together and return, each element will be a partnerLink
	 * object.
	 * Caution: it won't be set of partnerLink value, but PartnerLink metaset objects.
	 * 
	 * @return	Metaset of partnerLink
	 */
	public Metaset getPartnerLinks()
	{
		return this.filter(".\\*");
	}

	/**
	 * Set value of attribute "name"
	 * @param name
	 */
	public void setAtNameValue(String name)
	{
		this.name.setValue(name);
	}
	
	/**
	 * Get value of attribute "name"
	 * @return
	 */
	public String getAtNameValue()
	{
		return this.name.getValue();
	}

	public void addAtt(Attribute att)
	{
		this.add(att);
	}

	public void deleteAtt(Attribute att)
	{
		this.remove(att);
	}
}
