/*
 * Callback that receives a correlation set together with its new name.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener;

import org.beltavex.wsc.bpel4wsmodeling.def.process.CorrelationSet;

public interface ICorrelationSetPropertyListener {
    public void correlationSetNameUpdate(CorrelationSet set, String name);

}
