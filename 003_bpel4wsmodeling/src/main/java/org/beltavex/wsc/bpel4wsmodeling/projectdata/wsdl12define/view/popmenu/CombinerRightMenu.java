/*
 * Builds the right-click menu for a combiner node. One item creates a new element through the
 * owning definition and appends it to the combiner, and the inherited remove entry follows it.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.Combiner;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ElementEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.WSDLLabel;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;

public class CombinerRightMenu extends AbstractTreeRightMenu {
    
    JMenuItem addElement = new JMenuItem("添加element");
    
    public CombinerRightMenu(MyTreeNode myTreeNode) {
        super(myTreeNode);
        this.add(this.addElement);
        addElement.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                // The label is read again at click time, so the action uses whatever the node
                // holds then. It is skipped if that label is no longer a Combiner.
                WSDLLabel label = CombinerRightMenu.this.myTreeNode.getWsdlLabel();
                if ( label instanceof Combiner ){
                    Combiner combiner = (Combiner)label;
                    ElementEx elementEx = combiner.getDefinitionEx().createElement();
                    combiner.addElement(elementEx);
                }
            }
            
        });
        this.add(this.removeItem);
    }
    


}
