/*
 * Models an invoke activity as a node in a Metaset tree, with five string attributes and optional
 * children: one correlations container, any number of catch elements, at most one catchAll and at
 * most one compensationHandler. The attributes are created once in the constructor and attached as
 * children, and every accessor reads or writes those same objects. Correlations are not added
 * directly; addCorrelation and deleteCorrelation go through the container and tell each
 * IActivityChildListener in childListeners about the change.
 */
package org.beltavex.wsc.bpel4wsmodeling.bpeldata;

import java.util.Iterator;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IActivityChildListener;

public class Invoke extends Activity {
	Attribute			partnerLink;
	Attribute			portType;
	Attribute			operation;
	Attribute			inVariable;
	Attribute			outVariable;

	/**
	 * Creates the five attributes with empty values and adds them as children under the element
	 * name invoke; the accessors below only change the values of these objects.
	 */
	public	Invoke()
	{
		super();
		this.setName("invoke");
		partnerLink = new Attribute("partnerLink", "");
		portType = new Attribute("portType", "");
		operation = new Attribute("operation", "");
		// The field is named inVariable, but the attribute added to the tree is named
		// inputVariable; outputVariable below works the same way.
		inVariable = new Attribute("inputVariable", "");
		outVariable = new Attribute("outputVariable", "");
		this.add(partnerLink);
		this.add(portType);
		this.add(operation);
		this.add(inVariable);
		this.add(outVariable);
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

	public void setAtInVariableValue(String inVariable)
	{
		this.inVariable.setValue(inVariable);
	}

	public String getAtInVariableValue()
	{
		return this.inVariable.getValue();
	}

	public void	setAtOutVariableValue(String outVariable)
	{
		this.outVariable.setValue(outVariable);
	}

	public String getAtOutVariableValue()
	{
		return this.outVariable.getValue();
	}

	/**
	 * Add Correlations element to invoke object.
	 */
	public void addCorrelations (Correlations correlations)
	{
		// Adds the container only when no correlations child exists; a second call is ignored
		// without error, and the passed object does not get this as its father.
		if (this.filter(".\\correlations") == null) {
			this.add(correlations);
			correlations.setFather(this);
		}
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
			// Reuses the existing container, so every correlation of this invoke goes into the
			// same correlations element.
			tmp = (Correlations)this.getCorrelations().car();
		}
		// Listeners hear about the correlation only when the container reports that it was added.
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
			IActivityChildListener	element = (IActivityChildListener)iter.next();
			element.addCorrelation(correlation);
		}
	}

	/**
	 * Delete correlation from invoke.
	 * @param correlation
	 */
	public void deleteCorrelation (Correlation correlation)
	{
		// Listeners are told before the correlation is removed, so they still find it in the tree
		// during the callback.
		fireCorrelationDeleted(correlation);
		Correlations	tmp = (Correlations)this.getCorrelations().car();
		tmp.deleteCorrelation(correlation);
		// An emptied container is removed, so the next addCorrelation builds a fresh one.
		if(tmp.getChilds().size() == 0)
			detelteCorrelations(tmp);
	}
		
	private void fireCorrelationDeleted(Correlation correlation)
	{
		Iterator iter = this.childListeners.iterator();
		while (iter.hasNext()) {
			IActivityChildListener element = (IActivityChildListener)iter.next();
			element.deleteCorrelation(correlation);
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
	 * delete Correlations element from invoke.
	 */
	public void	detelteCorrelations(Correlations correlations)
	{
		this.remove(correlations);
	}

	/**
	 * Unlike catchAll and compensationHandler, any number of catch children may be added.
	 */
	public void addCatch(Catch	catchLabel)
	{
		this.add(catchLabel);
		catchLabel.setFather(this);
	}

	public Metaset getCatches()
	{
		return this.filter(".\\catch");
	}

	public void deleteCatch(Catch c)
	{
		this.remove(c);
	}

	public void addcatchAll(CatchAll c)
	{
		if (this.filter(".\\catchAll") == null) {
			this.add(c);
			c.setFather(this);
		}
	}

	public Metaset getCatchAll()
	{
		return this.filter(".\\catchAll");
	}

	public void deleteCatchAll(CatchAll c)
	{
		this.remove(c);
	}

	public void addCompensationHandler(CompensationHandler ch)
	{
		if (this.filter(".\\compensationHandler") == null) {
			this.add(ch);
			ch.setFather(this);
		}
	}

	public Metaset getCompensationHandler()
	{
		return this.filter(".\\compensationHandler");
	}

	public void deleteCompensationHandler(CompensationHandler c)
	{
		this.remove(c);
	}
}
