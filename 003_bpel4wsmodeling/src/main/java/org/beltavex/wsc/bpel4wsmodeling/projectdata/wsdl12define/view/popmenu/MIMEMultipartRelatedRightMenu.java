/*
 * Builds the right-click menu for a multipart-related MIME element, with one item that appends a
 * new MIME part, created by the owning definition, to that element.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MIMEMultipartRelated;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.WSDLLabel;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

@SuppressWarnings("serial")
public class MIMEMultipartRelatedRightMenu extends AbstractTreeRightMenu {

    private ResourceBundle res = ResChoose.getLanguage();
    JMenuItem addMIMEPart;

    public MIMEMultipartRelatedRightMenu(MyTreeNode node) {
        super(node);
        addMIMEPart = new JMenuItem(res.getString("MIMEMRRM_APart"));
        addMIMEPart.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent e) {
                // The label is read at click time rather than at construction; a node whose label
                // is not a MIMEMultipartRelated makes the click do nothing.
                WSDLLabel wsdlLabel = myTreeNode.getWsdlLabel();
                if (wsdlLabel instanceof MIMEMultipartRelated) {
                    MIMEMultipartRelated m = (MIMEMultipartRelated)wsdlLabel;
                    // The new part comes from the definition reached through the element itself,
                    // not through the tree.
                    m.addMIMEPart(m.getDefinitionEx().createMIMEPart());
                }
            }
        });
        add(addMIMEPart);
    }

}
