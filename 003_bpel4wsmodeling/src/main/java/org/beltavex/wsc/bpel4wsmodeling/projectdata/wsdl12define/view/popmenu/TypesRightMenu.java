/*
 * Builds the tree pop-up menu for a Types node, with one item that adds a new XML schema to the
 * enclosing WSDL definition. The item's listener reads the WSDL label of the parent tree node and
 * creates the Types container if there is none. It then appends a schema preset with a fixed
 * target namespace and with the xsd prefix bound to the XML Schema namespace.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.DefinitionEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SchemaEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.TypesEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.WSDLLabel;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * <p>
 * Title: TypesRightMenu
 * </p>
 * 
 * <p>
 * Description: A TypesRightMenu represents the right-menu for Types etc..
 * </p>
 */
public class TypesRightMenu extends AbstractTreeRightMenu {

	/**
	 * This field must stay declared above addItem: field initializers run in textual order, so if
	 * it moved below, addItem's label lookup would hit a null bundle.
	 */
	private ResourceBundle res = ResChoose.getLanguage();

	DefinitionEx types = new DefinitionEx();

	JMenuItem addItem = new JMenuItem(res.getString("TRM_ASchema"));

	public TypesRightMenu(MyTreeNode myTreeNode1) {
		super(myTreeNode1);
		add(addItem);
		addItem.addActionListener(new ActionListener() {
			/* add a Schema */
			public void actionPerformed(ActionEvent e) {
				// The item acts only when the parent node's label is a DefinitionEx; for any other
				// parent the click does nothing.
				WSDLLabel wsdlLabelTemp = ((MyTreeNode) myTreeNode.getParent()).getWsdlLabel();
				if (wsdlLabelTemp instanceof DefinitionEx) {
					DefinitionEx definitionEx = (DefinitionEx) wsdlLabelTemp;
					if (definitionEx.getTypes() == null)
						definitionEx.addTypes((TypesEx) definitionEx.createTypes());
					SchemaEx schema = definitionEx.createSchema();
					schema.setTargetNamespace("http://schemas.example/userdefined/schema");
					schema.addNamespace("xsd", "http://www.w3.org/2001/XMLSchema");
					((TypesEx) definitionEx.getTypes()).addExtensibilityElement(schema);
				}
			}
		});
	}
}
