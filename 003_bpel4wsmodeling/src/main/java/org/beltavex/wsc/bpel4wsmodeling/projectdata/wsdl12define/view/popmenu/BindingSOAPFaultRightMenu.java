/*
 * Builds the right-click popup for a binding-fault tree node, letting the user set the fault's
 * name and add a SOAPFault extensibility element. Setting the name also re-links the binding fault
 * to the fault of the same name on the parent binding operation's operation. The parent node is
 * read at construction, so a BindingFaultEx node must sit under a node whose label is a
 * BindingOperationEx, or the cast throws ClassCastException. The remove item is added in every
 * case.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingFaultEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingOperationEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.FaultEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPFault;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public  class BindingSOAPFaultRightMenu extends AbstractTreeRightMenu {
    private ResourceBundle res=ResChoose.getLanguage();
    JMenu addExtensibilityElement = new JMenu(res.getString("BSOAPFRM_AExtensibilityElement"));
    JMenuItem addSOAPFault = new JMenuItem(res.getString("BSOAPFRM_AFault"));
    JMenuItem setName = new JMenuItem(res.getString("BSOAPFRM_SetName"));


    private void jbInit() throws Exception {
        addExtensibilityElement.add(addSOAPFault);
    }

    public BindingSOAPFaultRightMenu(MyTreeNode treeNode) {
        super(treeNode);
        if (treeNode.getWsdlLabel() instanceof BindingFaultEx) {
            final BindingFaultEx bindingFaultEx = (BindingFaultEx) treeNode.getWsdlLabel();
            // Captured once here so the name listener can look up faults on the operation without
            // walking the tree again on each click.
            final BindingOperationEx bindingOperationEx=(BindingOperationEx)((MyTreeNode)treeNode.getParent()).getWsdlLabel();
            setName.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            // Read at click time, so the editor always shows the current name.
                            String currentName=bindingFaultEx.getName();
                            String name = PropertyEditorFactory.
                                          showEditor(BindingFaultEx.ATT_NAME + ": ",
                                                     "设置" + BindingFaultEx.ATT_NAME, currentName);
                            if (name != null){
                                bindingFaultEx.setName(name);
                                // The new name doubles as the lookup key: for the name "Busy",
                                // whatever getFault("Busy") returns on the bound operation is
                                // stored as the linked FaultEx.
                                bindingFaultEx.setFaultEx((FaultEx)bindingOperationEx.getOperation().getFault(name));
                            }

                        }

                    });
            this.add(setName);
            this.add(addExtensibilityElement);
            addSOAPFault.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The shared definition creates the element, and it is then attached to this
                    // binding fault.
                    SOAPFault sop = bindingFaultEx.getDefinitionEx().createSOAPFault();
                    bindingFaultEx.addExtensibilityElement(sop);
                }
            });
        }
        this.add(removeItem);
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
