/*
 * Models a scope activity as a Metaset node named "scope". Its add methods refuse a second
 * variables, correlationSets, faultHandlers, compensationHandler or eventHandlers child, and
 * refuse a second nested activity. Variables and correlation sets are managed one entry at a time.
 * The container is created on first add, IScopeChildListener listeners are notified on accepted
 * additions and before deletions, and the container is removed once it is empty. Children are
 * found by name through filter, and a null result means the child is absent.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import java.util.Iterator;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IScopeChildListener;

public class Scope extends Activity {

    /**
     * Optional attribute that starts empty and is attached in the constructor.
     */
    Attribute variableAccessSerializable;
    /**
     * Last activity accepted by addActivity; the no-argument deleteActivity removes this
     * reference, while getActivity reads the tree instead.
     */
    Activity act = null;
    /**
     * Cached variables container. addVariable and deleteVariable refresh it from the tree before
     * use, and deleteVariables removes whatever it currently holds.
     */
    Variables variables;  //只能出现一个
    /**
     * Cached correlationSets container. addCorrelationSet and deleteCorrelationSet refresh it, and
     * deleteCorrelationSets removes the referenced object.
     */
    CorrelationSets correlationSets;  //只能出现一个

    public Scope() {
        setName("scope");  //name名字
        variableAccessSerializable = new Attribute("variableAccessSerializable", "");  //可选属性
        add(variableAccessSerializable);
    }

    public void setAtVariableAccessSerializableValue(String v) {
        variableAccessSerializable.setValue(v);
    }

    public String getAtVariableAccessSerializableValue() {
        return variableAccessSerializable.getValue();
    }

    public void addVariables(Variables variables) {
        // Does nothing when a variables child already exists.
        if (filter(".\\variables") == null) {
            add(variables);
            variables.setFather(this);
        }
    }

    public void deleteVariables() {
        this.remove(variables);
    }

    public Metaset getVariables() {
        return filter(".\\variables");
    }

    public void addCorrelationSets(CorrelationSets cs) {
        // The handler add methods follow the same rule: an existing child of that name makes the
        // call a no-op.
        if (filter(".\\correlationSets") == null) {
            add(cs);
            cs.setFather(this);
        }
    }

    public void deleteCorrelationSets() {
        remove(correlationSets);
    }

    public Metaset getCorrelationSets() {
        return filter(".\\correlationSets");
    }

    public void addFaultHandlers(FaultHandlers fh) {
        if (filter(".\\faultHandlers") == null) {
            add(fh);
            fh.setFather(this);
        }
    }

    public void deleteFaultHandlers(FaultHandlers fh) {
        remove(fh);
    }

    public Metaset getFaultHandlers() {
        return filter(".\\faultHandlers");
    }

    public void addCompensationHandler(CompensationHandler ch) {
        if (filter(".\\compensationHandler") == null) {
            add(ch);
            ch.setFather(this);
        }
    }

    public void deleteCompensationHandler(CompensationHandler ch) {
        remove(ch);
    }

    public Metaset getCompensationHandler() {
        return filter(".\\compensationHandler");
    }

    public void addEventHandlers(EventHandlers eh) {
        if (this.filter(".\\eventHandlers") == null) {
            add(eh);
            eh.setFather(this);
        }
    }

    public void deleteEventHandlers(EventHandlers eh) {
        remove(eh);
    }

    public Metaset getEventHandlers() {
        return filter(".\\eventHandlers");
    }

    public void addActivity(Activity act) {
        // Accepts the activity only when none of the fifteen activity kinds is already a child, so
        // through this method a scope holds a single activity.
        if (filter(".\\invoke") == null
                && filter(".\\receive") == null
                && filter(".\\reply") == null
                && filter(".\\assign") == null
                && filter(".\\wait") == null
                && filter(".\\throw") == null
                && filter(".\\scope") == null
                && filter(".\\sequence") == null
                && filter(".\\while") == null
                && filter(".\\switch") == null
                && filter(".\\flow") == null
                && filter(".\\pick") == null
                && filter(".\\empty") == null
                && filter(".\\compensate") == null
                && filter(".\\terminate") == null) {
            add(act);
            act.setFather(this);
            this.act = act;
        }
    }

    public void deleteActivity(Activity act) {
        remove(act);
    }

    public void deleteActivity() {
        if (act != null) {
            remove(act);
        }

    }

    public Activity getActivity() {
        // Probes the fifteen activity names in a fixed order and returns the first kind found,
        // cast to its class, or null when the scope has none. For example, a scope holding only a
        // sequence passes the first seven checks, invoke through scope, and returns at the
        // sequence test.
        if (filter(".\\invoke") != null) {
            return (Invoke) filter(".\\invoke").car();
        }
        if (filter(".\\receive") != null) {
            return (Receive) filter(".\\receive").car();
        }
        if (filter(".\\reply") != null) {
            return (Reply) filter(".\\reply").car();
        }
        if (filter(".\\assign") != null) {
            return (Assign) filter(".\\assign").car();
        }
        if (filter(".\\wait") != null) {
            return (Wait) filter(".\\wait").car();
        }
        if (filter(".\\throw") != null) {
            return (Throw) filter(".\\throw").car();
        }
        if (filter(".\\scope") != null) {
            return (Scope) filter(".\\scope").car();
        }
        if (filter(".\\sequence") != null) {
            return (Sequence) filter(".\\sequence").car();
        }
        if (filter(".\\while") != null) {
            return (While) filter(".\\while").car();
        }
        if (filter(".\\switch") != null) {
            return (Switch) filter(".\\switch").car();
        }
        if (filter(".\\flow") != null) {
            return (Flow) filter(".\\flow").car();
        }
        if (filter(".\\pick") != null) {
            return (Pick) filter(".\\pick").car();
        }
        if (filter(".\\empty") != null) {
            return (Empty) filter(".\\empty").car();
        }
        if (filter(".\\compensate") != null) {
            return (Compensate) filter(".\\compensate").car();
        }
        if (filter(".\\terminate") != null) {
            return (Terminate) filter(".\\terminate").car();
        }

        return null;
    }

    public void addVariable(Variable v) {
        // A new variables container is inserted at position 0 so it comes before the other
        // children; an existing one is reused from the tree.
        if (filter(".\\variables") == null) {
            variables = new Variables();
            insert(variables, 0);
            variables.setFather(this);
        } else {
            variables = (Variables) this.getVariables().car();
        }
        // Listeners are notified only if the container accepted the variable.
        if (variables.addVariable(v)) {
            fireVariableAdded(v);
        }
    }

    public void deleteVariable(Variable v) {
        //update shapes
        fireVariableDeleted(v);
        // Listeners have already been notified before this lookup; a variables child must exist,
        // since car() is taken from the filter result.
        variables = (Variables) this.getVariables().car();
        variables.deleteVariable(v);
        // When the last variable goes, the container itself is removed through deleteVariables,
        // which uses the field just refreshed above.
        if (variables.getChilds().size() == 0) {
            this.deleteVariables();
        }
    }

    public void addCorrelationSet(CorrelationSet c) {
        if (filter(".\\correlationSets") == null) {
            correlationSets = new CorrelationSets();
            // With no variables child the container goes to position 0; otherwise it goes one past
            // the index that getServicesSetPosition reports for variables. For example, if that
            // index is 2, the container is inserted at 3, keeping variables ahead of
            // correlationSets.
            if (filter(".\\variables") == null) {
                insert(correlationSets, 0);
                correlationSets.setFather(this);
            } else {
                insert(correlationSets, this.getServicesSetPosition(filter(".\\variables").car()) + 1);
                correlationSets.setFather(this);
            }
        } else {
            correlationSets = (CorrelationSets) this.getCorrelationSets().car();
        }
        // Only an accepted correlation set triggers the added event.
        if (correlationSets.addCorrelationSet(c)) {
            fireCorrelationSetAdded(c);
        }
    }

    public void deleteCorrelationSet(CorrelationSet c) {
        // Notifies listeners first, then removes the entry, and drops the container when it is
        // empty; a correlationSets child must already exist.
        fireCorrelationSetDeleted(c);
        correlationSets = (CorrelationSets) this.getCorrelationSets().car();
        correlationSets.deleteCorrelationSet(c);
        if (correlationSets.getChilds().size() == 0) {
            this.deleteCorrelationSets();
        }
    }

    /**
     * Each fire method casts every entry in childListeners to IScopeChildListener, so every
     * registered listener must implement that interface.
     */
    private void fireVariableAdded(Variable v) {
        for (Iterator iter = childListeners.iterator(); iter.hasNext();) {
            IScopeChildListener element = (IScopeChildListener) iter.next();
            element.addVariable(v);
        }
    }

    private void fireVariableDeleted(Variable v) {
        for (Iterator iter = childListeners.iterator(); iter.hasNext();) {
            IScopeChildListener element = (IScopeChildListener) iter.next();
            element.deleteVariable(v);
        }
    }

    private void fireCorrelationSetAdded(CorrelationSet c) {
        for (Iterator iter = childListeners.iterator(); iter.hasNext();) {
            IScopeChildListener element = (IScopeChildListener) iter.next();
            element.addCorrelationSet(c);
        }
    }

    private void fireCorrelationSetDeleted(CorrelationSet c) {
        for (Iterator iter = childListeners.iterator(); iter.hasNext();) {
            IScopeChildListener element = (IScopeChildListener) iter.next();
            element.deleteCorrelationSet(c);
        }
    }
}
