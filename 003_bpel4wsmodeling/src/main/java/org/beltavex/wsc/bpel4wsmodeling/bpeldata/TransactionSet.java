package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;

/**
 * Setters and getters work directly on the three Attribute fields, each of which starts with an
 * empty value and is one of the element's attributes.
 */
public class TransactionSet extends Metaset {

    Attribute name = new Attribute("name", "");
    Attribute coordinatorUrl = new Attribute("coordinatorUrl", "");
    Attribute action = new Attribute("action", "");  //自定义


    public TransactionSet() {
        super("transactionSet");
        this.add(name);
        this.add(coordinatorUrl);
        this.add(action);
    }

    public void setAtNameValue(String v) {
        name.setValue(v);
    }

    public String getAtNameValue() {
        return name.getValue();
    }

    public void setAtCoordinatorUrlValue(String v) {
        this.coordinatorUrl.setValue(v);
    }

    public String getAtCoordinatorUrlValue() {
        return coordinatorUrl.getValue();
    }

    public void setAtActionValue(String v) {
        this.action.setValue(v);
    }

    public String getAtActionValue() {
        return action.getValue();
    }
}
