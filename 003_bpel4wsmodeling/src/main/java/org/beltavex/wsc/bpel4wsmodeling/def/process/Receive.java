/*
 * Models a receive activity as an element with five attributes, each starting as an empty string,
 * and an optional correlations child. The typed getters and setters read and write the attribute
 * objects built in the constructor. addCorrelation creates the correlations container when none
 * exists and notifies child listeners only when the container accepts the entry. deleteCorrelation
 * notifies listeners first, then removes the container once it has no children left.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import java.util.List;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IActivityChildListener;

public class Receive extends Activity {
	Attribute partnerLink;

	Attribute portType;

	Attribute operation;

	Attribute variable;

	Attribute createInstance;

	/**
	 * The attributes are added as children here, so the setters below change values already held
	 * in the element.
	 */
	public Receive() {
		super.setName("receive");
		partnerLink = new Attribute("partnerLink", "");
		portType = new Attribute("portType", "");
		operation = new Attribute("operation", "");
		variable = new Attribute("variable", "");
		createInstance = new Attribute("createInstance", "");

		this.add(partnerLink);
		this.add(portType);
		this.add(operation);
		this.add(variable);
		this.add(createInstance);
	}

	public void setAtPartnerLinkValue(String value) {
		partnerLink.setValue(value);
	}

	public String getAtPartnerLinkValue() {
		return partnerLink.getValue();
	}

	public void setAtPortTypeValue(String value) {
		portType.setValue(value);
	}

	public String getAtPortTypeValue() {
		return portType.getValue();
	}

	public void setAtOperationValue(String value) {
		operation.setValue(value);
	}

	public String getAtOperationValue() {
		return operation.getValue();
	}

	public void setAtVariableValue(String value) {
		variable.setValue(value);
	}

	public String getAtVariableValue() {
		return variable.getValue();
	}

	public void setAtcreateInstanceValue(String value) {
		createInstance.setValue(value);
	}

	public String getAtCreateInstanceValue() {
		return createInstance.getValue();
	}

	//correlations
	public void addCorrelations(Correlations correlations) {
		// Only the first correlations container is attached. A second call while one is present is
		// ignored, and its argument gets no father.
		if (this.filter(".\\correlations") == null) {
			this.add(correlations);
			correlations.setFather(this);
		}

	}

	public Metaset getCorrelations() {
		return this.filter(".\\correlations");
	}

	//	correlation
	public void addCorrelation(Correlation correlation) {
		Correlations correlations = null;
		// An existing container is reused, so every correlation goes into the single correlations
		// child.
		if (this.filter(".\\correlations") == null) {
			correlations = new Correlations();
			this.add(correlations);
			correlations.setFather(this);
		} else {
			correlations = (Correlations) this.getCorrelations().car();
		}
		// Listeners hear of the correlation only when the container's addCorrelation returns true.
		boolean flag = correlations.addCorrelation(correlation);
		if (flag)
			this.fireCorrelationAdded(correlation);

	}

	private void fireCorrelationAdded(Correlation correlation) {
		for (IActivityChildListener listener : (List<IActivityChildListener>) childListeners)
			listener.addCorrelation(correlation);
	}

	public void deleteCorrelation(Correlation correlation) {
		// Listeners are told before removal, so they still find the correlation in the tree.
		// Precondition: a correlations child must exist, because the getCorrelations result is
		// used without a null check.
		fireCorrelationDeleted(correlation);
		Correlations correlations = (Correlations) this.getCorrelations()
				.car();
		correlations.deleteCorrelation(correlation);
		// The emptied container is removed, so a later addCorrelation builds a fresh one.
		if (correlations.getChilds().size() == 0) {
			detelteCorrelations(correlations);
		}
	}

	private void fireCorrelationDeleted(Correlation correlation) {
		for (IActivityChildListener listener : (List<IActivityChildListener>) childListeners)
			listener.deleteCorrelation(correlation);
	}

	public void detelteCorrelations(Correlations correlations) {
		this.remove(correlations);
	}
}
