/*
 * Models an otherwise element that holds at most one activity and has no attributes of its own.
 * addActivity guards against any child at all, while getActivity searches fifteen named activity
 * tags in a fixed order.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Metaset;

public class OtherWise extends Metaset {

	Activity	act	=	null;
	
	public	OtherWise()
	{
		super ("otherwise");
	}

	/**
	 * Stores the activity only when filtering for any child finds nothing, so the first activity
	 * added stays and later calls are ignored without error.
	 */
	public void addActivity(Activity act)
	{
		if (this.filter(".\\*") == null) {
			this.add(act);
			act.setFather(this);
			this.act = act;
		}
	}

	public void deleteActivity(Activity act)
	{
		this.remove(act);
	}

	/**
	 * Removes the activity recorded at the last successful add; a null act means nothing was added
	 * and nothing is removed.
	 */
	public void deleteActivity()
	{
		if (this.act != null)
			this.remove(act);
	}

	/**
	 * Returns the first activity tag found, checked from invoke to terminate, or null when the
	 * element holds none of them.
	 */
	public Activity getActivity()
	{
		if (this.filter(".\\invoke") != null)
			return (Invoke)this.filter(".\\invoke").car();
		if (this.filter(".\\receive") != null)
			return (Receive)this.filter(".\\receive").car();
		if (this.filter(".\\reply") != null)
			return (Reply)this.filter(".\\reply").car();
		if (this.filter(".\\assign") != null)
			return (Assign)this.filter(".\\assign").car();
		if (this.filter(".\\wait") != null)
			return (Wait)this.filter(".\\wait").car();
		if (this.filter(".\\throw") != null)
			return (Throw)this.filter(".\\throw").car();
		if (this.filter(".\\scope") != null)
			return (Scope)this.filter(".\\scope").car();
		if (this.filter(".\\sequence") != null)
			return (Sequence)this.filter(".\\sequence").car();
		if (this.filter(".\\while") != null)
			return (While)this.filter(".\\while").car();
		if (this.filter(".\\switch") != null)
			return (Switch)this.filter(".\\switch").car();
		if (this.filter(".\\flow") != null)
			return (Flow)this.filter(".\\flow").car();
		if (this.filter(".\\pick") != null)
			return (Pick)this.filter(".\\pick").car();
		if (this.filter(".\\empty") != null)
			return (Empty)this.filter(".\\empty").car();
		if (this.filter(".\\compensate") != null)
			return (Compensate)this.filter(".\\compensate").car();
		if (this.filter(".\\terminate") != null)
			return (Terminate)this.filter(".\\terminate").car();
			
		return null;
	}
}
