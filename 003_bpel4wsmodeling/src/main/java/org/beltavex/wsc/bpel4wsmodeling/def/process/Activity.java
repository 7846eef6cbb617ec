/*
 * Models a process activity as an attribute set holding name, joinCondition, suppressJoinFailure,
 * debugId and breakPoint, and tells registered listeners about changes. The setters for name,
 * joinCondition and suppressJoinFailure store the value and then call each property listener.
 * Adding or deleting a Target or Source calls each child listener. Subclasses reuse childListeners
 * to announce their own children.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IActivityChildListener;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IActivityPropertyListener;
import org.beltavex.wsc.bpel4wsmodeling.utils.CreateDebugId;

public class Activity extends Metaset {

	Attribute name;

	Attribute joinCondition;

	Attribute suppressJoinFailure;

	Attribute debugId;

	Attribute breakPoint;

	Target target;

	Source source;

	/**
	 * attribute property update listeners.
	 */
	protected List propertyListners = new Vector();

	/**
	 * child sub-elements add/delete and data update listeners.
	 */
	protected List childListeners = new Vector();

	public Activity()
	{
		super();

		name = new Attribute("name", "");
		joinCondition = new Attribute("joinCondition", "OR");
		suppressJoinFailure = new Attribute("suppressJoinFailure", "no");
		// Each new Activity takes its debugId from CreateDebugId once, at construction;
		// setAtDebugIdValue can overwrite it later.
		debugId = new Attribute("debugId", CreateDebugId.getDebugId());
		breakPoint = new Attribute("breakPoint", "false");

		target = new Target();
		source = new Source();

		// Only these five attributes join the set here; the target and source objects built above
		// are not added by the constructor.
		add(name);
		add(joinCondition);
		add(suppressJoinFailure);
		add(debugId);
		add(breakPoint);
	}

	public void setAtNameValue(String value)
	{
		name.setValue(value);
		// Listeners run after the value is stored, so a listener that calls getAtNameValue already
		// sees the new name.
		fireNameUpdated(value);
	}

	public String getAtNameValue()
	{
		return name.getValue();
	}

	public void setAtJoinConditionValue(String value)
	{
		joinCondition.setValue(value);
		fireJoinConditionUpdated(value);
	}

	public String getAtJoinConditionValue()
	{
		return joinCondition.getValue();
	}

	public void setAtSuppressJoinFailureValue(String value)
	{
		suppressJoinFailure.setValue(value);
		fireSuppressJoinFailureUpdated(value);
	}

	public String getAtsuppressJoinFailureValue()
	{
		return suppressJoinFailure.getValue();
	}

	public void setAtDebugIdValue(String value)
	{
		// Changes to debugId and breakPoint fire no listener events, unlike name, joinCondition
		// and suppressJoinFailure.
		debugId.setValue(value);
	}

	public String getAtDebugIdValue()
	{
		return debugId.getValue();
	}

	public void setAtBreakPointValue(String value)
	{
		breakPoint.setValue(value);
	}

	public String getAtBreakPointValue()
	{
		return breakPoint.getValue();
	}

	/**
	 * toggles the breakPoint attribute between "true" and "false".
	 */
	public void setBreakPoint()
	{
		// Only the exact strings "true" and "false" flip; any other stored value, such as "yes",
		// is left unchanged.
		if (this.getAtBreakPointValue().equals("true"))
		{
			this.setAtBreakPointValue("false");
		} else if (this.getAtBreakPointValue().equals("false"))
		{
			this.setAtBreakPointValue("true");
		}
	}

	public boolean isBreakPoint()
	{
		// The match is exact and case-sensitive, so "TRUE" or "yes" counts as not a breakpoint.
		if (this.getAtBreakPointValue().equals("true"))
			return true;
		else
			return false;
	}

	public void addTarget(Target t)
	{
		// The child is added and given this activity as its father before listeners hear of it, so
		// they see it fully attached.
		this.add(t);
		t.setFather(this);
		fireTargetAdded(t);
	}

	public void deleteTarget(Target t)
	{
		// Listeners are told before removal, while the Target is still in the set.
		fireTargetDeleted(t);
		this.remove(t);
	}

	public Target getTarget()
	{
		return target;
	}

	public void addSource(Source t)
	{
		this.add(t);
		t.setFather(this);
		fireSourceAdded(t);
	}

	public void deleteSource(Source t)
	{
		// Same order as deleteTarget: notify first, then remove.
		fireSourceDeleted(t);
		this.remove(t);
	}

	public Source getSource()
	{
		return source;
	}

	/**
	 * Adds any extra Attribute to the set without notifying listeners.
	 */
	public void addAtt(Attribute att)
	{
		this.add(att);
	}

	public void deleteAtt(Attribute att)
	{
		this.remove(att);
	}

	/**
	 * add attribute property listener.
	 */
	public void addPropertyListeners(IActivityPropertyListener apl)
	{
		// contains compares with equals, so registering the same listener twice keeps one entry,
		// and that listener is called once per event.
		if (!propertyListners.contains(apl))
			propertyListners.add(apl);
	}

	/**
	 * add add/delete etc. child sub-element listener.
	 */
	public void addChildListeners(IActivityChildListener asl)
	{
		if (!childListeners.contains(asl))
			childListeners.add(asl);
	}

	/**
	 * fire name update event.
	 * 
	 * @param _newValue
	 *            new name attribute value.
	 */
	private void fireNameUpdated(String _newValue)
	{
		// Listeners are called in registration order; an exception thrown by one ends the loop,
		// and the remaining listeners are not called.
		for (Iterator iter = propertyListners.iterator(); iter.hasNext();)
		{
			IActivityPropertyListener apl = (IActivityPropertyListener)iter.next();
			apl.nameUpdate(_newValue);
		}
	}
	
	private void fireJoinConditionUpdated(String _newValue)
	{
		for (Iterator iter = propertyListners.iterator(); iter.hasNext();)
		{
			IActivityPropertyListener apl = (IActivityPropertyListener)iter.next();
			apl.joinConditionUpdate(_newValue);
		}
	}

	/**
	 * fire suppressJoinFailure update event.
	 * 
	 * @param _newValue
	 *            new suppressJoinFailure attribute value.
	 */
	private void fireSuppressJoinFailureUpdated(String _newValue)
	{
		for (Iterator iter = propertyListners.iterator(); iter.hasNext();)
		{
			IActivityPropertyListener apl = (IActivityPropertyListener)iter.next();
			apl.suppressJoinFailureUpdate(_newValue);
		}
	}

	/**
	 * fire substree node add event.
	 * 
	 */
	private void fireTargetAdded(Target t)
	{
		for (Iterator iter = childListeners.iterator(); iter.hasNext();)
		{
			IActivityChildListener acl = (IActivityChildListener)iter.next();
			acl.addTarget(t);
		}
	}

	/**
	 * fire substree node delete event.
	 * 
	 */
	private void fireTargetDeleted(Target t)
	{
		for (Iterator iter = childListeners.iterator(); iter.hasNext();)
		{
			IActivityChildListener acl = (IActivityChildListener)iter.next();
			acl.deleteTartget(t);
		}
	}
	
	/**
	 * fire substree node add event.
	 * 
	 */
	private void fireSourceAdded(Source s)
	{
		for (Iterator iter = childListeners.iterator(); iter.hasNext();)
		{
			IActivityChildListener acl = (IActivityChildListener)iter.next();
			acl.addSource(s);
		}
	}

	/**
	 * fire substree node delete event.
	 * 
	 */
	private void fireSourceDeleted(Source s)
	{
		for (Iterator iter = childListeners.iterator(); iter.hasNext();)
		{
			IActivityChildListener acl = (IActivityChildListener)iter.next();
			acl.deleteSource(s);
		}
	}



}
