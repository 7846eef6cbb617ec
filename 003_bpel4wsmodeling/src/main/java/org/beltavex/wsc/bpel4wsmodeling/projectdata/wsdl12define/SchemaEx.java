/*
 * Models a schema inside WSDL types, keeping separate lists of complex types, simple types and
 * elements plus a prefix-to-namespace map. The typed add and remove methods fire child events so
 * listeners see the schema tree change; addChild refuses every child while removeChild dispatches
 * by runtime type. Setting the target namespace also registers it on the owning definition under a
 * fixed prefix.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class SchemaEx extends ExtensibilityElementEx implements IDerivedLabel {
	public static String ATT_TNS = "targetNamespace";
	
	String targetNamespace = null;
	Map namespaces = new HashMap();
	List complexTypes = new Vector();
	List simpleTypes = new Vector();
	List elememts = new Vector();
	
	public boolean addChild(WSDLLabel child){
		return false;
	}
	
	public boolean removeChild(WSDLLabel child){
		// True is returned for any of the three kinds even when the child was not in its list,
		// since the typed remove fires its event only when the list held it.
		if(child instanceof ComplexTypeEx) {
			removeComplexType((ComplexTypeEx)child);
		    return true;
		}else if (child instanceof SimpleTypeEx){
			removeSimpleType((SimpleTypeEx)child);
		    return true;
		}else if (child instanceof ElementEx){
			removeElement((ElementEx)child);
		    return true;
		}
		return false;
	}
	
	public void addSimpleType(SimpleTypeEx type){
		simpleTypes.add(type);
		fireChildAdded(type);
	}
	
	public void removeSimpleType(SimpleTypeEx type){
		if(simpleTypes.remove(type))
		fireChildRemoved(type);
	}
	
	public void addComplexType(ComplexTypeEx type){
		complexTypes.add(type);
		fireChildAdded(type);
	}
	
	public void removeComplexType(ComplexTypeEx type){
		if(complexTypes.remove(type))
		fireChildRemoved(type);
	}
	
	public void addElement(ElementEx ele){
		elememts.add(ele);
		fireChildAdded(ele);
	}
	
	public void removeElement(ElementEx ele){
		if(elememts.remove(ele))
		fireChildRemoved(ele);
	}

	@Override
	public String getName() {
		return getLabelName();
	}
	public List getComplexTypes() {
		return complexTypes;
	}
	public List getElememts() {
		return elememts;
	}
	public List getSimpleTypes() {
		return simpleTypes;
	}
	public Map getNamespaces() {
		return namespaces;
	}
	public String getNamespaces(String prfix) {
		return (String)namespaces.get(prfix);
	}
	
	public void addNamespace(String prefix, String namespace) {
		namespaces.put(prefix, namespace);
		firePropertyChanged(this);
	}
	
	public void removeNamespace(String prefix) {
		namespaces.remove(prefix);
		firePropertyChanged(this);
	}
	public String getTargetNamespace() {
		return targetNamespace;
	}
	public void setTargetNamespace(String targetNamespace) {
		if(this.targetNamespace == null || !targetNamespace.equals(this.targetNamespace)){
			this.targetNamespace = targetNamespace;
			firePropertyChanged(this);
			//default prefix
			String prefix = "xmlns:xsdl";
			// getDefinitionEx must return a definition here, so the schema has to be attached
			// before its target namespace is set.
			this.getDefinitionEx().addNamespace(prefix, targetNamespace);
		}
		
	}
	
	public void setNamespaces(Map namespaces) {
		this.namespaces = namespaces;
		firePropertyChanged(this);
	}
	
	
}
