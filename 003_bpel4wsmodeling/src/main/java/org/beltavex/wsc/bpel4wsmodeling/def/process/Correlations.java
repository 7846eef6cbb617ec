/*
 * Container for correlation children, keyed by their set attribute: addCorrelation appends a child
 * and returns true only when no existing child has an equal set value.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Metaset;

public class Correlations extends Metaset {
    public Correlations() {
        super("correlations");
    }

    public boolean addCorrelation(Correlation correlation) {
        boolean isExist = false;
        // Two correlations that both keep the default empty set value collide, so the second is
        // rejected until one of them gets a set name.
        for (int i = 0; i < getChilds().size(); i++) {
            if ( ( (Correlation) getChilds().get(i)).getAtSetValue().equals(correlation.getAtSetValue())) {
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            add(correlation);
            correlation.setFather(this);
            return true;
        }else {
            return false;
        }

    }

    public void deleteCorrelation(Correlation correlation) {
        remove(correlation);
    }

    public Metaset getCorrelations() {
        return filter(".\\correlation");
    }
}
