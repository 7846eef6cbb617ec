/*
 * Models the "faultHandlers" element. Any number of catch children may be added, but addCatchAll
 * keeps at most one catchAll and ignores later ones while the filter finds an existing one.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Metaset;

public class FaultHandlers extends Metaset {
    public FaultHandlers() {
        super("faultHandlers");
    }

    public void addCatch(Catch catchActivity) {
        // No duplicate check is made here, so the same faultName may appear in several catches.
        add(catchActivity);
        catchActivity.setFather(this);
    }

    public void deleteCatch(Catch catchActivity) {
        remove(catchActivity);
    }

    public Metaset getCatch() {
        return filter(".\\catch");
    }

    public void addCatchAll(CatchAll catchAll) {
        if (filter(".\\catchAll") == null) {
            add(catchAll);
            catchAll.setFather(this);
        }
    }

    public void deleteCatchAll(CatchAll catchAll) {
        remove(catchAll);
    }

    public Metaset getCatchAll() {
        return filter(".\\catchAll");
    }
}
