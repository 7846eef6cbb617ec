/*
 * Container node for partner children; addPartner sets each partner's father to this node, and
 * getPartners returns all direct children through the wildcard path.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Metaset;

public class Partners extends Metaset {

	public Partners() {
		super("partners");
	}

	// 增加子节点 即Partner节点
	public void addPartner(Partner partner) {
		this.add(partner);
		partner.setFather(this);
	}

	// 删除子节点 即Partner节点
	public void deletePartner(Partner partner) {
		this.remove(partner);
	}

	// 过滤属于该节点的子节点 即Partner节点
	public Metaset getPartners() {
		return this.filter(".\\*");
	}

}
