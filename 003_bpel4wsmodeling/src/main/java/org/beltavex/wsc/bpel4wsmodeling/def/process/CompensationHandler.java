/*
 * Models the "compensationHandler" element, an attribute-free container for a single activity.
 * addActivity uses the wildcard filter to refuse a second child. getActivity recovers the child by
 * testing each activity tag in turn, so both methods depend on the filter paths of the base
 * metaset.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Metaset;

public class CompensationHandler extends Metaset {
    public CompensationHandler() {
        super("compensationHandler");
    }

    /**
     * Only the first activity is kept; later calls return silently while the wildcard filter finds
     * a match.
     */
    public void addActivity(Activity activity) {
        if (filter(".\\*") == null) {
            add(activity);
            // setFather records this handler as the activity's parent.
            activity.setFather(this);
        }
    }

    public void deleteActivity(Activity activity) {
        remove(activity);
    }

    /**
     * Probes in a fixed order, from invoke first to terminate last, and the first tag that matches
     * decides the return type. For example, a handler body that is a sequence comes back as a
     * Sequence on the eighth probe. Returns null when nothing matches.
     */
    public Activity getActivity() {
        if (filter(".\\invoke") != null) {
            Invoke in = (Invoke) filter(".\\invoke").car();
            return in;
        } else if (filter(".\\receive") != null) {
            Receive in = (Receive) filter(".\\receive").car();
            return in;
        } else if (filter(".\\reply") != null) {
            Reply in = (Reply) filter(".\\reply").car();
            return in;
        } else if (filter(".\\assign") != null) {
            Assign in = (Assign) filter(".\\assign").car();
            return in;
        } else if (filter(".\\wait") != null) {
            Wait in = (Wait) filter(".\\wait").car();
            return in;
        } else if (filter(".\\throw") != null) {
            Throw in = (Throw) filter(".\\throw").car();
            return in;
        } else if (filter(".\\scope") != null) {
            Scope in = (Scope) filter(".\\scope").car();
            return in;
        } else if (filter(".\\sequence") != null) {
            Sequence in = (Sequence) filter(".\\sequence").car();
            return in;
        } else if (filter(".\\while") != null) {
            While in = (While) filter(".\\while").car();
            return in;
        } else if (filter(".\\switch") != null) {
            Switch in = (Switch) filter(".\\switch").car();
            return in;
        } else if (filter(".\\flow") != null) {
            Flow in = (Flow) filter(".\\flow").car();
            return in;
        } else if (filter(".\\pick") != null) {
            Pick in = (Pick) filter(".\\pick").car();
            return in;
        } else if (filter(".\\empty") != null) {
            Empty in = (Empty) filter(".\\empty").car();
            return in;
        } else if (filter(".\\compensate") != null) {
            Compensate in = (Compensate) filter(".\\compensate").car();
            return in;
        } else if (filter(".\\terminate") != null) {
            Terminate in = (Terminate) filter(".\\terminate").car();
            return in;
        } else {
            return null;
        }
    }
}
