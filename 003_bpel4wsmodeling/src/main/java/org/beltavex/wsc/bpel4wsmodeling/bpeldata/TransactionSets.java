/*
 * Models a container node named "transactionSets" for TransactionSet children, each given this
 * container as father on add; getTransactionSets returns the wildcard filter result.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Metaset;

public class TransactionSets extends Metaset{

     public TransactionSets() {
        super("transactionSets");
    }

    public void addTransactionSet(TransactionSet ts) {
        add(ts);
        ts.setFather(this);
    }

    public void deleteTransactionSet(TransactionSet t) {
        remove(t);
    }

    public Metaset getTransactionSets() {
        return filter(".\\*");
    }
}
