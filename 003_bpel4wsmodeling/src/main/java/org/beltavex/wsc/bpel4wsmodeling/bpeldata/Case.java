/*
 * Models a case branch as a node named "case" that carries a condition attribute and at most one
 * activity child added through addActivity. addActivity links the child back through setFather and
 * remembers it in act, so the no-argument deleteActivity can drop it without the caller holding a
 * reference. getActivity reads the child back by probing its name against the fifteen activity
 * element names.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;

public class Case extends Metaset {
    Attribute condition;

    /**
     * Set only by addActivity and read only by the no-argument deleteActivity.
     */
    Activity act = null;

    public Case() {
        super("case");
        condition = new Attribute("condition", "");
        add(condition);
    }

    public void setAtConditionValue(String s) {
        condition.setValue(s);
    }

    public String getAtConditionValue() {
        return condition.getValue();
    }

    public void addActivity(Activity activity) {
        // Adds only while filter(".\\*") returns null, so a second call after a child exists is
        // silently ignored.
        if (filter(".\\*") == null) {
            add(activity);
            activity.setFather(this);
            act = activity;
        }
    }

    public void deleteActivity(Activity activity) {
        remove(activity);
    }

    public void deleteActivity() {
        if (act != null) {
            remove(act);
        }
    }

    public Activity getActivity() {
        // Probes names in a fixed order, calling filter twice per hit; the first name that matches
        // decides the cast, e.g. a case holding a sequence fails seven checks before the eighth
        // returns it.
        if (filter(".\\invoke") != null) {
            return (Invoke) (filter(".\\invoke").car());
        } else if (filter(".\\receive") != null) {
            return (Receive) (filter(".\\receive").car());
        } else if (filter(".\\reply") != null) {
            return (Reply) (filter(".\\reply").car());
        } else if (filter(".\\assign") != null) {
            return (Assign) (filter(".\\assign").car());
        } else if (filter(".\\wait") != null) {
            return (Wait) (filter(".\\wait").car());
        } else if (filter(".\\throw") != null) {
            return (Throw) (filter(".\\throw").car());
        } else if (filter(".\\scope") != null) {
            return (Scope) (filter(".\\scope").car());
        } else if (filter(".\\sequence") != null) {
            return (Sequence) (filter(".\\sequence").car());
        } else if (filter(".\\while") != null) {
            return (While) (filter(".\\while").car());
        } else if (filter(".\\switch") != null) {
            return (Switch) (filter(".\\switch").car());
        } else if (filter(".\\flow") != null) {
            return (Flow) (filter(".\\flow").car());
        } else if (filter(".\\pick") != null) {
            return (Pick) (filter(".\\pick").car());
        } else if (filter(".\\empty") != null) {
            return (Empty) (filter(".\\empty").car());
        } else if (filter(".\\compensate") != null) {
            return (Compensate) (filter(".\\compensate").car());
        } else if (filter(".\\terminate") != null) {
            return (Terminate) (filter(".\\terminate").car());
        }
        // Reached when no child carries any of the fifteen names.
        return null;
    }

    public void addAtt(Attribute att) {
        add(att);
    }

    public void deleteAtt(Attribute att) {
        remove(att);
    }
}
