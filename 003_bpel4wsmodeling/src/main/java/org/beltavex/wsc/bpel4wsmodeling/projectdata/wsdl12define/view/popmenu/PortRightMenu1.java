/*
 * Builds the right-click menu for a port node. It offers a submenu that adds a SOAP address
 * extensibility element, an item to choose the port's binding from those declared in the
 * definition, rename, and remove. The three listeners are wired only when the node's label is a
 * PortEx; remove is always added. The binding handler converts binding QNames to strings for the
 * editor, then converts the choice back and looks up the binding by QName.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.PortEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.WSDLLabel;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class PortRightMenu1 extends AbstractTreeRightMenu {
    private ResourceBundle res = ResChoose.getLanguage();
    JMenuItem setBinding = new JMenuItem(res.getString("PRM1_SetBinding"));
    JMenu addExtensibilityElement = new JMenu(res.getString("PRM1_AExtensibilityElement"));
    JMenuItem addSOAPAddress = new JMenuItem(res.getString("PRM1_ASOAPAddress"));

    /**
     * Runs after the constructor has already put addSOAPAddress in the submenu. Adding it again
     * leaves a single copy, because a Swing container detaches a child from its old parent first.
     */
    private void jbInit() throws Exception {
        this.addExtensibilityElement.add(this.addSOAPAddress);
    }

    public PortRightMenu1(MyTreeNode myTreeNode) {
        super(myTreeNode);
        if (myTreeNode.getWsdlLabel() instanceof PortEx) {
            final PortEx portEx = (PortEx) myTreeNode.getWsdlLabel();
            this.add(addExtensibilityElement);
            addExtensibilityElement.add(addSOAPAddress);
            addSOAPAddress.addActionListener(new ActionListener() { //the action to handle the SOAP address item
                public void actionPerformed(ActionEvent e) {
                    // The label is read from the tree node at click time rather than from the
                    // captured portEx. The new SOAP address is created by the port's own
                    // definition.
                    WSDLLabel wsdlLabel = PortRightMenu1.this.myTreeNode.getWsdlLabel();
                    if (wsdlLabel instanceof PortEx) {
                        PortEx portEx = (PortEx) wsdlLabel;
                        portEx.addExtensibilityElement(portEx.getDefinitionEx().
                                createSOAPAddress());
                    }
                }
            });
            this.setBinding.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    String binding = null;
                    // If the port has no binding yet, getBinding() returns null and the
                    // NullPointerException is caught, so the editor opens with no current value.
                    try {
                        binding = portEx.getDefinitionEx().QNameToString(
                                portEx.getBinding().getQName());
                    } catch (NullPointerException ex) {
                    }

                    List<String> temp = new Vector<String>();
                    // Every binding in the definition is offered as a string made by the same
                    // QNameToString used for the current value, so the two can match.
                    for (BindingEx binding1 : (Collection<BindingEx>) portEx.getDefinitionEx().getBindings().values()) {
                        temp.add(portEx.getDefinitionEx().QNameToString(binding1.getQName()));
                    }

                    binding = PropertyEditorFactory.showEditor("binding: ",
                            res.getString("PRM1_Set") + "binding", binding, temp);
                    // A null result leaves the binding unchanged. Otherwise the text is parsed to
                    // a QName and the binding found under it in the definition is set on the port.
                    if (binding != null) {
                        portEx.setBinding(portEx.getDefinitionEx().getBinding(
                                portEx.getDefinitionEx().StringToQName(binding)));
                    }
                }
            });
            this.add(this.setBinding);
            this.renameItem.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    String name = JOptionPane.showInputDialog(MainFrame.
                            getmainFrame(), res.getString("PRM1_NewName"),
                            res.getString("PRM1_Rename"),
                            JOptionPane.QUESTION_MESSAGE);
                    portEx.reName(name);
                }
            });
            this.add(this.renameItem);
        }
        this.add(this.removeItem);
        // Runs last, after all items are added; any exception is only printed, so the menu is
        // still returned.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
