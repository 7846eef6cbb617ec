/*
 * Models a pick activity with a createInstance attribute that starts empty, plus onMessage and
 * onAlarm children. Each child gets this pick as its father when added, and getOnMessages and
 * getOnAlarms list the children again by tag.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;

public class Pick extends Activity {

	// 节点属性
	Attribute createInstance;

	public Pick() {
		this.setName("pick");
		this.createInstance = new Attribute("createInstance", "");
		this.add(this.createInstance);
	}

	// -----------------获得节点属性-----------------------

	// ---------createInstance---------------
	public void setAtCreateInstanceValue(String createInstanceValue) {
		this.createInstance.setValue(createInstanceValue);
	}

	public String getAtCreateInstanceValue() {
		return this.createInstance.getValue();
	}

	// -----------对子节点onMessage操作-----------------------

	// 增加子节点
	public void addOnMessage(OnMessage onMessage) {
		// No count limit applies to onMessage children, unlike the single-child rules of the
		// correlations and catchAll nodes.
		this.add(onMessage);
		onMessage.setFather(this);
	}

	// 根据路径过滤出想要的OnMessage子节点
	public Metaset getOnMessages() {
		return this.filter(".\\onMessage");
	}

	// 删除子节点
	public void deleteOnMessage(OnMessage onMessage) {
		this.remove(onMessage);
	}

	// -----------对子节点onAlarm操作-----------------------

	// 增加子节点
	public void addOnAlarm(OnAlarm onAlarm) {
		// No count limit applies to onAlarm children either.
		this.add(onAlarm);
		onAlarm.setFather(this);
	}

	// 根据路径过滤出想要的OnAlarm子节点
	public Metaset getOnAlarms() {
		return this.filter(".\\onAlarm");
	}

	// 删除子节点
	public void deleteOnAlarm(OnAlarm onAlarm) {
		this.remove(onAlarm);
	}

}
