/*
 * Collects fault handlers under "faultHandlers": addCatch appends any number of catch nodes, while
 * addCatchAll is guarded so at most one catchAll is added; each added child gets this node as its
 * father.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Metaset;

public class FaultHandlers extends Metaset {

	public FaultHandlers() {
		super("faultHandlers");
	}

	public void addCatch(Catch catchLabel) {
		add(catchLabel);
		catchLabel.setFather(this);
	}

	public void deleteCatch(Catch catchLabel) {
		remove(catchLabel);
	}

	public Metaset getCatch() {
		return filter(".\\catch");
	}

	public void addCatchAll(CatchAll catchAll) {
		if (filter(".\\catchAll") == null) {
			add(catchAll);
			catchAll.setFather(this);
		}
	}

	public void deleteCatchAll(CatchAll catchAll) {
		remove(catchAll);
	}

	public Metaset getCatchAll() {
		return filter(".\\catchAll");
	}

}
