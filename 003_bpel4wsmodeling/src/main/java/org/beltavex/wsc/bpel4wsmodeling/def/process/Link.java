/*
 * Models a link node whose only built-in attribute is name, which starts empty; addAtt and
 * deleteAtt attach or remove further Attribute children directly.
 */
package org.beltavex.wsc.bpel4wsmodeling.def.process;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;

public class Link extends Metaset {

	Attribute name = new Attribute("name", "");

	public Link() {
		super("link");
		this.add(this.name);

	}

	public void setAtNameValue(String NameValue) {
		this.name.setValue(NameValue);
	}

	public String getAtNameValue() {
		return this.name.getValue();
	}

	// 增加子节点 即Link节点属性
	public void addAtt(Attribute attribute) {
		this.add(attribute);
	}

	// 删除子节点 即Link节点属性
	public void deleteAtt(Attribute attribute) {
		this.remove(attribute);
	}

}
