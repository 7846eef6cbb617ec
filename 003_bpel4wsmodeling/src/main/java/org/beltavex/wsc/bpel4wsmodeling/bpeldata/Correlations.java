/*
 * Collects correlation nodes under "correlations", keyed by each one's set attribute.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Metaset;

public class Correlations extends Metaset {

	public Correlations() {
		super("correlations");
	}

	/**
	 * Returns false without adding when any child already has an equal set value; every child is
	 * cast to Correlation for that check.
	 */
	public boolean addCorrelation(Correlation correlation) {
		boolean f = false;
		for (int i = 0; i < this.getChilds().size(); i++) {
			Correlation cor = (Correlation) this.getChilds().get(i);
			if (cor.getAtSetValue().equals(correlation.getAtSetValue())) {
				f = true;
				break;
			}
		}
		if (f == false) {
			add(correlation);
			correlation.setFather(this);
			
			return true;
		}
		else return false;

	}

	public void deleteCorrelation(Correlation correlation) {
		remove(correlation);
	}

	public Metaset getCorrelations() {
		return filter(".\\correlation");
	}
}
