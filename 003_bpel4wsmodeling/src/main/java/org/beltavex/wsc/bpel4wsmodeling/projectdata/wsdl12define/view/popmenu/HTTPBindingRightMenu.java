/*
 * Builds the right-click menu for a tree node whose model object is an HTTPBinding. One item opens
 * a property editor dialog that edits the binding's verb, and the inherited removeItem follows it.
 * The label is checked and captured once at construction, so each click edits that same object
 * directly.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.HTTPBinding;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * HTTPBinding树节点的右键弹出菜单
 */
@SuppressWarnings("serial")
public class HTTPBindingRightMenu extends AbstractTreeRightMenu {

    /**
     * Instance field initializers run after super(myTreeNode) returns, so the bundle is ready for
     * the constructor body but not for the base constructor.
     */
    private ResourceBundle res = ResChoose.getLanguage();
    JMenuItem setVerb;

    public HTTPBindingRightMenu(final MyTreeNode myTreeNode) {
        super(myTreeNode);
        setVerb = new JMenuItem(res.getString("HTTPBIRM_SetVerb"));
        // The item is added whatever the label type; only an HTTPBinding label gives it an action.
        if (myTreeNode.getWsdlLabel() instanceof HTTPBinding) {
            final HTTPBinding h = (HTTPBinding) myTreeNode.getWsdlLabel();
            setVerb.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    String oldVerb = h.getVerb();
                    String newVerb = PropertyEditorFactory.showEditor("verb: ", res.getString("HTTPBIRM_Set") + "verb", oldVerb);
                    if (newVerb != null) {
                        h.setVerb(newVerb);
                    }
                }
            });
        }
        add(setVerb);
        add(removeItem);
    }
}
