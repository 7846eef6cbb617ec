package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.wsdl.BindingOutput;
import javax.wsdl.extensions.ExtensibilityElement;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

/**
 * 
 * SoapBindingOperationOutput Component Description:<br>
 * 
 * This component defines a binding for an operation's result output. The
 * binding contains no attributes and thus the name attribute will be omitted.<br>
 * 
 */
public class BindingOutputEx extends WSDLLabel implements IDerivedLabel,
		BindingOutput {

	String name;

	List extensibilityElements = new Vector();

	OutputEx outputEx = null; // refer to its related binding message

	public static final String ATT_NAME = "name";

	public boolean addChild(WSDLLabel label) {
		return false;
	}

	/**
	 * Only extensibility elements can be removed here; any other label returns false.
	 */
	public boolean removeChild(WSDLLabel label) {
		if (label instanceof ExtensibilityElementEx)
			removeExtensibilityElement((ExtensibilityElementEx) label);
		else
			return false;
		return true;
	}

	/**
	 * Every element is stored, but only ExtensibilityElementEx instances fire a child-added event.
	 */
	public void addExtensibilityElement(ExtensibilityElement element) {
		this.extensibilityElements.add(element);
		if (element instanceof ExtensibilityElementEx)
			fireChildAdded((ExtensibilityElementEx) element);
	}

	public void removeExtensibilityElement(ExtensibilityElement element) {
		this.extensibilityElements.remove(element);
		if (element instanceof ExtensibilityElementEx)
			fireChildRemoved((ExtensibilityElementEx) element);
	}

	public Element getDocumentationElement() {
		return null;
	}

	public List getExtensibilityElements() {
		return extensibilityElements;
	}

	public List getNativeAttributeNames() {
		return null;
	}

	public Object getExtensionAttribute(QName name) {
		return null;
	}

	public Map getExtensionAttributes() {
		return null;
	}

	public void setExtensionAttribute(QName name, Object value) {

	}

	public void setDocumentationElement(Element documentationElement) {
		
	}

	/**
	 * The label name is taken on first call and cached.
	 */
	public String getName() {
		if (name == null)
			name = getLabelName();
		return name;
	}

	/**
	 * A name equal to the one already held is ignored; any other name is stored and fires a
	 * property change.
	 */
	public void setName(String newName) {
		if ((name != null) && name.equals(newName))
			return;
		name = newName;
		firePropertyChanged(this);
	}

	public void reName(String value) {
		if (value == null)
			return;
		String oldValue = getName();
		setName(value);
		if (!value.equals(oldValue))
			fireChildRenamed(this);
	}

	public OutputEx getOutputEx() {
		return outputEx;
	}

	public void setOutputEx(OutputEx outputEx) {
		this.outputEx = outputEx;
	}

}
