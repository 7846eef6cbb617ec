/*
 * Builds the right-click menu for a tree node that holds a definition's bindings. It has one item,
 * which creates a new binding and adds it to the enclosing definition.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.DefinitionEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.WSDLLabel;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;

public class BindingsRightMenu extends AbstractTreeRightMenu {
    JMenuItem addItem = new JMenuItem("添加binding");
    
    public BindingsRightMenu(MyTreeNode myTreeNode) {
        super(myTreeNode);
        this.add(addItem);
        addItem.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                // The definition is read from the parent node's label, not from this node's. The
                // action therefore works only when this node sits directly under a definition
                // node; otherwise the click does nothing.
                WSDLLabel label = ((MyTreeNode)BindingsRightMenu.this.myTreeNode.getParent()).getWsdlLabel();
                if ( label instanceof DefinitionEx ){
                    DefinitionEx definitionEx = (DefinitionEx)label;
                    BindingEx bindingEx = (BindingEx)definitionEx.createBinding();
                    definitionEx.addBinding(bindingEx);
                }
            }
            
        });
    }

}
