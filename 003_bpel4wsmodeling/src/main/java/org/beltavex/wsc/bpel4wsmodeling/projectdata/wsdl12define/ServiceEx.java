/*
 * Wraps a WSDL Service, optionally holding the parsed one, and keeps its own ports map keyed by
 * port name and a list of extensibility elements. Adding or removing ports and extensibility
 * elements fires child events only for PortEx and ExtensibilityElementEx instances. The qualified
 * name is derived lazily from the label through the definition, and reName keeps the definition's
 * services map keyed by the new QName.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.wsdl.Port;
import javax.wsdl.Service;
import javax.wsdl.extensions.ExtensibilityElement;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

public class ServiceEx extends WSDLLabel implements IDerivedLabel,Service{
	static public int timer = 0;
	Service service;
	
	private QName name = null;
	private List extensibilityElements = new Vector();
	private Map ports = new HashMap();

	public final static String ATT_NAME = "name";
	
	public ServiceEx(Service service){
		super();
		this.service = service;
	}
	public ServiceEx(){
		super();
	}
	
	public boolean addChild(WSDLLabel child){
		if(child instanceof PortEx) {
			return false;
		}else
			return false;
	}
	
	public boolean removeChild(WSDLLabel child){
		if(child instanceof PortEx) {
			removePort((PortEx)child);
			return true;
		}else
			return false;
	}

	public Service getService() {
		return service;
	}

	public void addExtensibilityElement(ExtensibilityElement ele){
		extensibilityElements.add(ele);
		if(ele instanceof ExtensibilityElementEx) {
			fireChildAdded((ExtensibilityElementEx)ele);
		}
	}
	
	public void removeExtensibilityElement(ExtensibilityElement ele){
		if(extensibilityElements.remove(ele))
			if(ele instanceof ExtensibilityElementEx) {
				fireChildRemoved((ExtensibilityElementEx)ele);
			}
	}

	public void addPort(Port port){
		// Keyed by getName, so a second port with the same name replaces the first; the
		// child-added event fires only for PortEx instances.
		ports.put(port.getName(),port);
		if(port instanceof PortEx) {
			fireChildAdded((PortEx)port);
		}
	}
	
	public void removePort(Port port){
		Port temp = (Port) ports.remove(port.getName());
		// An event fires only when the entry found under that name equals the given port.
		if(temp != null && temp.equals(port)){
			if(port instanceof PortEx) {
				fireChildRemoved((PortEx)port);
			}
		}
	}
	
	public Element getDocumentationElement() {
		return null;
	}

	public List getExtensibilityElements() {
		return null;
	}

	public Port getPort(String key) {
		return (Port)ports.get(key);
	}

	public Map getPorts() {
		return ports;
	}

	public QName getQName() {
		// Built on first use from the label name via the definition's string-to-QName conversion,
		// then cached.
		if(name == null){
			name = definitionEx.StringToQName(this.getLabelName());
		}
		return name;
	}

	public void setDocumentationElement(Element e) {

	}

	public void setQName(QName n) {
		name = n;
		this.firePropertyChanged(this);
	}

	public void reName(String newName){
		if(newName == null)
			return;
		QName temp = this.getQName();
		QName nameq = definitionEx.StringToQName(newName);
		// The services map entry is moved from the old QName key to the new one so lookups by name
		// keep finding this service.
		if(!nameq.equals(temp)){
			this.setQName(nameq);
			definitionEx.services.remove(temp);
			definitionEx.services.put(nameq, this);
			this.fireChildRenamed(this);
		}
	}

	@Override
	public String getName() {
		return definitionEx.QNameToString(getQName());
	}
	
	public Object getExtensionAttribute(QName arg0) {
		return null;
	}

	public Map getExtensionAttributes() {
		return null;
	}

	public List getNativeAttributeNames() {
		return null;
	}

	public void setExtensionAttribute(QName arg0, Object arg1) {}
}
