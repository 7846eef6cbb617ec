/*
 * Models an invoke activity node as a Metaset tree: five string attributes are attached as
 * children in the constructor, and optional children hold correlations, catch, catchAll and
 * compensationHandler nodes. Child lookups go through filter with a tag path, and a null result is
 * taken to mean that no such child exists. Correlations are kept in one lazily created
 * Correlations container, and each accepted add and each delete is reported to the childListeners
 * inherited from Activity.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import java.util.List;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IActivityChildListener;

public class Invoke extends Activity {

	// 节点属性
	Attribute partnerLink;
	Attribute portType;
	Attribute operation;
	Attribute inVariable;
	Attribute outVariable;

	public Invoke() {
		this.setName("invoke");
		this.partnerLink = new Attribute("partnerLink", "");
		this.portType = new Attribute("portType", "");
		this.operation = new Attribute("operation", "");
		// The XML attribute names are inputVariable and outputVariable, even though the fields are
		// called inVariable and outVariable.
		this.inVariable = new Attribute("inputVariable", "");
		this.outVariable = new Attribute("outputVariable", "");
		// These add calls fix the attribute child order as partnerLink, portType, operation,
		// inputVariable, outputVariable.
		this.add(this.partnerLink);
		this.add(this.portType);
		this.add(this.operation);
		this.add(this.inVariable);
		this.add(this.outVariable);
	}

	// -----------------获得节点属性-----------------------
	// ---------partnerLink---------------
	public void setAtPartnerLinkValue(String partnerLinkValue) {
		this.partnerLink.setValue(partnerLinkValue);
	}

	public String getAtPartnerLinkValue() {
		return this.partnerLink.getValue();
	}

	// ---------portType---------------
	public void setAtPortTypeValue(String portTypeValue) {
		this.portType.setValue(portTypeValue);
	}

	public String getAtPortTypeValue() {
		return this.portType.getValue();
	}

	// ---------operation---------------
	public void setAtOperationValue(String operationValue) {
		this.operation.setValue(operationValue);
	}

	public String getAtOperationValue() {
		return this.operation.getValue();
	}

	// ---------inVariable---------------
	public void setAtInVariableValue(String inVariableValue) {
		this.inVariable.setValue(inVariableValue);
	}

	public String getAtInVariableValue() {
		return this.inVariable.getValue();
	}

	// ---------outVariable---------------
	public void setAtOutVariableValue(String outVariableValue) {
		this.outVariable.setValue(outVariableValue);
	}

	public String getAtOutVariableValue() {
		return this.outVariable.getValue();
	}

	// -----------对子节点correlations操作-----------------------

	// 增加子节点
	public void addCorrelations(Correlations correlations) {
		// Only one correlations child is kept; if one already exists, the given container is
		// ignored and its father is not set.
		if (this.filter(".\\correlations") == null) {
			this.add(correlations);
			correlations.setFather(this);
		}
	}

	// 增加子节点
	public void addCorrelation(Correlation correlation) {
		Correlations correlations;
		// Creates the container on first use, so callers can add correlations one by one; later
		// calls reuse the first container returned by car().
		if (this.filter(".\\correlations") == null) {
			correlations = new Correlations();
			this.add(correlations);
			correlations.setFather(this);
		} else {
			correlations = (Correlations) this.getCorrelations().car();
		}
		// Listeners are told only when the container reports the correlation as added, so a
		// rejected correlation fires nothing.
		if (correlations.addCorrelation(correlation)) {
			fireCorrelationAdded(correlation);
		}

	}

	private void fireCorrelationAdded(Correlation correlation) {
		// childListeners comes from Activity and is cast unchecked, so every element must
		// implement IActivityChildListener or the loop throws ClassCastException.
		for (IActivityChildListener iActivityChild : (List<IActivityChildListener>) childListeners) {
			iActivityChild.addCorrelation(correlation);
		}

	}

	// 删除子节点
	public void deleteCorrelation(Correlation correlation) {
		// Listeners are notified before removal, so the correlation is still in the container
		// during their callback.
		this.fireCorrelationDeleted(correlation);
		Correlations correlations = (Correlations) (getCorrelations().car());
		correlations.deleteCorrelation(correlation);
		// Dropping the emptied container means a correlations child exists only while it holds at
		// least one correlation; the next addCorrelation builds a new one.
		if (correlations.getChilds().size() == 0) {
			this.detelteCorrelations(correlations);
		}
	}

	private void fireCorrelationDeleted(Correlation correlation) {

		for (IActivityChildListener iActivityChild : (List<IActivityChildListener>) childListeners) {
			iActivityChild.deleteCorrelation(correlation);
		}

	}

	// 根据路径过滤出想要的Correlations子节点
	public Metaset getCorrelations() {
		return this.filter(".\\correlations");
	}

	public void detelteCorrelations(Correlations correlations) {
		this.remove(correlations);
	}

	// -----------对子节点catch操作-----------------------

	// 增加子节点
	public void addCatch(Catch catchs) {
		// Unlike catchAll and compensationHandler, any number of catch children may be added.
		this.add(catchs);
		catchs.setFather(this);
	}

	// 根据路径过滤出想要的Catch子节点
	public Metaset getCatches() {
		return this.filter(".\\catch");
	}

	// 删除子节点
	public void deleteCatch(Catch catchs) {
		this.remove(catchs);
	}

	// -----------对子节点catchAll操作-----------------------

	// 增加子节点
	public void addcatchAll(CatchAll catchAll) {
		// At most one catchAll child is kept; a second one is ignored.
		if (this.filter(".\\catchAll") == null) {
			this.add(catchAll);
			catchAll.setFather(this);
		}
	}

	// 根据路径过滤出想要的CatchAll子节点
	public Metaset getCatchAll() {
		return this.filter(".\\catchAll");
	}

	// 删除子节点
	public void deleteCatchAll(CatchAll catchAll) {
		this.remove(catchAll);
	}

	// -----------对子节点compensationHandler操作-----------------------

	// 增加子节点
	public void addCompensationHandler(CompensationHandler CompensationHandler) {
		if (this.filter(".\\compensationHandler") == null) {
			this.add(CompensationHandler);
			CompensationHandler.setFather(this);
		}

	}

	// 根据路径过滤出想要的CompensationHandler子节点
	public Metaset getCompensationHandler() {
		return this.filter(".\\compensationHandler");
	}

	// 删除子节点
	public void deleteCompensationHandler(
			CompensationHandler compensationHandler) {
		this.remove(compensationHandler);
	}

}
