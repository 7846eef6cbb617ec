/*
 * Builds the right-click menu for an HTTP address node. One item edits the address location
 * through a text dialog, and the inherited remove entry is always added after it.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.HTTPAddress;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;

public class HTTPAddressRightMenu extends AbstractTreeRightMenu {
    JMenuItem setLocation = new JMenuItem("设置location");
    public HTTPAddressRightMenu(MyTreeNode myTreeNode) {
        super(myTreeNode);
        // The location item is added only when the node's label is an HTTPAddress; otherwise the
        // menu holds just the remove entry.
        if ( myTreeNode.getWsdlLabel() instanceof HTTPAddress ){
            final HTTPAddress address = (HTTPAddress)myTreeNode.getWsdlLabel();
            setLocation.addActionListener(new ActionListener(){

                public void actionPerformed(ActionEvent e) {
                    String initialV = address.getLocation();
                    // The dialog is seeded with the current location, and a null result is taken
                    // as a cancel that leaves the location unchanged.
                    String result = PropertyEditorFactory.showEditor("location: ", "设置location", initialV);
                    if ( result != null ){
                        address.setLocation(result);
                    }
                }
            });
            this.add(setLocation);
        }
        this.add(removeItem);
    }

}
