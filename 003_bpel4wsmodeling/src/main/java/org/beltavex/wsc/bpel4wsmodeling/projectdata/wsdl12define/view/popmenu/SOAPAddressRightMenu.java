/*
 * Builds the right-click menu for a SOAP address node. A location item is added only when the
 * label is a SOAPAddress, and remove is always added. The handler opens a free-text editor, with
 * no list of choices, on the current location and stores any non-null result.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPAddress;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class SOAPAddressRightMenu extends AbstractTreeRightMenu {
    private ResourceBundle res = ResChoose.getLanguage();
    JMenuItem setLocation=new JMenuItem(res.getString("SOAPARM_Location"));

    public SOAPAddressRightMenu(MyTreeNode myTreeNode) {
        super(myTreeNode);
        if(myTreeNode.getWsdlLabel() instanceof SOAPAddress){
            // Declared final so the anonymous listener can capture it.
            final SOAPAddress address=(SOAPAddress)myTreeNode.getWsdlLabel();
            setLocation.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    String location = address.getLocation();
                    location=PropertyEditorFactory.showEditor(
                            "location: ",res.getString("SOAPARM_Set")+"location",location);
                    // A null result keeps the old location; an empty string is not null and is
                    // stored as given.
                    if(location!=null){
                      address.setLocation(location);
                    }
                }
            });
            this.add(this.setLocation);
        }
        this.add(this.removeItem);
    }
}
