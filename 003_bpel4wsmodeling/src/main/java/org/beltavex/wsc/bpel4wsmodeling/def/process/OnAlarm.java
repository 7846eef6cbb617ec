/*
 * Models an onAlarm branch that holds for and until attributes, a generated debugId and at most
 * one activity child. addActivity records the activity in act so that the no-argument
 * deleteActivity can remove it later. getActivity finds the activity again by tag name.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.utils.CreateDebugId;

public class OnAlarm extends Metaset {
	
	/**
	 * The field forTime is written under the attribute name for.
	 */
	Attribute forTime = new Attribute("for","");
	Attribute until = new Attribute("until","");
	Attribute debugId;
	
	Activity act;
	
	public OnAlarm(){
		super("onAlarm");
		
		//alarm节点无name及RelationType属性
		this.add(this.forTime);
		this.add(this.until);
		
		//生成debugid
		this.debugId = new Attribute("debugId",CreateDebugId.getDebugId());
		this.add(this.debugId);
	}
	
	public void setAtDebugIdValue(String debugId) {
		this.debugId.setValue(debugId);
	}
	
	public String getAtDebugIdValue() {
		return this.debugId.getValue();
	}
	
	// 增加子节点 即活动act节点
	public void addActivity(Activity act) {
		// The activity is added only when the wildcard filter finds no child; otherwise the call
		// does nothing and act keeps its earlier value.
		if (this.filter(".\\*")==null) {
		this.add(act);
		act.setFather(this);
		this.act = act;
		}
	}
	

	// 删除子节点 即活动节点
	public void deleteActivity(Activity activity) {
		this.remove(activity);
	}

	// 删除子节点 即活动节点
	public void deleteActivity() {
		if (this.act != null) {
			this.remove(this.act);
		}
	}

	// 根据路径过滤出想要的活动子节点
	public Activity getActivity() {
		// Tries the fifteen activity tags in a fixed order and returns the first child of the
		// first tag that matches. For example, with both a sequence and an invoke child, the
		// invoke is returned. Returns null when no tag matches.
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
	
	// ---------forTime---------------
	
	public void setAtForTimeValue(String forTimeValue) {
		this.forTime.setValue(forTimeValue);
	}
	
	public String getAtForTimesValue() {
		return this.forTime.getValue();
	}
	
	// ---------until---------------
	
	public String getAtUntilValue() {
		return this.until.getValue();
	}
	
	public void setAtUntilValue(String untilValue) {
		this.until.setValue(untilValue);
	}
}
