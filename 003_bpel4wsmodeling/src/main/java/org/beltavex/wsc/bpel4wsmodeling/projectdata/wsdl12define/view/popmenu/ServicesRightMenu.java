/*
 * Builds the right-click menu for the services group node, whose one item adds a new service to
 * the WSDL definition. The definition is taken from the parent node's label, not from this node.
 * Only a DefinitionEx label leads to a new service.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.DefinitionEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ServiceEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.WSDLLabel;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class ServicesRightMenu extends AbstractTreeRightMenu {

    private ResourceBundle res = ResChoose.getLanguage();

    JMenuItem addItem = new JMenuItem(res.getString("SSRM_AService"));

    public ServicesRightMenu(MyTreeNode myTreeNode) {
        super(myTreeNode);
        this.add(addItem);
        addItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                // Read on each click, so the parent at that moment decides the target definition.
                WSDLLabel wsdlLabel = ((MyTreeNode) myTreeNode.getParent())
                        .getWsdlLabel();
                if (wsdlLabel instanceof DefinitionEx) {
                    DefinitionEx definitionEx = (DefinitionEx) wsdlLabel;

                    // The definition's factory creates the service, which is then registered with
                    // the same definition.
                    ServiceEx serviceEx = (ServiceEx) definitionEx.createService();

                    definitionEx.addService(serviceEx);
                }
            }
        });
    }
}
