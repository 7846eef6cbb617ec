/*
 * Models an onMessage element with partnerLink, portType, operation and variable attributes, at
 * most one activity child and an optional correlations container. addActivity refuses when any of
 * fifteen activity tags is present, and getActivity probes the same tags in order. Correlation
 * changes go through the container and are reported to the INoActivityChildListener objects held
 * in childListeners, which this class registers and removes itself.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.INoActivityChildListener;

public class OnMessage extends Metaset {

	Attribute	partnerLink;
	Attribute	portType;
	Attribute	operation;
	Attribute	variable;
	Activity	act;
	
	//Listeners notified when correlations are added to or deleted from this element.
    protected List childListeners=new Vector();

	/**
	 * Builds the four attributes with empty values and attaches them as children; the accessors
	 * below read and write these objects.
	 */
	public	OnMessage()
	{
		super("onMessage");
		partnerLink = new Attribute("partnerLink", "");
		portType = new Attribute("portType", "");
		operation = new Attribute("operation", "");
		variable = new Attribute("variable", "");
		this.add(partnerLink);
		this.add(portType);
		this.add(operation);
		this.add(variable);
	}

	public void setAtPartnerLinkValue(String partnerLink)
	{
		this.partnerLink.setValue(partnerLink);
	}

	public String getAtPartnerLinkValue()
	{
		return this.partnerLink.getValue();
	}
	
	public void	setAtPortTypeValue(String portType)
	{
		this.portType.setValue(portType);
	}

	public String getAtPortTypeValue()
	{
		return this.portType.getValue();
	}

	public void setAtOperationValue(String operation)
	{
		this.operation.setValue(operation);
	}

	public String getAtOperationValue()
	{
		return this.operation.getValue();
	}

	public void setAtVariableValue(String value)
	{
		this.variable.setValue(value);
	}

	public String getAtVariableValue()
	{
		return this.variable.getValue();
	}

	public void addActivity(Activity act)
	{
		// Checks the same fifteen tags that getActivity probes, so attributes or a correlations
		// child do not block the add and only an existing activity does. A refused call leaves act
		// unchanged.
		if (this.filter(".\\invoke") != null ||
			this.filter(".\\receive") != null ||
			this.filter(".\\reply") != null ||
			this.filter(".\\assign") != null ||
			this.filter(".\\wait") != null ||
			this.filter(".\\throw") != null ||
			this.filter(".\\scope") != null ||
			this.filter(".\\sequence") != null ||
			this.filter(".\\while") != null ||
			this.filter(".\\switch") != null ||
			this.filter(".\\flow") != null ||
			this.filter(".\\pick") != null ||
			this.filter(".\\empty") != null ||
			this.filter(".\\compensate") != null ||
			this.filter(".\\terminate") != null)
			
			return;

		this.add(act);
		act.setFather(this);
		this.act = act;
	}

	public void deleteActivity(Activity act)
	{
		this.remove(act);
	}

	/**
	 * Removes the activity last stored by addActivity; if no activity was ever added, nothing
	 * happens.
	 */
	public void deleteActivity()
	{
		if (this.act != null)
			this.remove(this.act);
	}

	/**
	 * Returns the first of the fifteen activity tags found, tested from invoke to terminate and
	 * cast to its class, or null if there is none.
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

	/**
	 * Add Correlations element to onMessage object.
	 */
	public void addCorrelations (Correlations correlations)
	{
		// Only the first correlations container is kept; later calls do nothing, and the passed
		// object gets no father.
		if (this.filter(".\\correlations") == null) {
			this.add(correlations);
			correlations.setFather(this);
		}
	}
	
	/**
	 * Get Correlations set.
	 * @return
	 */
	public Metaset getCorrelations()
	{
		return	this.filter(".\\correlations");
	}

	/**
	 * delete Correlations element from onMessage.
	 */
	public void	detelteCorrelations(Correlations correlations)
	{
		this.remove(correlations);
	}

	/**
	 * Add one Correlation to Correlations element
	 * 
	 * If Correlations element doesn't exist, will create one.
	 * @param correlation
	 */
	public void addCorrelation (Correlation correlation)
	{
		Correlations	tmp;
		if (this.filter(".\\correlations") == null) {
			//doesn't exist, create one and then append correlation
			tmp = new Correlations();
			this.add(tmp);
			tmp.setFather(this);
		} else {
			// An existing container is reused, so each correlation joins the single correlations
			// element.
			tmp = (Correlations)this.getCorrelations().car();
		}
		// Notifies listeners only when the container accepts the correlation.
		if (tmp.addCorrelation(correlation)) {
			this.fireCorrelationAdded(correlation);
		}
	}

	/**
	 * When correlation add, fire the event to listeners
	 * @param correlation
	 */
	private void fireCorrelationAdded(Correlation correlation)
	{
		Iterator	iter = this.childListeners.iterator();
		while (iter.hasNext()) {
			INoActivityChildListener	element = (INoActivityChildListener)iter.next();
			element.addCorrelation(correlation);
		}
	}

	/**
	 * Delete correlation from onMessage.
	 * @param correlation
	 */
	public void deleteCorrelation (Correlation correlation)
	{
		// Listeners are notified first, while the correlation is still in the container.
		fireCorrelationDeleted(correlation);
		Correlations	tmp = (Correlations)this.getCorrelations().car();
		tmp.deleteCorrelation(correlation);
		// When the last correlation goes, the container itself is removed, and addCorrelation will
		// create a new one later.
		if(tmp.getChilds().size() == 0)
			detelteCorrelations(tmp);
	}
		
	private void fireCorrelationDeleted(Correlation correlation)
	{
		Iterator iter = this.childListeners.iterator();
		while (iter.hasNext()) {
			INoActivityChildListener element = (INoActivityChildListener)iter.next();
			element.deleteCorrelation(correlation);
		}
	}

	/**
	 * Registers a listener only once; adding the same listener again is ignored, so it is never
	 * notified twice for one event.
	 */
	public	void addChildListeners(INoActivityChildListener l)
	{
		if (!this.childListeners.contains(l))
			this.childListeners.add(l);
	}

	/**
	 * Removes the listener if it is registered; an unknown listener is ignored.
	 */
	public	void deleteChildListeners(INoActivityChildListener l)
	{
		if (this.childListeners.contains(l))
			this.childListeners.remove(l);
	}

}
