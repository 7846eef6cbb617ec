/*
 * Models a transaction activity with four attributes added empty in the constructor. The field
 * names differ from the element's attribute names: transactionSet is written as transactionName
 * and outVar as outputVariable. The accessors are named after the fields.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Attribute;

public class Transaction extends Activity {

	Attribute transactionSet;
	Attribute action;
	Attribute outVar;
	Attribute coordinator;

	public Transaction() {
		super.setName("transaction");

		transactionSet = new Attribute("transactionName", "");
		action = new Attribute("action", "");
		outVar = new Attribute("outputVariable", "");
		coordinator = new Attribute("coordinator", "");

		this.add(transactionSet);
		this.add(action);
		this.add(outVar);
		this.add(coordinator);
	}

	public void setAtTransactionSetValue(String value) {
		transactionSet.setValue(value);
	}

	public String getAtTransactionSetValue() {
		return transactionSet.getValue();
	}

	public void setAtActionValue(String value) {
		action.setValue(value);
	}

	public String getAtActionValue() {
		return action.getValue();
	}

	public void setAtOutVarValue(String value) {
		outVar.setValue(value);
	}

	public String getAtOutVarValue() {
		return outVar.getValue();
	}

	public void setAtCoordinatorValue(String value) {
		coordinator.setValue(value);
	}

	public String getAtCoordinatorValue() {
		return coordinator.getValue();
	}

}
