/*
 * Builds the right-click menu for an import node in the WSDL tree, with dialogs for the import's
 * namespace URI and location URI and then the inherited removeItem. Both listeners close over the
 * same ImportEx captured at construction, and each writes back only a non-null editor result. Menu
 * order follows the add calls: namespace, location, then remove.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ImportEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * Import树节点的右键弹出菜单
 */
@SuppressWarnings("serial")
public class ImportRightMenu extends AbstractTreeRightMenu {
    private ResourceBundle res = ResChoose.getLanguage();
    JMenuItem setNameSpace;
    JMenuItem setLocation;

    public ImportRightMenu(MyTreeNode myTreeNode) {
        super(myTreeNode);
        setNameSpace = new JMenuItem(res.getString("IMPRM_SetNamespace"));
        setLocation = new JMenuItem(res.getString("IMPRM_SetLocation"));
        // Reads the node through the inherited myTreeNode field; any other label type yields a
        // menu holding only removeItem.
        if (this.myTreeNode.getWsdlLabel() instanceof ImportEx) {
            final ImportEx i = (ImportEx)this.myTreeNode.getWsdlLabel();
            setNameSpace.addActionListener(new ActionListener(){
                @Override
                public void actionPerformed(ActionEvent e) {
                    String oldNameSpace = i.getNamespaceURI();
                    // Both dialogs build their title from the same IMPRM_Set prefix, with the
                    // property name appended as plain text.
                    String newNameSpace = PropertyEditorFactory.showEditor("namespace: ", res.getString("IMPRM_Set") + "namespace", oldNameSpace);
                    if (newNameSpace != null) {
                        i.setNamespaceURI(newNameSpace);
                    }
                }
            });
            add(setNameSpace);
            setLocation.addActionListener(new ActionListener(){
                @Override
                public void actionPerformed(ActionEvent e) {
                    // The namespace and location are edited independently; changing one leaves the
                    // other as it was.
                    String oldLocaion = i.getLocationURI();
                    String newLocaion = PropertyEditorFactory.showEditor("location: ", res.getString("IMPRM_Set") + "location", oldLocaion);
                    if (newLocaion != null) {
                        i.setLocationURI(newLocaion);
                    }
                }
            });
            add(setLocation);
        }
        add(removeItem);
    }
}
