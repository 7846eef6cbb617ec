/*
 * Models a partner node with a name attribute; its children are PartnerLink nodes plus any extra
 * attributes added with addAtt.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;

public class Partner extends Metaset {

	Attribute name = new Attribute("name", "");

	public Partner() {
		super("partner");
		this.add(this.name);

	}

	public void addPartnerLink(PartnerLink partnerLink) {
		// Sets the link's father to this partner; unlike PartnerLinks.addPartnerLink, no
		// duplicate-name check is made here.
		this.add(partnerLink);
		partnerLink.setFather(this);
	}

	public void deletePartnerLink(PartnerLink partnerLink) {
		this.remove(partnerLink);
	}

	public Metaset getPartnerLinks() {
		return this.filter(".\\*");
	}

	public void setAtNameValue(String NameValue) {
		this.name.setValue(NameValue);
	}

	public String getAtNameValue() {
		return this.name.getValue();
	}

	// 增加子节点 即Partner节点属性
	public void addAtt(Attribute attribute) {
		this.add(attribute);
	}

	// 删除子节点 即Partner节点属性
	public void deleteAtt(Attribute attribute) {
		this.remove(attribute);
	}

}
