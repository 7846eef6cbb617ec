/*
 * The compensate activity, tagged "compensate", holds a single scope attribute that starts empty
 * and is written and read by the CompensateValue accessors.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Attribute;

public class Compensate extends Activity {
    Attribute scope;
    public Compensate() {
        setName("compensate");
        scope = new Attribute("scope", "");
        add(scope);
    }

    public void setAtCompensateValue(String compensate) {
        scope.setValue(compensate);
    }

    public String getAtCompensateValue() {
        return scope.getValue();
    }
}
