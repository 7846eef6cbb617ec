/*
 * Models a throw activity with faultName and faultVariable attributes, both added with empty
 * values in the constructor. The four accessors read and write those attribute objects directly.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Attribute;

public class Throw extends Activity{
    Attribute faultName;
    Attribute faultVariable;
    public Throw(){
	super.setName("throw");
	faultName=new Attribute("faultName","");
	faultVariable =new Attribute("faultVariable","");
	this.add(faultName);
	this.add(faultVariable);
    }
    public void setAtFaultVariableValue(String value) {
	faultVariable.setValue(value);
    }   
    public String getAtFaultVariableValue() {
        return faultVariable.getValue();
    }
    public void setAtFaultNameValue(String value) {
        faultName.setValue(value);
    }   
    public String getAtFaultNameValue() {
        return faultName.getValue();
    }

}
