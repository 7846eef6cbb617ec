/*
 * Matching add and delete callbacks for a process's children. The partner link, variable and
 * correlation set methods pass the affected object, while the two partner methods take no
 * argument.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener;

import org.beltavex.wsc.bpel4wsmodeling.def.process.CorrelationSet;
import org.beltavex.wsc.bpel4wsmodeling.def.process.PartnerLink;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Variable;

public interface IProcessChildListener {
    public void addPartner();

    public void deletePartner();

    public void addPartnerLink(PartnerLink partnerLink);

    public void deletePartnerLink(PartnerLink partnerLink);

    public void addVariable(Variable var);

    public void deleteVariable(Variable var);

    public void addCorrelationSet(CorrelationSet set);

    public void deleteCorrelationSet(CorrelationSet set);
}
