/*
 * Builds the right-click menu for a schema node: it edits the schema's target namespace and
 * namespace map, and adds new elements, complex types and simple types to it. When the node's
 * label is a SchemaEx, each item is added to the menu and then given its listener. The order of
 * those two calls does not matter, because listeners only run on a click. New components come from
 * the owning definition's factory methods and are attached to this schema at once. This
 * constructor adds nothing when the label is of another type.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ComplexTypeEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ElementEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SchemaEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SimpleTypeEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class SchemaRightMenu extends AbstractTreeRightMenu {

    private ResourceBundle res = ResChoose.getLanguage();

    JMenuItem setTargetNamespace = new JMenuItem(res
            .getString("SCRM_SetTargetNamespace"));

    JMenuItem setNamespace = new JMenuItem(res.getString("SCRM_AODNamespace"));

    JMenuItem addElement = new JMenuItem(res.getString("SCRM_AElement"));

    JMenuItem addComplexType = new JMenuItem(res.getString("SCRM_AComplexType"));

    JMenuItem addSimpleType = new JMenuItem(res.getString("SCRM_ASimpleType"));

    public SchemaRightMenu(MyTreeNode myTreeNode) {

        super(myTreeNode);

        if (myTreeNode.getWsdlLabel() instanceof SchemaEx) {
            final SchemaEx schemaEx = (SchemaEx) myTreeNode.getWsdlLabel();

            this.add(setTargetNamespace);

            setTargetNamespace.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent actionEvent) {

                    String initialV = schemaEx.getTargetNamespace();

                    String targetNamespace = PropertyEditorFactory
                            .showEditor("targetNamespace: ", res
                                    .getString("SCRM_Set")
                                    + "targetNamespace", initialV);

                    // A null result leaves the target namespace as it is.
                    if (targetNamespace == null) {
                        return;
                    }
                    schemaEx.setTargetNamespace(targetNamespace);
                }
            });

            this.add(setNamespace);

            setNamespace.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent actionEvent) {

                    // The editor receives the schema's current map. A non-null returned map
                    // replaces the schema's namespaces as a whole, while null leaves them
                    // unchanged.
                    Map namespaces = PropertyEditorFactory
                            .showNamespacesEditor(schemaEx.getNamespaces());

                    if (namespaces == null) {
                        return;
                    }
                    schemaEx.setNamespaces(namespaces);
                }
            });

            this.add(addElement);

            addElement.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent actionEvent) {
                    // Each click creates a fresh element through the owning definition and appends
                    // it to this schema; no name or other property is set here.
                    ElementEx elementEx = schemaEx.getDefinitionEx()
                            .createElement();

                    schemaEx.addElement(elementEx);
                }
            });

            this.add(addComplexType);

            addComplexType.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent actionEvent) {

                    // A new complex type from the definition is added with no further setup in
                    // this menu.
                    ComplexTypeEx complexTypeEx = schemaEx.getDefinitionEx()
                            .createComplexType();

                    schemaEx.addComplexType(complexTypeEx);
                }
            });

            this.add(addSimpleType);

            addSimpleType.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent actionEvent) {

                    // The same create-then-add step for a simple type; repeated clicks add one new
                    // simple type each.
                    SimpleTypeEx simpleTypeEx = schemaEx.getDefinitionEx()
                            .createSimpleType();

                    schemaEx.addSimpleType(simpleTypeEx);
                }
            });
        }
    }
}
