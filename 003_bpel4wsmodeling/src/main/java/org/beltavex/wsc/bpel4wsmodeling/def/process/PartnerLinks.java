/*
 * Container node for partnerLink children that keeps their names unique and can look up a link by
 * its name attribute.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Metaset;

public class PartnerLinks extends Metaset {

	public PartnerLinks() {
		super("partnerLinks");
	}

	public boolean addPartnerLink(PartnerLink partnerLink) {
		boolean hasThis = false;
		// Scans linearly, casting every child to PartnerLink and comparing names with equals. For
		// example, with a link named buyer present, adding another buyer returns false and leaves
		// the tree unchanged.
		for (int i = 0; i < this.getChilds().size(); i++) {
			if (((PartnerLink) this.getChilds().get(i)).getAtNameValue()
					.equals(partnerLink.getAtNameValue())) {
				hasThis = true;
				break;
			}
		}
		if (!hasThis) {
			this.add(partnerLink);
			partnerLink.setFather(this);
			return true;
		} else
			return false;
	}

	public void deletePartnerLink(PartnerLink partnerLink) {
		this.remove(partnerLink);
	}

	public Metaset getPartnerLinks() {
		return this.filter(".\\*");
	}

	/**
	 * 根据名字返回对应的PartnerLink
	 */
	public PartnerLink getPartnerLinkByName(String name) {
		// Filters the partnerLink children whose name attribute equals name and takes the first
		// one via car().
		PartnerLink link = (PartnerLink) filter(".\\partnerLink", "name", name)
				.car();
		if (link != null) {
			return link;
		} else {
			return null;
		}
	}
}
