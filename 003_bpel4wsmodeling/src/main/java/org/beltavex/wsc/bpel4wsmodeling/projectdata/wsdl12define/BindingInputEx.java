/*
 * Editable binding input that is also a WSDLLabel, keeping a name that falls back to the label
 * name, a list of extensibility elements and a link to its InputEx. Adding or removing an
 * ExtensibilityElementEx fires a child event, and a name change fires a property change.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.wsdl.BindingInput;
import javax.wsdl.extensions.ExtensibilityElement;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

public class BindingInputEx extends WSDLLabel implements IDerivedLabel, BindingInput {
	String name;
	List extensibilityElements = new Vector();
	InputEx inputEx;

	/**
	 * Always false; only extensibility elements are children, and they are added through
	 * addExtensibilityElement.
	 */
	public boolean addChild(WSDLLabel child) {
		return false;
	}

	public boolean removeChild(WSDLLabel child) {
		if (child instanceof ExtensibilityElementEx) {
			this
					.removeExtensibilityElement((ExtensibilityElementEx) child);
			return true;
		}
		return false;
	}

	public void addExtensibilityElement(ExtensibilityElement ee) {
		this.extensibilityElements.add(ee);
		if (ee instanceof ExtensibilityElementEx) {
			this.fireChildAdded((ExtensibilityElementEx) ee);
		}
	}

	public void removeExtensibilityElement(ExtensibilityElement ee) {
		this.extensibilityElements.remove(ee);
		if (ee instanceof ExtensibilityElementEx) {
			this.fireChildRemoved((ExtensibilityElementEx) ee);
		}
	}

	public Element getDocumentationElement() {
		return null;
	}

	public List getExtensibilityElements() {
		return this.extensibilityElements;
	}

	public void setDocumentationElement(Element documentationElement) {
	}

	public static final String ATT_NAME = "name";

	/**
	 * Caches the label name on the first read while no name is set.
	 */
	public String getName() {
		if (this.name == null) {
			this.name = this.getLabelName();
		}
		return this.name;
	}

	public void setName(String name) {
		if (this.name == null || !this.name.equals(name)) {
			this.name = name;
			this.firePropertyChanged(this);
		}
	}

	/**
	 * Captures the old name before setName, which itself fires only when the name differs. The
	 * rename event also fires only on a real change, so renaming to the same name emits nothing.
	 */
	public void reName(String name) {
		if (name == null)
			return;
		String oldName = this.getName();
		this.setName(name);
		if (!name.equals(oldName)) {
			this.fireChildRenamed(this);
		}
	}

	/**
	 * @return Returns the inputEx.
	 */
	public InputEx getInputEx() {
		return this.inputEx;
	}

	/**
	 * @param inputEx
	 *            The inputEx to set.
	 */
	public void setInputEx(InputEx inputEx) {
		// Stored without firing any change event, unlike setName.
		this.inputEx = inputEx;
	}
	public Object getExtensionAttribute(QName name){
		return null;
	}
	public Map getExtensionAttributes(){
		return null;
	}
	public List getNativeAttributeNames(){
		return null;
	}
	public void setExtensionAttribute(QName name, Object value){	
	}
}
