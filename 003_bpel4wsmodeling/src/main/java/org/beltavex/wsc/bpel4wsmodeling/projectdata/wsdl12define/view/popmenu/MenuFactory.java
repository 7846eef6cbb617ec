/*
 * Picks the right-click popup menu for a node of the WSDL tree by inspecting the node itself. A
 * level-1 node without a WSDL label is a category folder, and its String user object chooses one
 * of six folder menus. Any other node is dispatched on the runtime class of its WSDL label through
 * a chain of instanceof tests, where the first match returns. For ports and for binding, binding
 * operation, input, output and fault labels, the owning definition's binding type also chooses a
 * SOAP or HTTP variant. A node that matches no branch gets null, so callers must cope with having
 * no menu.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingFaultEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingInputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingOperationEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingOutputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.Combiner;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ComplexTypeEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.DefinitionEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ElementEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.FaultEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.HTTPAddress;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.HTTPBinding;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.HTTPOperation;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ImportEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.InputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MIMEContent;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MIMEMultipartRelated;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MIMEPart;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MIMEXml;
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
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SchemaEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ServiceEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SimpleTypeEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.WSDLLabel;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;

/**
 * 右键菜单构造工厂
 */
public class MenuFactory {
	/**
	 * 取某项右键的构造方法
	 */
	@SuppressWarnings("unchecked")
	static public AbstractTreeRightMenu createMenuByNode(MyTreeNode node) {
		// Never reassigned, so every path that reaches the final return yields null.
		AbstractTreeRightMenu rightMenu = null;
		// Only level-1 nodes without a label take the folder path. A level-1 node that carries a
		// label, and every deeper node, go to the label dispatch in the else branch.
		if ((node.getLevel() == 1) && (node.getWsdlLabel() == null)) {
			// Folder nodes keep their caption as a String user object. A caption other than the
			// six names tested below leaves this branch without a match, and the method returns
			// null.
			String string = (String) node.getUserObject();
			if (string.equals("imports"))
				return new ImportsRightMenu(node);
			if (string.equals("types"))
				return new TypesRightMenu(node);
			if (string.equals("messages"))
				return new MessagesRightMenu(node);
			if (string.equals("portTypes"))
				return new PortTypesRightMenu(node);
			if (string.equals("bindings"))
				return new BindingsRightMenu(node);
			if (string.equals("services"))
				return new ServicesRightMenu(node);
		} else {
			WSDLLabel label;
			// A node that is not on level 1 and has no label fails this test and skips every
			// check, so the method returns null.
			if ((label = node.getWsdlLabel()) != null) {
				// The tests run top to bottom and the first instanceof that holds returns. If one
				// label class extends another class in this chain, whichever is tested first
				// decides the menu, so reordering these checks can change the menu a node gets.
				if (label instanceof DefinitionEx)
					return new DefinitionRightMenu(node);
				if (label instanceof ImportEx)
					return new ImportRightMenu(node);
				if (label instanceof MessageEx)
					return new MessageRightMenu(node);
				if (label instanceof PartEx)
					return new PartRightMenu(node);
				if (label instanceof PortTypeEx)
					return new PortTypeRightMenu(node);
				if (label instanceof OperationEx)
					return new OperationRightMenu(node);
				if (label instanceof OutputEx)
					return new OutputRightMenu(node);
				if (label instanceof InputEx)
					return new InputRightMenu(node);
				if (label instanceof FaultEx)
					return new FaultRightMenu(node);
				if (label instanceof ServiceEx)
					return new ServiceRightMenu(node);
				if (label instanceof PortEx) {
					// Any binding type other than "soap", including "http" or null, gives the
					// second port menu. Unlike the binding branches below, this branch returns in
					// every case.
					if (label.getDefinitionEx().getBindingType() == "soap")
						return new PortRightMenu1(node);
					else
						return new PortRightMenu2(node);
				}

				if (label instanceof SOAPAddress) {
					return new SOAPAddressRightMenu(node);
				}
				if (label instanceof HTTPAddress) {
					return new HTTPAddressRightMenu(node);
				}

				// Schema-related labels (schema, element, complex type, simple type) each map to
				// their own menu with no binding-type check.
				if (label instanceof SchemaEx)
					return new SchemaRightMenu(node);
				if (label instanceof ElementEx)
					return new ElementRightMenu(node);
				if (label instanceof ComplexTypeEx)
					return new ComplexTypeRightMenu(node);
				if (label instanceof SimpleTypeEx)
					return new SimpleTypeRightMenu(node);

				if (label instanceof Combiner)
					return new CombinerRightMenu(node);

				// The binding type of the definition that owns the label chooses the SOAP or HTTP
				// menu. If it is neither "soap" nor "http", nothing is returned here and control
				// continues to the tests below.
				if (label instanceof BindingEx) {
					DefinitionEx definition = label.getDefinitionEx();
					if (definition.getBindingType() == "soap")
						return new BindingSOAPRightMenu(node);
					else if (definition.getBindingType() == "http")
						return new BindingHTTPRightMenu(node);
				}
				// Extension elements such as SOAP/HTTP bindings, operations, bodies, headers,
				// faults and the MIME parts each have one fixed menu, chosen only by their class.
				if (label instanceof SOAPBinding) {
					return new SOAPBindingRightMenu(node);
				}
				if (label instanceof HTTPBinding) {
					return new HTTPBindingRightMenu(node);
				}
				if (label instanceof SOAPOperation) {
					return new SOAPOperationRightMenu(node);
				}
				if (label instanceof HTTPOperation) {
					return new HTTPOperationRightMenu(node);
				}
				if (label instanceof SOAPBody) {
					return new SOAPBodyRightMenu(node);
				}
				if (label instanceof SOAPHeader) {
					return new SOAPHeaderRightMenu(node);
				}
				if (label instanceof SOAPFault) {
					return new SOAPFaultRightMenu(node);
				}

				if (label instanceof MIMEContent) {
					return new MIMEContentRightMenu(node);
				}
				if (label instanceof MIMEMultipartRelated) {
					return new MIMEMultipartRelatedRightMenu(node);
				}
				if (label instanceof MIMEXml) {
					return new MIMEXmlRightMenu(node);
				}
				if (label instanceof MIMEPart) {
					return new MIMEPartRightMenu(node);
				}

				// Binding operations use the same soap/http split as bindings. Another binding
				// type falls through to the later checks.
				if (label instanceof BindingOperationEx) {
					DefinitionEx definition = label.getDefinitionEx();
					if (definition.getBindingType() == "soap")
						return new BindingSOAPOperationRightMenu(node);
					else if (definition.getBindingType() == "http")
						return new BindingHTTPOperationRightMenu(node);
				}

				// Binding inputs use the same soap/http split, again taken from the owning
				// definition.
				if (label instanceof BindingInputEx) {
					DefinitionEx definition = label.getDefinitionEx();
					if (definition.getBindingType() == "soap")
						return new BindingSOAPInputRightMenu(node);
					else if (definition.getBindingType() == "http")
						return new BindingHTTPInputRightMenu(node);
				}
				// Binding faults take the soap/http variant in the same way as binding inputs.
				if (label instanceof BindingFaultEx) {
					DefinitionEx definition = label.getDefinitionEx();
					if (definition.getBindingType() == "soap")
						return new BindingSOAPFaultRightMenu(node);
					else if (definition.getBindingType() == "http")
						return new BindingHTTPFaultRightMenu(node);
				}
				// Binding outputs follow the same soap/http rule. Without a match, control moves
				// on to the next test.
				if (label instanceof BindingOutputEx) {
					DefinitionEx definition = label.getDefinitionEx();
					if (definition.getBindingType() == "soap")
						return new BindingSOAPOutputRightMenu(node);
					else if (definition.getBindingType() == "http")
						return new BindingHTTPOutputRightMenu(node);
				}
				if (label instanceof BindingFaultEx) {
					DefinitionEx definition = label.getDefinitionEx();
					if (definition.getBindingType() == "soap")
						return new BindingSOAPFaultRightMenu(node);
					else if (definition.getBindingType() == "http")
						return new BindingHTTPFaultRightMenu(node);
				}
			}
		}
		return rightMenu;
	}
}
