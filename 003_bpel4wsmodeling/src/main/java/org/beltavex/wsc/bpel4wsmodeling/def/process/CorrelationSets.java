/*
 * Container for correlationSet children that refuses a second set whose name equals one already
 * present, compared case-sensitively.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Metaset;

public class CorrelationSets extends Metaset {
    public CorrelationSets() {
        super("correlationSets");
    }

    public boolean addCorrelationSet(CorrelationSet correlationSet) {
        boolean isExist  = false;
        // Linear scan over every child, each cast to CorrelationSet. For example, with "orderSet"
        // present, adding another "orderSet" returns false and nothing changes, while "OrderSet"
        // is added.
        for (int i =0; i < getChilds().size(); i++) { 
            if ( ( (CorrelationSet) getChilds().get(i)).getAtNameValue().equals(correlationSet.getAtNameValue())) {
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            add(correlationSet);
            correlationSet.setFather(this);
            return true;
        }else {
            return false;
        }        
    }

    public void deleteCorrelationSet(CorrelationSet correlationSet) {
        remove(correlationSet);
    }

    public Metaset getCorrelationSets() {
        return filter(".\\*");
    }


}
