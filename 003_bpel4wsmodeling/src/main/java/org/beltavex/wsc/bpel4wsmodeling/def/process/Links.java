/*
 * Container node for link children; addLink sets each link's father to this container, and
 * getLinks returns every direct child through the wildcard path.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Metaset;

public class Links extends Metaset {

	public Links() {
		super("links");
	}

	// 增加子节点 即Link节点
	public void addLink(Link link) {
		this.add(link);
		link.setFather(this);
	}

	// 删除子节点 即Link节点
	public void deleteLink(Link link) {
		this.remove(link);
	}

	// 过滤属于该节点的子节点 即Link节点
	public Metaset getLinks() {
		return this.filter(".\\*");
	}

}
