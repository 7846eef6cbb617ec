/*
 * Builds the right-click menu for a port type node with add operation, rename, and remove items,
 * in that order. Its listeners are attached without checking the label and instead check the
 * node's label when clicked. On a node whose label is not a PortTypeEx, the actions therefore do
 * nothing.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.OperationEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.PortTypeEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.WSDLLabel;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class PortTypeRightMenu extends AbstractTreeRightMenu {
    private ResourceBundle res = ResChoose.getLanguage();
    JMenuItem addOperation = new JMenuItem(res.getString("PTRM_AOperation")); //Add Operation

    public PortTypeRightMenu(MyTreeNode myTreeNode) {
        super(myTreeNode);
        // 重命名菜单项的监听机制
        // 处理对PortType更名
        // the action listener to handle the renameItem
        // process the renaming of PortType
        this.renameItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String newName = JOptionPane.showInputDialog(MainFrame.
                        getmainFrame(), res.getString("PTRM_NewName"),
                        res.getString("PTRM_Rename"),
                        JOptionPane.QUESTION_MESSAGE);
                // A cancelled dialog returns null and skips the rename; the type check runs on the
                // node's label at click time.
                if (newName != null && PortTypeRightMenu.this.myTreeNode.getWsdlLabel() instanceof PortTypeEx) {
                    PortTypeEx portType = (PortTypeEx) PortTypeRightMenu.this.myTreeNode.getWsdlLabel();
                    portType.reName(newName);
                }
            }
        });
        this.add(this.addOperation);
        addOperation.addActionListener(new ActionListener() { // the action to handle the add operation item
            public void actionPerformed(ActionEvent e) {
                WSDLLabel wsdlLabel = PortTypeRightMenu.this.myTreeNode.getWsdlLabel();
                if (wsdlLabel instanceof PortTypeEx) {
                    PortTypeEx portType = (PortTypeEx) wsdlLabel;
                    // The operation is created by the definition that owns the port type and cast
                    // to OperationEx before it is added.
                    portType.addOperation((OperationEx) portType.getDefinitionEx().
                                          createOperation());
                }
            }
        });
        this.add(this.renameItem);
        this.add(this.removeItem);
    }
}
