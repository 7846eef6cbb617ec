/*
 * Specialises an activity into an assign that holds copy children, adding and removing them
 * through the inherited set and notifying the same child listeners the base class uses.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import java.util.Iterator;

import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IActivityChildListener;

public class Assign extends Activity {

	public Assign() {
		super();
		this.setName("assign");

	}

	public void addCopy(Copy copy) {
		this.add(copy);
		copy.setFather(this);
		fireCopyAdded(copy);
	}

	// copy elements held by this assign
	public Metaset getCopies() {
		return this.filter(".\\copy");
	}

	/**
	 * As with targets, listeners hear of the deletion while the copy is still in the set.
	 */
	public void detelteCopy(Copy copy) {
		fireCopyDeleted(copy);
		remove(copy);
	}

	private void fireCopyAdded(Copy copy) {
		Iterator iter = childListeners.iterator();
		while (iter.hasNext()) {
			IActivityChildListener element = (IActivityChildListener) iter
					.next();
			element.addCopy(copy);
		}
	}

	private void fireCopyDeleted(Copy copy) {
		Iterator iter = childListeners.iterator();
		while (iter.hasNext()) {
			IActivityChildListener element = (IActivityChildListener) iter
					.next();
			element.deleteCopy(copy);
		}
	}
}
