/*
 * Builds the right-click menu for a SOAP header node. Its main action sets the header's element
 * attribute from the element names declared across the definition's schemas. The element and fault
 * items are added only when the label is a SOAPHeader. The inherited remove item is added in every
 * case.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ElementEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPHeader;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SchemaEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class SOAPHeaderRightMenu extends AbstractTreeRightMenu {

    private ResourceBundle res = ResChoose.getLanguage();

    JMenuItem setElement = new JMenuItem(res.getString("SOAPHRM_SetElement"));

    JMenuItem setFault = new JMenuItem(res.getString("SOAPHRM_SetFault"));

    public SOAPHeaderRightMenu(MyTreeNode myTreeNode) {

        super(myTreeNode);

        if (myTreeNode.getWsdlLabel() instanceof SOAPHeader) {
            final SOAPHeader header = (SOAPHeader) myTreeNode.getWsdlLabel();

            setElement.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent actionEvent) {
                    String initialV = header.getElement();

                    List actualV_List = new Vector();

                    // Every extensibility element under the definition's types is cast to
                    // SchemaEx, and each schema's elements contribute their names. The list is
                    // rebuilt on each click.
                    for (Iterator it = header.getDefinitionEx().getTypes()
                            .getExtensibilityElements().iterator(); it
                            .hasNext();) {
                        SchemaEx schemaEx = (SchemaEx) it.next();

                        List elements = schemaEx.getElememts();
                        for (Iterator eleIt = elements.iterator(); eleIt
                                .hasNext();) {
                            ElementEx element = (ElementEx) eleIt.next();

                            // Unnamed elements, whether null or empty, are skipped. Names repeated
                            // across schemas are kept, so the list can hold duplicates.
                            if (element.getName() != null
                                    && !element.getName().equals("")) {
                                actualV_List.add(element.getName());
                            }
                        }
                    }

                    String element = PropertyEditorFactory.showEditor(
                            "element: ", res.getString("SOAPHRM_Set")
                                    + "element", initialV, actualV_List);

                    // A null result leaves the element unchanged.
                    if (element == null) {
                        return;
                    }
                    header.setElement(element);
                }
            });

            this.add(setElement);

            this.add(setFault);
        }

        this.add(removeItem);
    }
}
