/*
 * Models a transaction activity as an Activity node named "transaction" with four attributes that
 * start empty and are attached in the constructor. The transactionSet field is stored under the
 * attribute name "transactionName" and outVar under "outputVariable", so names in the tree differ
 * from the field and accessor names. Each setter and getter reads or writes its attached
 * attribute.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Attribute;

public class Transaction extends Activity {

    Attribute transactionSet;
    Attribute action;
    Attribute outVar;
    Attribute coordinator;
    
    public Transaction() {
        setName("transaction");
        transactionSet = new Attribute("transactionName", "");
        action = new Attribute("action", "");
        outVar = new Attribute("outputVariable", "");
        coordinator = new Attribute("coordinator", "");
        add(transactionSet);
        add(action);
        add(outVar);
        add(coordinator);
    }

    public void setAtTransactionSetValue(String v) {
        transactionSet.setValue(v);
    }

    public String getAtTransactionSetValue() {
        return transactionSet.getValue();
    }

    public void setAtActionValue(String v) {
        action.setValue(v);
    }

    public String getAtActionValue() {
        return action.getValue();
    }
    
    public void setAtOutVarValue(String v){
        outVar.setValue(v);
    }
    
    public String getAtOutVarValue(){
        return outVar.getValue();
    }
    
    public void setAtCoordinatorValue(String v){
        coordinator.setValue(v);
    }
    
    public String getAtCoordinatorValue(){
        return coordinator.getValue();
    }
}
