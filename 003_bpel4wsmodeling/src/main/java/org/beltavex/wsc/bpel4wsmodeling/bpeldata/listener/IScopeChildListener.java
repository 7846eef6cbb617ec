/*
 * Matching add and delete callbacks for a scope's variables and correlation sets, each passing the
 * affected object.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener;

import org.beltavex.wsc.bpel4wsmodeling.def.process.CorrelationSet;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Variable;

public interface IScopeChildListener {
    public void addVariable(Variable var);

    public void deleteVariable(Variable var);

    public void addCorrelationSet(CorrelationSet set);

    public void deleteCorrelationSet(CorrelationSet set);
}
