/*
 * Specialises Activity as an assign activity whose children are Copy elements, reporting additions
 * and deletions through the childListeners list inherited from Activity. A copy is added with this
 * as its father before listeners are told, and listeners hear of a deletion before the copy is
 * removed.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import java.util.Iterator;

import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IActivityChildListener;

public class Assign extends Activity {


	public Assign()
	{
		super();
		// Sets the inherited name, which is separate from the name attribute handled by
		// setAtNameValue; that attribute is still empty after construction.
		this.setName("assign");
	}
	
	
	/**
	 * add copy node.
	 */
	public void addCopy(Copy cp)
	{
		add(cp);
		cp.setFather(this);
		fireCopyAdded(cp);
	}

	public Metaset getCopies()
	{
		return filter(".\\copy");
	}

	/**
	 * delete copy node.
	 */
	public void detelteCopy(Copy cp)
	{
		// Listeners are notified while the copy is still present, matching the order used for
		// Target and Source deletion.
		fireCopyDeleted(cp);
		remove(cp);
	}
	

	private void fireCopyAdded(Copy cp)
	{
		for (Iterator iter = childListeners.iterator(); iter.hasNext();)
		{
			IActivityChildListener acl = (IActivityChildListener)iter.next();
			acl.addCopy(cp);
		}
	}

	/**
	 * fire substree node delete event.
	 * 
	 */
	private void fireCopyDeleted(Copy cp)
	{
		for (Iterator iter = childListeners.iterator(); iter.hasNext();)
		{
			IActivityChildListener acl = (IActivityChildListener)iter.next();
			acl.deleteCopy(cp);
		}
	}


}
