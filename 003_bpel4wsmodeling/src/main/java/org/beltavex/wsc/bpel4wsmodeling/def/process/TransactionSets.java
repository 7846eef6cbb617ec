/*
 * Container element for transactionSet children. Adding appends one and sets its father, deleting
 * removes it, and getTransactionSets returns the filter(".\\*") result.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Metaset;

public class TransactionSets extends Metaset {

	public TransactionSets() {
		super("transactionSets");
	}

	public void addTransactionSet(TransactionSet transactionSet) {
		this.add(transactionSet);
		transactionSet.setFather(this);

	}

	public void deleteTransactionSet(TransactionSet transactionSet) {
		this.remove(transactionSet);

	}

	public Metaset getTransactionSets() {
		return this.filter(".\\*");
	}

}
