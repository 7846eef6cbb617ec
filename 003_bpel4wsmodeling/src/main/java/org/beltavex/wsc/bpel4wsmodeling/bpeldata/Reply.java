/*
 * Models a reply activity as a Metaset node named "reply" that carries partnerLink, portType,
 * operation, variable and faultName attributes and at most one correlations child. Each attribute
 * starts empty and is attached in the constructor. addCorrelation creates the correlations
 * container on first use and fires listener events only for entries the container accepts.
 * deleteCorrelation notifies listeners, removes the entry, and removes the container once it has
 * no children left. The container is always located through filter, and a null result means there
 * is none.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import java.util.Iterator;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IActivityChildListener;

public class Reply extends Activity {

    /**
     * The attribute fields that are added in the constructor are children of this node, so their
     * setters change the node's own attribute values.
     */
    Attribute partnerLink;
    Attribute portType;
    Attribute operation;
    Attribute variable;
    Attribute createInstance;
    Attribute faultName;

    public Reply() {
        setName("reply");
        partnerLink = new Attribute("partnerLink", "");
        portType = new Attribute("portType", "");
        operation = new Attribute("operation", "");
        variable = new Attribute("variable", "");
        faultName = new Attribute("faultName", "");
        add(partnerLink);
        add(portType);
        add(operation);
        add(variable);
        add(faultName);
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

    public void setAtFaultNameValue(String v) {
        faultName.setValue(v);
    }

    public String getAtFaultNameValue() {
        return faultName.getValue();
    }

    public void addCorrelations(Correlations correlations) {
        // Ignored when a correlations child is already present, so this path never attaches a
        // second container.
        if (filter(".\\correlations") == null) {
            add(correlations);
            correlations.setFather(this);
        }
    }

    public Metaset getCorrelations() {
        return this.filter(".\\correlations");
    }

    public void detelteCorrelations(Correlations correlations) {
        remove(correlations);
    }

    public void addCorrelation(Correlation c) {
        Correlations cs = null;
        // The first correlation creates, attaches and fathers a new container; afterwards the
        // existing container is taken with car() from the filter result.
        if (this.filter(".\\correlations") == null) {
            cs = new Correlations();
            add(cs);
            cs.setFather(this);
        } else {
            cs = (Correlations) this.getCorrelations().car();
        }
        // Only an accepted correlation is reported to listeners.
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
        // Listeners are told before the model changes; this requires an existing correlations
        // child, because car() is called on the filter result.
        fireCorrelationDeleted(c);
        Correlations cs = (Correlations) this.getCorrelations().car();
        cs.deleteCorrelation(c);
        // An emptied container is removed, and addCorrelation recreates one on demand.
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
}
