/*
 * Models an assign "copy" element that holds one from child and one to child. addFrom and addTo
 * remove any existing child with the same tag before adding, so each kind stays single, and each
 * add sets this copy as the new child's parent.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Metaset;

public class Copy extends Metaset {
    public Copy() {
        super("copy");
    }
    public void addFrom(From from) {
        if (filter(".\\from") != null) {
            remove(".\\from");
        }
        add(from);
        from.setFather(this);
    }
    
    public Metaset getFrom(){
    	return filter(".\\from");
    }

    public void detelteFrom(From from) {
        remove(from);
    }

    public void addTo(To to) {
        if (filter(".\\to") != null) {
            remove(".\\to");
        }
        add(to);
        to.setFather(this);
    }
    
    public Metaset getTo(){
    	return filter(".\\to");
    }
    
    public void detelteTo(To to) {
        remove(to);
    }
}
