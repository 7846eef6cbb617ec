/*
 * Models a "correlation" element whose set, initiate and pattern attributes each start as an empty
 * string, each with its own setter and getter. Correlations compares set values to reject
 * duplicates, so changing the set after insertion can leave two entries with equal set values.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;

public class Correlation extends Metaset {
    Attribute set;
    Attribute initiate;
    Attribute pattern;
    public Correlation() {
        super("correlation");
        set = new Attribute("set", "");
        initiate = new Attribute("initiate", "");
        pattern = new Attribute("pattern", "");
        add(set);
        add(initiate);
        add(pattern); 
    }

    public void setAtSetValue(String set) {
        this.set.setValue(set);
    }

    public String getAtSetValue() {
        return this.set.getValue();
    }

    public void setAtIntiateValue(String initiate) {
        this.initiate.setValue(initiate);
    }

    public String getAtInitiateValue() {
        return this.initiate.getValue();
    }

    public void setAtPatternValue(String pattern) {
        this.pattern.setValue(pattern);
    }

    public String getAtPatternValue() {
        return this.pattern.getValue();
    }

    /**
     * Extra attributes are added and removed by reference.
     */
    public void addAtt(Attribute att) {
        add(att);
    }

    public void deleteAtt(Attribute attribute) {
        remove(attribute);
    }


}
