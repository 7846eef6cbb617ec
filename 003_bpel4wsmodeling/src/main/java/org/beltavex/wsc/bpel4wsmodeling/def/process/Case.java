/*
 * Models one case branch as a metaset element tagged "case" that carries a condition attribute, a
 * debug id attribute and a child activity. addActivity attaches an activity only while the
 * wildcard filter finds nothing, and it records that activity in act, which the no-argument
 * deleteActivity later removes. getActivity does not use act; it finds the child again by probing
 * activity tag names.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.utils.CreateDebugId;

public class Case extends Metaset {
    Attribute condition;
    Attribute debugId;
    /**
     * Holds the activity attached by addActivity so the no-argument deleteActivity can remove it;
     * it stays null until an add succeeds.
     */
    Activity act = null;
    public Case() {
        super("case");
        condition = new Attribute("condition", "");
        // The debug id takes its starting value from CreateDebugId at construction, and
        // setAtDebugIdValue can overwrite it later.
        debugId = new Attribute("debugId", CreateDebugId.getDebugId());
        add(debugId);
        add(condition);
    }

    public void setAtConditionValue(String condition) {
        this.condition.setValue(condition);
    }

    public String getAtConditionValue() {
        return this.condition.getValue();
    }
    public void setAtDebugIdValue(String debugId) {
        this.debugId.setValue(debugId);
    }

    public String getAtDebugIdValue() {
        return this.debugId.getValue();
    }

    public void addActivity(Activity activity) {
        // When the wildcard filter finds a match, the call is ignored without error and act keeps
        // its earlier value.
        if (filter(".\\*") == null) {
            add(activity);
            // setFather records this case as the activity's parent.
            activity.setFather(this);
            act = activity;
        }
    }

    public void deleteActivity(Activity activity) {
        remove(activity);
    }

    public void deleteActivity() {
        // Without a prior successful addActivity, act is null and the call does nothing.
        if (act != null) {
            remove(act);
        }
    }
    public Activity getActivity() {
        // Probes the fifteen activity tags in a fixed order and returns the first child found,
        // cast to its class; each hit calls filter twice, once to test and once to fetch through
        // car. For example, a case holding only a while returns it after the first eight probes
        // miss. Returns null when no tag matches.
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

    /**
     * Adds an arbitrary extra attribute beside condition and debugId; deleteAtt removes one by
     * reference.
     */
    public void addAtt(Attribute att) {
        add(att);
    }

    public void deleteAtt(Attribute attribute) {
        remove(attribute);
    }
}
