/*
 * Builds the right-click menu for a service node, offering to add a port and to rename the
 * service, plus the inherited remove action. Both listeners re-read the node's label at click time
 * and act only when it is a ServiceEx. Items are added in the order add port, rename, remove.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.PortEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ServiceEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.WSDLLabel;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class ServiceRightMenu extends AbstractTreeRightMenu {

    private ResourceBundle res = ResChoose.getLanguage();

    JMenuItem addPort = new JMenuItem(res.getString("SERM_APort"));

    public ServiceRightMenu(MyTreeNode myTreeNode) {

        super(myTreeNode);

        // Wires the inherited rename item. JOptionPane.showInputDialog returns null when the
        // dialog is cancelled, which leaves the name unchanged; an empty string is still passed to
        // reName.
        this.renameItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                String name = JOptionPane.showInputDialog(MainFrame
                        .getmainFrame(), res.getString("SERM_NewName"), res
                        .getString("SERM_Rename"), JOptionPane.QUESTION_MESSAGE);

                WSDLLabel wsdlLabel = ServiceRightMenu.this.myTreeNode
                        .getWsdlLabel();

                if (name != null && wsdlLabel instanceof ServiceEx) {
                    ((ServiceEx) wsdlLabel).reName(name);
                }
            }
        });

        this.add(addPort);

        addPort.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {

                WSDLLabel wsdlLabel = ServiceRightMenu.this.myTreeNode
                        .getWsdlLabel();

                if (wsdlLabel instanceof ServiceEx) {

                    ServiceEx serviceEx = (ServiceEx) wsdlLabel;

                    // The definition creates the port, which is cast to PortEx, and the service
                    // then receives it through addPort.
                    PortEx portEx = (PortEx) serviceEx.getDefinitionEx()
                            .createPort();

                    serviceEx.addPort(portEx);

                }
            }
        });
        this.add(renameItem);
        this.add(removeItem);
    }
}
