/*
 * Models an onAlarm element with for and until attributes and a single activity child. addActivity
 * checks getActivity, which probes fifteen activity tags in a fixed order, so a second activity is
 * refused while one of those is present. The act field keeps the activity that was stored, and the
 * no-argument deleteActivity removes that one.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;

public class OnAlarm extends Metaset {

	/**
	 * The attribute stored in the tree is still named for; only the Java field uses another name.
	 */
	Attribute	forTime;		//is a reserve word
	Attribute	until;
	Activity	act;

	public	OnAlarm()
	{
		super("onAlarm");
		forTime = new Attribute("for", "");
		until = new Attribute("until", "");
		this.add(forTime);
		this.add(until);
	}

	public void addActivity(Activity act)
	{
		// The activity is stored only while no activity child exists. Otherwise the
		// call does nothing, and act keeps its earlier value.
		if (this.getActivity() == null) {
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
	 * Removes the activity recorded in act, and does nothing if no activity was ever stored.
	 */
	public void deleteActivity()
	{
		if (this.act != null)
			this.remove(act);
	}

	/**
	 * Probes the tags invoke through terminate in this order and returns the first match cast to
	 * its class, or null when none of the fifteen is a child.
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
	
	public void setAtForTimeValue(String forTime)
	{
		this.forTime.setValue(forTime);
	}

	public String getAtForTimesValue()
	{
		return this.forTime.getValue();
	}

	public String getAtUntilValue()
	{
		return this.until.getValue();
	}

	public void setAtUntilValue(String until)
	{
		this.until.setValue(until);
	}
}
