/*
 * Models an onMessage branch with four message attributes, a generated debugId, one activity
 * child, and correlations kept in a single Correlations container. Instead of inheriting from
 * Activity, it keeps its own childListeners list of INoActivityChildListener objects. Accepted
 * correlation adds and all deletes are reported to that list. Listeners must be registered with
 * addChildListeners before correlations change, because past events are not replayed to them.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.INoActivityChildListener;
import org.beltavex.wsc.bpel4wsmodeling.utils.CreateDebugId;

public class OnMessage extends Metaset {

	// 节点属性
	Attribute partnerLink;
	Attribute portType;
	Attribute operation;
	Attribute variable;
	Attribute debugId;

	Activity act;
	/**
	 * A raw Vector of INoActivityChildListener objects; addChildListeners stores each listener at
	 * most once.
	 */
	protected List childListeners = new Vector();

	public OnMessage() {
		super("onMessage");
		this.partnerLink = new Attribute("partnerLink", "");
		this.portType = new Attribute("portType", "");
		this.operation = new Attribute("operation", "");
		this.variable = new Attribute("variable", "");

		// 生成debugid
		this.debugId = new Attribute("debugId", CreateDebugId.getDebugId());

		// debugId is added before the other attributes, so it comes first in the child order.
		this.add(this.debugId);
		// 节点属性
		this.add(this.partnerLink);
		this.add(this.portType);
		this.add(this.operation);
		this.add(this.variable);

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

	// ---------variable---------------
	public void setAtVariableValue(String variableValue) {
		this.variable.setValue(variableValue);
	}

	public String getAtVariableValue() {
		return this.variable.getValue();
	}

	// ---------debugId---------------
	public void setAtDebugIdValue(String debugId) {
		this.debugId.setValue(debugId);
	}

	public String getAtDebugIdValue() {
		return this.debugId.getValue();
	}

	// -----------对子节点act操作-----------------------

	// 增加子节点
	public void addActivity(Activity act) {
		// Checks each of the fifteen activity tags rather than a wildcard, so a correlations child
		// does not block the add. Any existing activity child does block it, and the call is then
		// ignored without changing act.
		if (this.filter(".\\invoke") == null
				&& this.filter(".\\receive") == null
				&& this.filter(".\\reply") == null
				&& this.filter(".\\assign") == null
				&& this.filter(".\\wait") == null
				&& this.filter(".\\throw") == null
				&& this.filter(".\\scope") == null
				&& this.filter(".\\sequence") == null
				&& this.filter(".\\while") == null
				&& this.filter(".\\switch") == null
				&& this.filter(".\\flow") == null
				&& this.filter(".\\pick") == null
				&& this.filter(".\\empty") == null
				&& this.filter(".\\compensate") == null
				&& this.filter(".\\terminate") == null) {
			this.add(act);
			act.setFather(this);
			this.act = act;
		}
	}

	// 删除子节点
	public void deleteActivity(Activity activity) {
		// Removes the given activity without touching act, so the no-argument form still targets
		// the node stored by addActivity.
		this.remove(activity);
	}

	// 删除子节点
	public void deleteActivity() {
		if (this.act != null) {
			this.remove(this.act);
		}
	}

	// 根据路径过滤出想要的Activity子节点
	public Activity getActivity() {
		// Uses the same fixed tag order as the add check, invoke first and terminate last, and
		// returns the first child of the first tag found, or null.
		if (this.filter(".\\invoke") != null)
			return (Invoke) (this.filter(".\\invoke").car());
		else if (this.filter(".\\receive") != null)
			return (Receive) (this.filter(".\\receive").car());
		else if (this.filter(".\\reply") != null)
			return (Reply) (this.filter(".\\reply").car());
		else if (this.filter(".\\assign") != null)
			return (Assign) (this.filter(".\\assign").car());
		else if (this.filter(".\\wait") != null)
			return (Wait) (this.filter(".\\wait").car());
		else if (this.filter(".\\throw") != null)
			return (Throw) (this.filter(".\\throw").car());
		else if (this.filter(".\\scope") != null)
			return (Scope) (this.filter(".\\scope").car());
		else if (this.filter(".\\sequence") != null)
			return (Sequence) (this.filter(".\\sequence").car());
		else if (this.filter(".\\while") != null)
			return (While) (this.filter(".\\while").car());
		else if (this.filter(".\\switch") != null)
			return (Switch) (this.filter(".\\switch").car());
		else if (this.filter(".\\flow") != null)
			return (Flow) (this.filter(".\\flow").car());
		else if (this.filter(".\\pick") != null)
			return (Pick) (this.filter(".\\pick").car());
		else if (this.filter(".\\empty") != null)
			return (Empty) (this.filter(".\\empty").car());
		else if (this.filter(".\\compensate") != null)
			return (Compensate) (this.filter(".\\compensate").car());
		else if (this.filter(".\\terminate") != null)
			return (Terminate) (this.filter(".\\terminate").car());

		return null;
	}

	// -----------对子节点correlations操作-----------------------

	// 增加子节点
	public void addCorrelations(Correlations correlations) {
		// Keeps a single correlations child; a second container is ignored.
		if (this.filter(".\\correlations") == null) {
			this.add(correlations);
			correlations.setFather(this);
		}
	}

	// 根据路径过滤出想要的Correlations子节点
	public Metaset getCorrelations() {
		return this.filter(".\\correlations");
	}

	// 删除子节点
	public void detelteCorrelations(Correlations correlations) {
		this.remove(correlations);
	}

	// 增加子节点
	public void addCorrelation(Correlation correlation) {
		Correlations correlations;
		// Creates the container lazily so single correlations can be added directly; the event
		// fires only when Correlations.addCorrelation returns true.
		if (this.filter(".\\correlations") == null) {
			correlations = new Correlations();
			this.add(correlations);
			correlations.setFather(this);
		} else {
			correlations = (Correlations) this.getCorrelations().car();
		}
		if (correlations.addCorrelation(correlation)) {
			fireCorrelationAdded(correlation);
		}

	}

	// 删除子节点
	public void deleteCorrelation(Correlation correlation) {
		// Listeners are notified first, while the correlation is still present. The container is
		// then removed once it has no children, so an empty correlations element does not stay in
		// the tree.
		this.fireCorrelationDeleted(correlation);
		Correlations correlations = (Correlations) (getCorrelations().car());
		correlations.deleteCorrelation(correlation);
		if (correlations.getChilds().size() == 0) {
			this.detelteCorrelations(correlations);
		}
	}

	// 触发子对象
	private void fireCorrelationAdded(Correlation correlation) {
		// Listeners are called in registration order, since the Vector keeps insertion order.
		for (INoActivityChildListener i : (List<INoActivityChildListener>) childListeners) {
			i.addCorrelation(correlation);
		}

	}

	private void fireCorrelationDeleted(Correlation correlation) {
		for (INoActivityChildListener i : (List<INoActivityChildListener>) childListeners) {
			i.deleteCorrelation(correlation);
		}

	}

	public void addChildListeners(INoActivityChildListener inal) {
		// contains uses equals, so a listener equal to one already registered is not added again.
		if (!childListeners.contains(inal))
			childListeners.add(inal);
	}

	public void deleteChildListeners(INoActivityChildListener inal) {
		// Removing a listener that was never registered does nothing.
		if (childListeners.contains(inal))
			childListeners.remove(inal);
	}

}
