/*
 * Models a process activity as a Metaset holding three named attributes and any target, source or
 * extra attribute children, and tells registered listeners about each change. Setters store the
 * value and then notify property listeners; add and delete methods change the set's children and
 * notify child listeners, so a view can mirror the model by listening.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IActivityChildListener;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IActivityPropertyListener;

public class Activity extends Metaset {

	Attribute name;

	Attribute joinCondition;

	Attribute suppressJoinFailure;

	/**
	 * These are created by the constructor but never added to the set; getTarget and getSource
	 * return them, not the children passed to addTarget or addSource.
	 */
	Target target;
	Source source;

	/**
	 * Listener lists are Vectors walked with a fail-fast iterator, so a listener must not register
	 * another listener while it is being notified.
	 */
	protected List propertyListners = new Vector();

	protected List childListeners = new Vector();

	public Activity() {
		// Defaults are OR for the join condition and no for suppressJoinFailure; only these three
		// attributes join the set here.
		name = new Attribute("name", "");
		joinCondition = new Attribute("joinCondition", "OR");
		suppressJoinFailure = new Attribute("suppressJoinFailure", "no");

		target = new Target();
		source = new Source();

		this.add(name);
		this.add(joinCondition);
		this.add(suppressJoinFailure);

	}

	public void setAtNameValue(String value) {
		// The value is stored before listeners run, so a listener that calls the getter sees the
		// new value.
		name.setValue(value);
		fireNameUpdated(value);
	}

	public String getAtNameValue() {
		return name.getValue();
	}

	public void setAtJoinConditionValue(String value) {
		joinCondition.setValue(value);
		fireJoinConditionUpdated(value);
	}

	public String getAtJoinConditionValue() {
		return joinCondition.getValue();
	}

	public void setAtSuppressJoinFailureValue(String value) {
		suppressJoinFailure.setValue(value);
		fireSuppressJoinFailureUpdated(value);
	}

	public String getAtsuppressJoinFailureValue() {
		return suppressJoinFailure.getValue();
	}

	public void addTarget(Target newTarget) {
		add(newTarget);
		// The father link is set before listeners are told, so they can walk from the new target
		// back to this activity.
		newTarget.setFather(this);
		fireTargetAdded(newTarget);
	}

	public void deleteTarget(Target t) {
		// Listeners are told before removal, so during the callback the target is still a child of
		// this set.
		fireTargetDeleted(t);
		remove(t);
	}

	public Target getTarget() {
		return target;
	}

	public void addSource(Source newSource) {
		add(newSource);
		newSource.setFather(this);
		fireSourceAdded(newSource);
	}

	public void deleteSource(Source s) {
		fireSourceDeleted(s);
		remove(s);
	}

	public Source getSource() {
		return source;
	}

	public void addAtt(Attribute att) {
		add(att);
	}

	public void deleteAtt(Attribute att) {
		remove(att);
	}

	public void addPropertyListeners(IActivityPropertyListener listener) {
		// Duplicate registration is ignored through an equals check, so each listener gets one
		// call per event.
		if (!propertyListners.contains(listener))
			propertyListners.add(listener);
	}

	public void addChildListeners(IActivityChildListener listener) {
		if (!childListeners.contains(listener))
			childListeners.add(listener);
	}

	private void fireNameUpdated(String name) {
		Iterator iter = propertyListners.iterator();
		while (iter.hasNext()) {
			IActivityPropertyListener element = (IActivityPropertyListener) iter
					.next();
			element.nameUpdate(name);
		}
	}

	private void fireJoinConditionUpdated(String joinCondition) {
		Iterator iter = propertyListners.iterator();
		while (iter.hasNext()) {
			IActivityPropertyListener element = (IActivityPropertyListener) iter
					.next();
			element.joinConditionUpdate(joinCondition);
		}
	}

	private void fireSuppressJoinFailureUpdated(String suppressJoinFailure) {
		Iterator iter = propertyListners.iterator();
		while (iter.hasNext()) {
			IActivityPropertyListener element = (IActivityPropertyListener) iter
					.next();
			element.suppressJoinFailureUpdate(suppressJoinFailure);
		}
	}

	private void fireTargetAdded(Target t) {
		Iterator iter = childListeners.iterator();
		while (iter.hasNext()) {
			IActivityChildListener element = (IActivityChildListener) iter
					.next();
			element.addTarget(t);
		}
	}

	private void fireTargetDeleted(Target t) {
		Iterator iter = childListeners.iterator();
		while (iter.hasNext()) {
			IActivityChildListener element = (IActivityChildListener) iter
					.next();
			element.deleteTartget(t);
		}
	}

	private void fireSourceAdded(Source source) {
		Iterator iter = childListeners.iterator();
		while (iter.hasNext()) {
			IActivityChildListener element = (IActivityChildListener) iter
					.next();
			element.addSource(source);
		}
	}

	private void fireSourceDeleted(Source source) {
		Iterator iter = childListeners.iterator();
		while (iter.hasNext()) {
			IActivityChildListener element = (IActivityChildListener) iter
					.next();
			element.deleteSource(source);
		}
	}

}
