/*
 * Models a throw activity as an Activity node named "throw" with faultName and faultVariable
 * attributes. Both start empty and are attached in the constructor, and the setters and getters
 * work on those attached objects.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Attribute;

public class Throw extends Activity {

    Attribute faultName;
    Attribute faultVariable;

    public Throw() {
        setName("throw");
        faultName = new Attribute("faultName", "");
        faultVariable = new Attribute("faultVariable", "");
        add(faultName);
        add(faultVariable);
    }

    public void setAtFaultVariableValue(String v) {
        this.faultVariable.setValue(v);
    }

    public String getAtFaultVariableValue() {
        return this.faultVariable.getValue();
    }

    public void setAtFaultNameValue(String v) {
        this.faultName.setValue(v);
    }

    public String getAtFaultNameValue() {
        return this.faultName.getValue();
    }
}
