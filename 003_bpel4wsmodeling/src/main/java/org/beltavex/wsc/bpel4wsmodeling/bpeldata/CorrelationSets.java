/*
 * Groups correlationSet nodes and keeps their names unique.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Metaset;

public class CorrelationSets extends Metaset {

	public CorrelationSets() {
		super("correlationSets");
	}

	/**
	 * Scans existing children by name with equals; e.g. with "order" already present, adding
	 * another "order" returns false and leaves the tree unchanged, while a new name is added,
	 * linked via setFather, and returns true.
	 */
	public boolean addCorrelationSet(CorrelationSet correlationSet) {
		boolean f = false;
		for (int i = 0; i < this.getChilds().size(); i++) {
			CorrelationSet corset = (CorrelationSet) this.getChilds().get(i);
			if (corset.getAtNameValue().equals(correlationSet.getAtNameValue())) {
				f = true;
				break;
			}
		}
		if (f == false) {
			add(correlationSet);
			correlationSet.setFather(this);
			
			return true;
		}
		else return false;

	}

	public void deleteCorrelationSet(CorrelationSet correlationSet) {
		remove(correlationSet);
	}

	public Metaset getCorrelationSets() {
		return filter(".\\*");
	}

}
