/*
 * Builds the right-click menu for the node that groups port types, with a single item that adds a
 * new port type. The definition is taken from the parent tree node at click time; if that label is
 * not a DefinitionEx, nothing happens. No rename or remove item is added.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.DefinitionEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.PortTypeEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.WSDLLabel;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class PortTypesRightMenu extends AbstractTreeRightMenu {
    private ResourceBundle res = ResChoose.getLanguage();
    private JMenuItem addItem = new JMenuItem(res.getString("PTSRM_APortType"));

    public PortTypesRightMenu(MyTreeNode myTreeNode) {
        super(myTreeNode);
        this.add(addItem);
        addItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The grouping node holds no definition itself, so the parent node's label
                // supplies it.
                MyTreeNode parent = (MyTreeNode) PortTypesRightMenu.this.myTreeNode.getParent();
                WSDLLabel wsdlLabel = parent.getWsdlLabel();
                if (wsdlLabel instanceof DefinitionEx) {
                    DefinitionEx def = (DefinitionEx) wsdlLabel;
                    // The same definition both creates the port type and adds it.
                    PortTypeEx porttype = (PortTypeEx) def.createPortType();
                    def.addPortType(porttype);
                }
            }
        });
    }
}
