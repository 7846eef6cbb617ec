/*
 * Builds the right-click menu for a SOAP fault node, letting the user edit the fault's name, use,
 * encodingStyle and namespace. When the node's label is a SOAPFault, the constructor also looks up
 * the binding operation held two levels up the tree. That operation's binding faults supply the
 * names offered for the fault. Each listener opens a PropertyEditorFactory editor and stores a
 * non-null result on the fault. The inherited remove item is added whatever the label type.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingFaultEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingOperationEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPFault;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class SOAPFaultRightMenu extends AbstractTreeRightMenu {

    private ResourceBundle res = ResChoose.getLanguage();

    JMenuItem setName = new JMenuItem(res.getString("SOAPFRM_SetName"));

    JMenuItem setUse = new JMenuItem(res.getString("SOAPFRM_SetUse"));

    JMenuItem setEncodingStyle = new JMenuItem(res
            .getString("SOAPFRM_SetEncodingStyle"));

    JMenuItem setNamespace = new JMenuItem(res.getString("SOAPFRM_Namespace"));

    public SOAPFaultRightMenu(MyTreeNode myTreeNode) {

        super(myTreeNode);

        if (myTreeNode.getWsdlLabel() instanceof SOAPFault) {
            final SOAPFault fault = (SOAPFault) myTreeNode.getWsdlLabel();

            // The operation node is taken as the grandparent of the fault node. The cast on the
            // next statement runs while the menu is built, so a grandparent label of another type
            // raises ClassCastException before any item is added.
            MyTreeNode operationTreeNode = (MyTreeNode) ((myTreeNode
                    .getParent()).getParent());

            final BindingOperationEx bindingOperationEx = (BindingOperationEx) operationTreeNode
                    .getWsdlLabel();

            setName.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent arg0) {
                    String initialV = fault.getName();

                    // Choices are the names of all binding faults on the enclosing operation,
                    // gathered on each click, so faults added after the menu was built are
                    // included.
                    List actualV_List = new Vector();

                    for (Iterator it = bindingOperationEx.getBindingFaults()
                            .values().iterator(); it.hasNext();) {
                        BindingFaultEx bindingFaultEx = (BindingFaultEx) it
                                .next();

                        actualV_List.add(bindingFaultEx.getName());
                    }

                    String name = PropertyEditorFactory.showEditor("name: ",
                            res.getString("SOAPFRM_Set") + "name", initialV,
                            actualV_List);

                    // A null result keeps the current name.
                    if (name == null) {
                        return;
                    }
                    fault.setName(name);
                }
            });
            this.add(setName);

            setUse.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent actionEvent) {
                    String initialV = fault.getUse();

                    List actualV_List = new Vector();
                    // A fixed choice between literal and encoded, the same as for a SOAP body.
                    actualV_List.add("literal");
                    actualV_List.add("encoded");

                    String use = PropertyEditorFactory.showEditor("use: ", res
                            .getString("SOAPFRM_Set")
                            + "use", initialV, actualV_List);

                    if (use == null) {
                        return;
                    }
                    fault.setUse(use);
                }
            });
            this.add(setUse);

            setEncodingStyle.addActionListener(new ActionListener() {
                // This initialV is a field of the listener, so it is read once when the listener
                // is created along with the menu. The editor opens with that value on every click.
                String initialV = fault.getEncodingStyle();

                public void actionPerformed(ActionEvent arg0) {
                    String encodingStyle = PropertyEditorFactory.showEditor(
                            "encodingStyle: ", res.getString("SOAPFRM_Set")
                                    + "encodingStyle", initialV);

                    if (encodingStyle == null) {
                        return;
                    }
                    fault.setEncodingStyle(encodingStyle);
                }
            });
            this.add(setEncodingStyle);

            setNamespace.addActionListener(new ActionListener() {
                // Read once when the listener is created, like the encodingStyle value above.
                String initialV = fault.getNamespace();

                public void actionPerformed(ActionEvent arg0) {
                    String namespace = PropertyEditorFactory.showEditor(
                            "namespace: ", res.getString("SOAPFRM_Set")
                                    + "namespace", initialV);

                    if (namespace == null) {
                        return;
                    }
                    // Only a non-null result reaches the fault's namespace.
                    fault.setNamespace(namespace);
                }
            });
            this.add(setNamespace);
        }
        this.add(removeItem);
    }
}
