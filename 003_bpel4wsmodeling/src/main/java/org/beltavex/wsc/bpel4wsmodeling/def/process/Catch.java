/*
 * Models a fault catch element tagged "catch" with faultName and faultVariable attributes and one
 * body activity. The field initializers create the attributes, and they run before the constructor
 * body adds them. The body is attached through addActivity and found again by getActivity, which
 * probes tag names instead of keeping a reference.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;

public class Catch extends Metaset {
    Attribute faultName = new Attribute("faultName", "");
    Attribute faultVariable = new Attribute("faultVariable", "");
    public Catch() {
        super("catch");
        add(faultName);
        add(faultVariable);
    }

    public void setAtFaultVariableValue(String faultVariable) {
        this.faultVariable.setValue(faultVariable);
    }

    public String getAtFaultVariableValue() {
        return this.faultVariable.getValue();
    }

    public void setAtFaultNameValue(String faultName) {
        this.faultName.setValue(faultName);
    }

    public String getAtFaultNameValue() {
        return this.faultName.getValue();
    }
    /**
     * Ignored when the wildcard filter finds any match, so only the first activity added is kept.
     * Unlike Case, no reference to it is stored, so removing it needs the activity passed to
     * deleteActivity.
     */
    public void addActivity(Activity activity) {
        if (filter(".\\*") == null) {
            add(activity);
            activity.setFather(this);
        }
    }

    public void deleteActivity(Activity activity) {
        remove(activity);
    }

    /**
     * Tests invoke, receive, reply, assign, wait, throw, scope, sequence, while, switch, flow,
     * pick, empty, compensate and terminate in that order. It returns the first child found, cast
     * to its class, or null if none matches. A catch containing only a scope yields the scope on
     * the seventh probe.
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
    /**
     * Extra attributes added here sit alongside faultName and faultVariable; deleteAtt removes one
     * by reference.
     */
    public void addAtt(Attribute att) {
        add(att);
    }

    public void deleteAtt(Attribute attribute) {
        remove(attribute);
    }
}
