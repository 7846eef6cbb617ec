/*
 * Builds the right-click menu for a simple type node, with items to rename the type and to open
 * its restriction editor, followed by the inherited remove item. Both items are wired only when
 * the node's label is a SimpleTypeEx.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SimpleTypeEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class SimpleTypeRightMenu extends AbstractTreeRightMenu {

    private ResourceBundle res = ResChoose.getLanguage();

    JMenuItem setName = new JMenuItem(res.getString("STRM_SetName"));

    JMenuItem addSetRestriction = new JMenuItem(res
            .getString("STRM_SetRestrict"));

    public SimpleTypeRightMenu(MyTreeNode myTreeNode) {

        super(myTreeNode);

        if (myTreeNode.getWsdlLabel() instanceof SimpleTypeEx) {
            final SimpleTypeEx simpleTypeEx = (SimpleTypeEx) myTreeNode
                    .getWsdlLabel();

            this.setName.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent arg0) {

                    String initialV = simpleTypeEx.getName();

                    String name = PropertyEditorFactory.showEditor("name: ",
                            res.getString("STRM_Set") + "name", initialV);

                    // A null result from the editor keeps the current name.
                    if (name != null) {
                        simpleTypeEx.setName(name);
                    }
                }
            });

            this.add(setName);

            this.add(addSetRestriction);

            this.addSetRestriction.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent actionEvent) {

                    // The simple type object itself is handed to the editor; this menu neither
                    // reads nor stores a result.
                    PropertyEditorFactory.showSimpleTypePropertyEditor(simpleTypeEx);
                }
            });
        }
        // Added even when the label is not a SimpleTypeEx.
        this.add(removeItem);
    }
}
