/*
 * Matching callbacks that report a correlation being added or removed.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener;

import org.beltavex.wsc.bpel4wsmodeling.def.process.Correlation;

public interface INoActivityChildListener {
    public void addCorrelation(Correlation correlation);

    public void deleteCorrelation(Correlation correlation);
}
