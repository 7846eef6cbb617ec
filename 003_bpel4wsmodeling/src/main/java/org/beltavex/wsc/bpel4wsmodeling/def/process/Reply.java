/*
 * Models a reply activity with partnerLink, portType, operation, variable and faultName attributes
 * and an optional correlations child. Correlations follow the same rules as on the receive
 * activity. A single correlations container is created on demand, listeners are notified after an
 * accepted add, and the container is dropped when its last correlation is deleted.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import java.util.List;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IActivityChildListener;

public class Reply extends Activity {

	Attribute partnerLink; //值为role名称
	Attribute portType; //值为portType名称
	Attribute operation; //属性值为OperationName
	Attribute variable; //执行过程变量
	Attribute createInstance;
	Attribute faultName;

	/**
	 * Five attributes are attached, each with an empty value, and the accessors work on these
	 * objects.
	 */
	public Reply() {
		super.setName("reply");
		partnerLink = new Attribute("partnerLink", "");
		portType = new Attribute("portType", "");
		operation = new Attribute("operation", "");
		variable = new Attribute("variable", "");
		faultName = new Attribute("faultName", "");

		this.add(partnerLink);
		this.add(portType);
		this.add(operation);
		this.add(variable);
		this.add(faultName);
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

	public void setAtFaultNameValue(String value) {
		faultName.setValue(value);
	}

	public String getAtFaultNameValue() {
		return faultName.getValue();
	}

	//add correlations
	public void addCorrelations(Correlations correlations) {
		// If a correlations child already exists, the call does nothing and the argument is not
		// attached.
		if (this.filter(".\\correlations") == null) {
			this.add(correlations);
			correlations.setFather(this);
		}

	}

	public Metaset getCorrelations() {

		return this.filter(".\\correlations");
	}

	//remove correlations
	public void detelteCorrelations(Correlations correlations) {
		this.remove(correlations);
	}

	//add a correlation
	public void addCorrelation(Correlation correlation) {
		Correlations correlations = null;
		// The container is created and attached only on first use; later calls cast the existing
		// child to Correlations.
		if (this.filter(".\\correlations") == null) {
			correlations = new Correlations();
			this.add(correlations);
			correlations.setFather(this);
		} else {
			correlations = (Correlations) this.getCorrelations().car();
		}

		// Notification depends on the container accepting the correlation, so a rejected add
		// raises no listener event.
		boolean flag = correlations.addCorrelation(correlation);
		if (flag)
			this.fireCorrelationAdded(correlation);
	}

	private void fireCorrelationAdded(Correlation correlation) {
		for (IActivityChildListener listener : (List<IActivityChildListener>) childListeners)
			listener.addCorrelation(correlation);
	}

	public void deleteCorrelation(Correlation correlation) {
		// Listeners hear of the deletion before the tree changes. Precondition: a correlations
		// child must be present, since its car() is taken without a null check.
		fireCorrelationDeleted(correlation);
		Correlations correlations = (Correlations) this.getCorrelations()
				.car();
		correlations.deleteCorrelation(correlation);
		// Removing the last correlation also removes the container, leaving no empty correlations
		// element behind.
		if ((correlations.getChilds().size()) == 0) {
			detelteCorrelations(correlations);
		}
	}
	private void fireCorrelationDeleted(Correlation correlation) {
		for (IActivityChildListener listener : (List<IActivityChildListener>) childListeners)
			listener.deleteCorrelation(correlation);
	}
}
