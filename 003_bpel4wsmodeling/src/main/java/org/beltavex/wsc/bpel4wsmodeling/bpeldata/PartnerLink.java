package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IPartnerLinkPropertyListener;

/**
 * Only name changes are broadcast to IPartnerLinkPropertyListener objects. The other three
 * attributes change without notice.
 */
public class PartnerLink extends Metaset {

	Attribute	name;
	Attribute	partnerLinkType;
	Attribute	myRole;
	Attribute	partnerRole;

	private List	propertyListners = new Vector();
	
	/**
	 * PartnerLink's constructor
	 */
	public	PartnerLink()
	{
		super ("partnerLink");
		name = new Attribute ("name", "");
		partnerLinkType = new Attribute("partnerLinkType", "");
		myRole = new Attribute("myRole", "");
		partnerRole = new Attribute("partnerRole", "");
		
		this.add(name);
		this.add(partnerLinkType);
		this.add(myRole);
		this.add(partnerRole);
	}

	/**
	 * Set attribute "name"
	 * @param name
	 */
	public void setAtNameValue(String name)
	{
		this.name.setValue(name);
		// Listeners are called after the value is stored, so getAtNameValue inside the callback
		// already returns the new name.
		this.fireNameUpdated(name);
	}
	
	/**
	 * Get value of attribute "name"
	 * @return
	 */
	public String getAtNameValue()
	{
		return this.name.getValue();
	}

	/**
	 * Set value of attribute "partnerLinkType"
	 * @param partnerLinkType
	 */
	public	void setAtPartnerLinkTypeValue(String partnerLinkType)
	{
		this.partnerLinkType.setValue(partnerLinkType);
	}

	/**
	 * Get value of attribute "partnerLinkType"
	 * @return
	 */
	public String getAtPartnerLinkTypeValue()
	{
		return this.partnerLinkType.getValue();
	}

	/**
	 * Set value of attribute "myRole"
	 * @param myRole
	 */
	public void setAtMyRoleValue(String myRole)
	{
		this.myRole.setValue(myRole);
	}

	/**
	 * Get value of attribute "myRole"
	 * @return
	 */
	public String getAtMyRoleValue()
	{
		return this.myRole.getValue();
	}

	/**
	 * Set value of attribute "partnerRole"
	 * @param partnerRole
	 */
	public void setAtPartnerRoleValue(String partnerRole)
	{
		this.partnerRole.setValue(partnerRole);
	}

	/**
	 * Get value of attribute "partnerRole"
	 * @return
	 */
	public String getAtPartnerRoleValue()
	{
		return this.partnerRole.getValue();
	}

	public	void addAtt(Attribute att)
	{
		this.add(att);
	}

	public void deleteAtt(Attribute att)
	{
		this.remove(att);
	}

	/**
	 * Duplicates are skipped by equals, so each listener hears an event once.
	 */
	public void addPropertyListeners(IPartnerLinkPropertyListener l)
	{
		if (!this.propertyListners.contains(l))
			this.propertyListners.add(l);
	}

	public void removePropertyListner(IPartnerLinkPropertyListener i)
	{
		if (this.propertyListners.contains(i))
			this.propertyListners.remove(i);
	}

	/**
	 * Runs on every setAtNameValue call, even when the name is unchanged.
	 */
	private void fireNameUpdated(String name)
	{
		Iterator	iter = this.propertyListners.iterator();
		while (iter.hasNext()) {
			IPartnerLinkPropertyListener	element = (IPartnerLinkPropertyListener)iter.next();
			element.plinkNameUpdate(this, name);		
		}
	}
}
