/*
 * Callbacks for activity property edits. Name, join condition and suppress-join-failure pass only
 * the new string, and the correlation callback also passes its correlation.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener;

import org.beltavex.wsc.bpel4wsmodeling.def.process.Correlation;

public interface IActivityPropertyListener {

    public void nameUpdate(String name);

    public void joinConditionUpdate(String joinCondition);

    public void suppressJoinFailureUpdate(String suppressJoinFailure);

    public void correlatinNameUpdate(Correlation pc, String propertyName);

}
