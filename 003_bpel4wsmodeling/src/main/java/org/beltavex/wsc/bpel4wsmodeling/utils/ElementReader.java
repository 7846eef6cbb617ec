/*
 * Reads an element file through Metaset and turns it into port types, operations and messages,
 * registering each port type and message in the project's WSDL registry. The constructor walks the
 * filtered element children and calls loadPortType for each. loadPortType registers the port type
 * before calling loadOperation. loadOperation builds one operation whose input and output messages
 * come from loadInMessage and loadOutMessage, each of which registers its own message entry.
 */
package org.beltavex.wsc.bpel4wsmodeling.utils;

import javax.wsdl.Message;
import javax.wsdl.Operation;
import javax.xml.namespace.QName;

import org.beltavex.metaset.Attribute;
import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.plinktype.InputImpl;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.plinktype.MessageImpl;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.plinktype.OperationImpl;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.plinktype.OperationWrapper;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.plinktype.OutputImpl;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.plinktype.PortTypeImpl;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdlregistry.WSDLRegistryEntry;

public class ElementReader {

	Project project;

	/**
	 * Elements are processed in file order. An exception from any element stops the loop, and the
	 * entries already registered for earlier elements stay in the registry.
	 */
	public ElementReader(String path, Project project) {
		this.project = project;
		try {
			Metaset elementsSS = Metaset.create(path);
			// Only the children of this filtered set are walked, and each child yields exactly one
			// port type.
			Metaset elementSSs = elementsSS.filter(".\\element");
			for (int i = 0; i < elementSSs.getChilds().size(); i++) {
				Metaset elementSS = (Metaset) elementSSs.getChilds().get(i);
				loadPortType(elementSS);
			}
		} catch (Exception e) {
		}
	}

	public void loadPortType(Metaset element) {
		// car() takes the first match, so only the first portType under an element is read.
		Metaset portTypeSS = element.filter(".\\portType").car();
		PortTypeImpl pt = new PortTypeImpl();
		
		// The name comes from the first attribute by position, not by attribute name.
		Attribute ptSSName = (Attribute) portTypeSS.getAttributes().get(0);
		String ptSSNameV = ptSSName.getValue();
		// The namespace is the empty string, so the registry entry below also gets an empty
		// namespace.
		pt.setQName(new QName("",ptSSNameV));
		WSDLRegistryEntry wre=new WSDLRegistryEntry();
		// Entries built here have no source WSDL document.
		wre.sourceWSDL=null;
		wre.namespace=pt.getQName().getNamespaceURI();
		wre.localName=pt.getQName().getLocalPart();
		wre.type="porttype";
		wre.userObject=pt;
		this.project.wsdlRegistry.addPortType(wre);
		
		// Only one operation is added per port type, because loadOperation reads only the first
		// operation child.
		Operation operation=loadOperation(portTypeSS);
		
		pt.addOperation(operation);
	}

	public Operation loadOperation(Metaset portTypeSS) {
			Metaset opSS = portTypeSS.filter(".\\operation").car();
			OperationImpl op = new OperationImpl();
			Attribute opSSName = (Attribute)opSS.getAttributes().get(0);
			String opSSNameV = opSSName.getValue();
			op.setName(opSSNameV);
			new OperationWrapper(op);
			InputImpl input = new InputImpl();
			OutputImpl output = new OutputImpl();
			// The input message is loaded and registered before the output message, so registry
			// additions follow that order.
			Message inMessage=loadInMessage(opSS);
			input.setMessage(inMessage);		
			op.setInput(input);
			Message outMessage=loadOutMessage(opSS);
			output.setMessage(outMessage);
			op.setOutput(output);
		return op;
	}

	/**
	 * Each call creates a new MessageImpl and registry entry, even when another message with the
	 * same name was already added.
	 */
	public Message loadInMessage(Metaset opSS){
		Metaset inMessageSS = opSS.filter(".\\inMessage").car();
		Attribute inMessageName = (Attribute)inMessageSS.getAttributes().get(0);
		String inMessageNameV = inMessageName.getValue();
		MessageImpl mesg = new MessageImpl();
		mesg.setQName(new QName("", inMessageNameV));
		
		WSDLRegistryEntry wre=new WSDLRegistryEntry();
		wre.sourceWSDL=null;
		wre.namespace=mesg.getQName().getNamespaceURI();
		wre.localName=mesg.getQName().getLocalPart();
		wre.type="message";
		wre.userObject=mesg;
		this.project.wsdlRegistry.addMessage(wre);
		return mesg;
	}
	
	/**
	 * Same steps as loadInMessage, but reads the outMessage child instead.
	 */
	public Message loadOutMessage(Metaset opSS){
		Metaset outMessageSS = opSS.filter(".\\outMessage").car();
		Attribute outMessageName = (Attribute)outMessageSS.getAttributes().get(0);
		String outMessageNameV = outMessageName.getValue();
		MessageImpl mesg = new MessageImpl();
		mesg.setQName(new QName("", outMessageNameV));
		
		WSDLRegistryEntry wre=new WSDLRegistryEntry();
		wre.sourceWSDL=null;
		wre.namespace=mesg.getQName().getNamespaceURI();
		wre.localName=mesg.getQName().getLocalPart();
		wre.type="message";
		wre.userObject=mesg;
		this.project.wsdlRegistry.addMessage(wre);
		return mesg;
	}
}
