/*
 * Models a partnerLink node with name, partnerLinkType, myRole and partnerRole attributes, all
 * starting empty. Of the setters, only setAtNameValue notifies the registered
 * IPartnerLinkPropertyListener objects, passing this link and the new name.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.bpeldata.listener.IPartnerLinkPropertyListener;

public class PartnerLink extends Metaset {

	/*
	 * <partnerLink name="NCName" partnerLinkType="QName" myRole="NCName"?
	 * partnerRole="NCName"? ... />
	 */
	Attribute name;
//	显示要在WSDL中描述的链接服务类型，该类型必须是同一个document中的一个partnerLinkType
	Attribute partnerLinkType;
//流程提供的服务描述中定义所定义的链接角色的名字
	Attribute myRole;
//服务提供方的链接角色的名字
	Attribute partnerRole;

	/**
	 * 属性监听队列
	 */
	private List propertyListners = new Vector();

	public PartnerLink() {
		super("partnerLink");

		this.name = new Attribute("name", "");
		this.partnerLinkType = new Attribute("partnerLinkType", "");
		this.myRole = new Attribute("myRole", "");
		this.partnerRole = new Attribute("partnerRole", "");

		// Attribute children are added in the order name, partnerLinkType, myRole, partnerRole.
		this.add(this.name);
		this.add(this.partnerLinkType);
		this.add(this.myRole);
		this.add(this.partnerRole);

	}

	public void setAtNameValue(String NameValue) {
		this.name.setValue(NameValue);
		// Listeners are called after the value is stored, so getAtNameValue already returns the
		// new name inside plinkNameUpdate; they are called even when the name is unchanged.
		fireNameUpdated(NameValue);
	}

	public String getAtNameValue() {
		return this.name.getValue();
	}

	public void setAtPartnerLinkTypeValue(String partnerLinkTypeValue) {
		this.partnerLinkType.setValue(partnerLinkTypeValue);
	}

	public String getAtPartnerLinkTypeValue() {
		return this.partnerLinkType.getValue();
	}

	public void setAtMyRoleValue(String myRoleValue) {
		this.myRole.setValue(myRoleValue);
	}

	public String getAtMyRoleValue() {
		return this.myRole.getValue();
	}

	public void setAtPartnerRoleValue(String partnerRoleValue) {
		this.partnerRole.setValue(partnerRoleValue);
	}

	public String getAtPartnerRoleValue() {
		return this.partnerRole.getValue();
	}

	// 增加子节点 即PartnerLink节点属性
	public void addAtt(Attribute attribute) {
		this.add(attribute);
	}

	// 删除子节点 即PartnerLink节点属性
	public void deleteAtt(Attribute attribute) {
		this.remove(attribute);
	}
	
	public void addPropertyListeners(IPartnerLinkPropertyListener listener) {
		// Each listener is kept once, as judged by equals.
		if (!propertyListners.contains(listener)) {
			propertyListners.add(listener);
		}
	}
	
	public void removePropertyListner(IPartnerLinkPropertyListener listener) {
		// Removing a listener that was never added does nothing.
		if (propertyListners.contains(listener)) {
			propertyListners.remove(listener);
		}
	}

	/**
	 * 内部调用，出发partnerLink的name属性发生改变的事件
	 * @param newName 改变后的属性值
	 */
	private void fireNameUpdated(String newName) {
		// The Vector's iterator is fail-fast, so a listener that adds or removes listeners from
		// inside plinkNameUpdate makes this loop throw ConcurrentModificationException.
		Iterator props = this.propertyListners.iterator();
		while(props.hasNext()) {
			((IPartnerLinkPropertyListener)props.next()).plinkNameUpdate(this, newName);
		}
	}
}
