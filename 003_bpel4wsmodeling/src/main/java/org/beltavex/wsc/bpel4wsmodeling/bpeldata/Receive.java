/*
 * Models a receive activity as a Metaset node named "receive" that carries five string attributes
 * and at most one correlations child. Each attribute starts empty and is attached to the node in
 * the constructor. Correlations are added one at a time through addCorrelation, which creates the
 * container on first use and notifies child listeners only when the container accepts the entry.
 * deleteCorrelation notifies listeners first, then removes the entry, and drops the container once
 * it is empty. Every correlation method finds the container through filter, and a null result
 * means none exists.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import java.util.Iterator;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IActivityChildListener;

public class Receive extends Activity {

    /**
     * Each attribute field is also a child of this node, so the setters below write into the
     * node's own attributes.
     */
    Attribute partnerLink;
    Attribute portType;
    Attribute operation;
    Attribute variable;
    Attribute createInstance;

    public Receive() {
        setName("receive");
        partnerLink = new Attribute("partnerLink", "");
        portType = new Attribute("portType", "");
        operation = new Attribute("operation", "");
        variable = new Attribute("variable", "");
        createInstance = new Attribute("createInstance", "");
        add(partnerLink);
        add(portType);
        add(operation);
        add(variable);
        add(createInstance);
    }

    public void setAtPartnerLinkValue(String v) {
        partnerLink.setValue(v);
    }

    public String getAtPartnerLinkValue() {
        return partnerLink.getValue();
    }

    public void setAtPortTypeValue(String v) {
        portType.setValue(v);
    }

    public String getAtPortTypeValue() {
        return portType.getValue();
    }

    public void setAtOperationValue(String v) {
        operation.setValue(v);
    }

    public String getAtOperationValue() {
        return operation.getValue();
    }

    public void setAtVariableValue(String v) {
        variable.setValue(v);
    }

    public String getAtVariableValue() {
        return variable.getValue();
    }

    public void setAtcreateInstanceValue(String v) {
        createInstance.setValue(v);
    }

    public String getAtCreateInstanceValue() {
        return createInstance.getValue();
    }

    public void addCorrelations(Correlations correlations) {
        // Attaches the given container only when no correlations child exists yet; otherwise the
        // call does nothing.
        if (filter(".\\correlations") == null) {
            add(correlations);
            correlations.setFather(this);
        }
    }

    public Metaset getCorrelations() {
        return this.filter(".\\correlations");
    }

    public void addCorrelation(Correlation c) {
        Correlations cs = null;
        // On the first correlation a new container is created, attached and given this node as
        // father; later calls reuse the existing one taken with car() from the filter result.
        if (this.filter(".\\correlations") == null) {
            cs = new Correlations();
            add(cs);
            cs.setFather(this);
        } else {
            cs = (Correlations) this.getCorrelations().car();
        }
        // Listeners hear of the correlation only when the container's addCorrelation returns true,
        // so a rejected add fires nothing.
        if (cs.addCorrelation(c)) {
            fireCorrelationAdded(c);
        }
    }

    private void fireCorrelationAdded(Correlation c) {
        for (Iterator iter = childListeners.iterator(); iter.hasNext();) {
            IActivityChildListener element = (IActivityChildListener) iter.next();
            element.addCorrelation(c);
        }
    }

    public void deleteCorrelation(Correlation c) {
        // Listeners are notified before the entry leaves the container; a correlations child must
        // already exist, since car() is taken from the filter result.
        fireCorrelationDeleted(c);
        Correlations cs = (Correlations) this.getCorrelations().car();
        cs.deleteCorrelation(c);
        // Once the last correlation is gone the empty container is removed too, so the next
        // addCorrelation builds a fresh one.
        if (cs.getChilds().size() == 0) {
            this.detelteCorrelations(cs);
        }
    }

    private void fireCorrelationDeleted(Correlation c) {
        for (Iterator iter = childListeners.iterator(); iter.hasNext();) {
            IActivityChildListener element = (IActivityChildListener) iter.next();
            element.deleteCorrelation(c);
        }
    }

    public void detelteCorrelations(Correlations correlations) {
        remove(correlations);
    }
}
