/*
 * Models the catch-all fault handler element "catchAll", which has no attributes and wraps one
 * body activity. addActivity and getActivity rely on the wildcard and tag-name filters of the base
 * metaset, so the activity is found again by its tag rather than through a stored field.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Metaset;

public class CatchAll extends Metaset {
    public CatchAll() {
        super("catchAll");
    }

    /**
     * A second activity is dropped without error once the wildcard filter reports a match.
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
     * Returns the first hit among the fifteen activity tags, checked in a fixed order, or null.
     * For example, a body that is an empty element is returned only after the twelve earlier tags
     * miss.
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
