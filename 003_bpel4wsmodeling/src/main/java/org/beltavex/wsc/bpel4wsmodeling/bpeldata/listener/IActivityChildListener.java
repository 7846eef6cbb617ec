/*
 * Callbacks a listener receives when targets, sources, copies or correlations are added to or
 * removed from an activity. Each kind has a matching add and delete method that passes the
 * affected object.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener;

import org.beltavex.wsc.bpel4wsmodeling.def.process.Copy;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Correlation;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Source;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Target;

public interface IActivityChildListener {

    public void addTarget(Target target);

    public void deleteTartget(Target target);

    public void addSource(Source source);

    public void deleteSource(Source source);

    public void addCopy(Copy copy);

    public void deleteCopy(Copy copy);

    public void addCorrelation(Correlation correlation);

    public void deleteCorrelation(Correlation correlation);
}
