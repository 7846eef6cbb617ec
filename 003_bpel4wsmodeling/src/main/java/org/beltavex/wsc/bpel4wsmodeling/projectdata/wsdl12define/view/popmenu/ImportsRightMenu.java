/*
 * Builds the right-click menu for the node that groups imports, with a single item that appends a
 * newly created import to the enclosing definition.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.DefinitionEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ImportEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.WSDLLabel;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * Imports树节点的右键弹出菜单
 */
@SuppressWarnings("serial")
public class ImportsRightMenu extends AbstractTreeRightMenu {
    private ResourceBundle res = ResChoose.getLanguage();
    JMenuItem addItem;

    public ImportsRightMenu(MyTreeNode node) {
        super(node);
        addItem = new JMenuItem(res.getString("IMPSRM_AImport"));
        add(addItem);
        addItem.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent e) {
                // The import is added to the parent node's label, not to this node's. The lookup
                // happens at click time, and when the parent is not a DefinitionEx the click does
                // nothing.
                WSDLLabel wsdlLabel = ((MyTreeNode)myTreeNode.getParent()).getWsdlLabel();
                if (wsdlLabel instanceof DefinitionEx) {
                    DefinitionEx d = (DefinitionEx)wsdlLabel;
                    // The result of createImport is cast to ImportEx, so the definition must hand
                    // back that subtype.
                    d.addImport((ImportEx)d.createImport());
                }
            }
        });
    }

}
