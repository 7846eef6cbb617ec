/*
 * Pairs a from node with a to node under a "copy" element; addFrom and addTo add only while no
 * child of that name exists, and the getters return the raw filter result rather than the child
 * itself.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Metaset;

public class Copy extends Metaset {

	public Copy() {
		super("copy");
	}

	public void addFrom(From from) {
		if (filter(".\\from") == null) {
			add(from);
			from.setFather(this);
		}
	}

	public Metaset getFrom() {
		return filter(".\\from");
	}

	public void detelteFrom(From from) {
		remove(from);
	}

	public void addTo(To to) {
		if (filter(".\\to") == null) {
			add(to);
			to.setFather(this);
		}
	}

	public Metaset getTo() {
		return filter(".\\to");
	}

	public void detelteTo(To to) {
		remove(to);
	}

}
