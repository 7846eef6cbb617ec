/*
 * Builds the right-click menu for an HTTPOperation tree node, offering a dialog that edits the
 * operation's location and then the inherited removeItem. The label is type-checked once, when the
 * menu is built; a node with any other label gets only removeItem.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.HTTPOperation;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * HTTPOperation树节点右键弹出菜单
 */
@SuppressWarnings("serial")
public class HTTPOperationRightMenu extends AbstractTreeRightMenu {

    private ResourceBundle res = ResChoose.getLanguage();
    JMenuItem setLocation;

    public HTTPOperationRightMenu(MyTreeNode myTreeNode) {
        super(myTreeNode);
        setLocation = new JMenuItem(res.getString("HTTPOPRM_SetLocation"));
        // setLocation is created unconditionally but added to the menu only inside this branch, so
        // the menu never shows the item without its listener.
        if (myTreeNode.getWsdlLabel() instanceof HTTPOperation) {
            final HTTPOperation h = (HTTPOperation)myTreeNode.getWsdlLabel();
            setLocation.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // The current location is passed in as the editor's starting value.
                    String oldLocation = h.getLocation();
                    String newLocation = PropertyEditorFactory.showEditor("location: ", res.getString("HTTPOPRM_Set") + "location", oldLocation);
                    // A null result from the editor leaves the location unchanged.
                    if (newLocation != null)
                        h.setLocation(newLocation);
                }
            });
            add(setLocation);
        }
        add(removeItem);
    }
}
