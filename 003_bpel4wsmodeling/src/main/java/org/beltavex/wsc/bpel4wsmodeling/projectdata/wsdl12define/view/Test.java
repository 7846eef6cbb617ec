/*
 * Builds a small WSDL model in code and writes it to a file. The model holds an import, two
 * messages, a port type with one operation, a SOAP binding and a service with a port. Each element
 * comes from a create method on one DefinitionEx and is then attached to its parent with an add
 * method. After the file is written it is read back, and the parsed definition is shown as a tree
 * in a tab of the shared PaneHolder inside a dialog.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view;

import java.io.File;

import javax.swing.JScrollPane;
import javax.xml.namespace.QName;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingFaultEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingInputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingOperationEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingOutputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.DefinitionEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.FaultEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ImportEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.InputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MessageEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.OperationEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.OutputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.PartEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.PortEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.PortTypeEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPAddress;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPBinding;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPBody;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPFault;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPHeader;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPOperation;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ServiceEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.WSDLLayer;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.util.WSDLReader;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.util.WSDLWriter;

public class Test {

	public static void main(String[] args) {
		
		test();

	}
	
	public static void test() {
		DefinitionEx definitionEx = new DefinitionEx();
		
		// add import
		ImportEx importEx = (ImportEx)definitionEx.createImport();
		importEx.setNamespaceURI("http://test.com/test");
		importEx.setLocationURI("http://test.com/test.xsd");
		definitionEx.addImport(importEx);
		// add message 1
		MessageEx messageEx1 = (MessageEx)definitionEx.createMessage();
		// Message 1 gets no QName, unlike message 2; each message holds one part with a
		// two-argument QName as its type.
		PartEx partEx1 = (PartEx)definitionEx.createPart();
		partEx1.setTypeName(new QName("tns", "type1"));
		messageEx1.addPart(partEx1);
		definitionEx.addMessage(messageEx1);
		// add message 2
		MessageEx messageEx2 = (MessageEx)definitionEx.createMessage();
		messageEx2.setQName(new QName("message2"));
		PartEx partEx2 = (PartEx)definitionEx.createPart();
		partEx2.setTypeName(new QName("tns", "type2"));
		messageEx2.addPart(partEx2);
		definitionEx.addMessage(messageEx2);
		// add operation: input/output/fault element
		InputEx inputEx = (InputEx)definitionEx.createInput();
		inputEx.setMessage(messageEx1);
		OutputEx outputEx = (OutputEx)definitionEx.createOutput();
		outputEx.setMessage(messageEx2);
		FaultEx faultEx1 = (FaultEx)definitionEx.createFault();
		FaultEx faultEx2 = (FaultEx)definitionEx.createFault();
		// Only fault 2 is named here; fault 1 keeps whatever name createFault gives it, and that
		// name is reused for the SOAP header below.
		faultEx2.setName("fault2");
		faultEx1.setMessage(messageEx1);
		faultEx2.setMessage(messageEx2);
		OperationEx operationEx = (OperationEx)definitionEx.createOperation();
		operationEx.addInput(inputEx);
		operationEx.addOutput(outputEx);
		operationEx.addFault(faultEx1);
		operationEx.addFault(faultEx2);
		// add portType
		PortTypeEx portTypeEx = (PortTypeEx)definitionEx.createPortType();
		portTypeEx.setQName(new QName("testPortType"));
		portTypeEx.addOperation(operationEx);
		definitionEx.addPortType(portTypeEx);
		// add binding
		BindingEx bindingEx = (BindingEx)definitionEx.createBinding();
		definitionEx.addBinding(bindingEx);
		bindingEx.setPortType(portTypeEx);
		// add soap binding
		SOAPBinding soapBinding = definitionEx.createSOAPBinding();
		soapBinding.setStyle("rpc");
		bindingEx.addExtensibilityElement(soapBinding);
		// add binding operation
		BindingOperationEx bindingOperationEx = (BindingOperationEx)definitionEx.createBindingOperation();
		bindingEx.addBindingOperation(bindingOperationEx);
		// add soap operation
		SOAPOperation soapOperation = definitionEx.createSOAPOperation();
		soapOperation.setSoapAction("http://test.com/testPortType");
		bindingOperationEx.addExtensibilityElement(soapOperation);
		// add binding input
		BindingInputEx bindingInputEx = (BindingInputEx)definitionEx.createBindingInput();
		bindingOperationEx.addBindingInput(bindingInputEx);
		// add soap body
		SOAPBody soapBody = definitionEx.createSOAPBody();
		soapBody.setUse("literal");
		soapBody.setEncodingStyle("http://schema.xmlsoap.org/soap/binding");
		bindingInputEx.addExtensibilityElement(soapBody);
		// add binding output
		BindingOutputEx bindingOutputEx = (BindingOutputEx)definitionEx.createBindingOutput();
		bindingOperationEx.addBindingOutput(bindingOutputEx);
		// add soap header
		SOAPHeader soapHeader = definitionEx.createSOAPHeader();
		soapHeader.setElement("newHeaderElement");
		// The header points at fault 1 by name, so it follows whatever name that fault carries at
		// this point.
		soapHeader.setFault(faultEx1.getName());
		bindingOutputEx.addExtensibilityElement(soapHeader);
		// add binding fault
		BindingFaultEx bindingFaultEx = (BindingFaultEx)definitionEx.createBindingFault();
		bindingOperationEx.addBindingFault(bindingFaultEx);
		// The binding fault and the SOAP fault both take fault 2's name, which ties them to the
		// operation's second fault.
		bindingFaultEx.setName(faultEx2.getName());
		// add soap fault
		SOAPFault soapFault = definitionEx.createSOAPFault();
		soapFault.setName(faultEx2.getName());
		soapFault.setUse("literal");
		soapFault.setNamespace("htt://faultnamespace.com");
		bindingFaultEx.addExtensibilityElement(soapFault);
		// add service
		ServiceEx serviceEx = (ServiceEx)definitionEx.createService();
		definitionEx.addService(serviceEx);
		// add port
		PortEx portEx = (PortEx)definitionEx.createPort();
		serviceEx.addPort(portEx);
		// The port is tied to the binding built above, which in turn points at the port type, so
		// service, binding and port type form one chain.
		portEx.setBinding(bindingEx);
		// add soap address
		SOAPAddress soapAddress = definitionEx.createSOAPAddress();
		soapAddress.setLocation("http://test.com/test");
		portEx.addExtensibilityElement(soapAddress);
		
		// The definition's name and namespace entries are set only after all children are in
		// place.
		definitionEx.setQName(new QName("definitionName"));
		
		definitionEx.addNamespace("xmlns:tns", "http://test.com/tns");
		definitionEx.addNamespace("xmlns:soap", "http://test.com/soap");
		
		// write to file
		File filePath = new File("d:" + File.separator + "test.wsdl");
		WSDLWriter wsdlWriter = new WSDLWriter(definitionEx,
				filePath);
		wsdlWriter.saveWSDL();
		
		// display WSDL parse result in tree view
		WSDLReader wsdlReader = new WSDLReader(filePath);
		// The model built above is replaced by the one read from the file; if this is null, no
		// dialog is shown.
		definitionEx = wsdlReader.getDefinitionEx();
		if(definitionEx != null)
		{
			TestDialog dialog = new TestDialog();
			// MyTreeNode registers itself as derive listener on its label, so a tree built from
			// the definition can take in children that are added to the model afterwards through
			// childAdded.
			WSDLTreePane treePane = new WSDLTreePane(new WSDLLayer(wsdlReader.getDefinitionEx()));
			// The pane goes in wrapped in a scroll pane through addTab, not through addTreePane,
			// so PaneHolder's definition map gets no entry for it.
			PaneHolder.getInstance().addTab(treePane.getName(), new JScrollPane(treePane)	);
			wsdlReader.readWSDL();
			dialog.setSize(900, 700);
			dialog.show();
		}
	}
	
	/**
	 * Returns the string representation of a QName.
	 * @param qname the QName to convert.
	 * @return the string representation.
	 */
	private static String QNameToString(QName qname) {
		// With namespace "urn:a" and local part "b" the result is "urn:a:b"; with a null or empty
		// namespace it is just "b".
		String namespacePrefix = "";
		if ((qname.getNamespaceURI() != null) && !"".equals(qname.getNamespaceURI()))
			namespacePrefix = qname.getNamespaceURI() + ":";

		return namespacePrefix + qname.getLocalPart();
	}
}
