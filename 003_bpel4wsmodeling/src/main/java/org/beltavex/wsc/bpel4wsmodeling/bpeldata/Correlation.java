/*
 * Describes one correlation entry: a "correlation" node whose set, initiate and pattern attributes
 * are built empty as fields and added in that order by the constructor. Correlations uses the set
 * value as the key that rejects duplicates.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;

public class Correlation extends Metaset {
	Attribute set = new Attribute("set", "");
	Attribute initiate = new Attribute("initiate", "");
	Attribute pattern = new Attribute("pattern", "");

	public Correlation() {
		super("correlation");
		add(set);
		add(initiate);
		add(pattern);
	}

	public void setAtSetValue(String s) {
		set.setValue(s);
	}

	public String getAtSetValue() {
		return set.getValue();
	}

	public void setAtIntiateValue(String s) {
		initiate.setValue(s);
	}

	public String getAtInitiateValue() {
		return initiate.getValue();
	}

	public void setAtPatternValue(String s) {
		pattern.setValue(s);
	}

	public String getAtPatternValue() {
		return pattern.getValue();
	}

	public void addAtt(Attribute att) {
		add(att);
	}

	public void deleteAtt(Attribute att) {
		remove(att);
	}
}
