/*
 * Builds the right-click popup for a BindingInputEx tree node, offering to rename the input and to
 * add a SOAPBody or SOAPHeader extensibility element under it. Each add listener asks the input's
 * definition to create the element and then attaches it to the input. When the label is some other
 * type, only the inherited remove item appears, although jbInit still fills the unattached
 * submenu.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingInputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPBody;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPHeader;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class BindingSOAPInputRightMenu extends AbstractTreeRightMenu {
    private ResourceBundle res=ResChoose.getLanguage();
    JMenu addExtensibilityElement = new JMenu(res.getString("BSOAPIRM_AExtensibilityElement"));
    JMenuItem addSOAPBody = new JMenuItem(res.getString("BSOAPIRM_ABody"));
    JMenuItem addSOAPHeader = new JMenuItem(res.getString("BSOAPIRM_AHeader"));
    JMenuItem setName = new JMenuItem(res.getString("BSOAPIRM_SetName"));


    /**
     * Runs after the submenu has already been added to the popup; the items still appear because a
     * JMenu accepts children at any time.
     */
    private void jbInit() throws Exception {
        addExtensibilityElement.add(addSOAPBody);
        addExtensibilityElement.add(addSOAPHeader);
    }

    public BindingSOAPInputRightMenu(MyTreeNode treeNode) {
        super(treeNode);
        if (treeNode.getWsdlLabel() instanceof BindingInputEx) {
            final BindingInputEx bindingInputEx = (BindingInputEx) treeNode.getWsdlLabel();
            setName.addActionListener(new ActionListener() {
                // Captured when the listener is built, so the editor is pre-filled with the name
                // as it was when the popup was created, unlike the fault menu, which reads the
                // name on each click.
                String initialV = bindingInputEx.getName();

                public void actionPerformed(ActionEvent e) {
                    // The new name is set only when the editor returns non-null.
                    String name = PropertyEditorFactory.showEditor("name: ",
                            "设置name", initialV);
                    if (name != null)
                        bindingInputEx.setName(name);

                }

            });
            this.add(setName);

            this.add(addExtensibilityElement);
            // Each click creates a new element and calls addExtensibilityElement again with it.
            addSOAPBody.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    SOAPBody sop = bindingInputEx.getDefinitionEx().createSOAPBody();
                    bindingInputEx.addExtensibilityElement(sop);
                }
            });
            addSOAPHeader.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    SOAPHeader sop = bindingInputEx.getDefinitionEx().createSOAPHeader();
                    bindingInputEx.addExtensibilityElement(sop);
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
