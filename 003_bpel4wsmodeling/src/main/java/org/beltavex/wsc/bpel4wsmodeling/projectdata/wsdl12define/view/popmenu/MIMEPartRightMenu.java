/*
 * Builds the right-click menu for a MIME part, with three items that each add one kind of
 * extensibility element to the part: a multipart-related element, a content element or an XML
 * element. Each listener reads the node's label at click time, asks the owning definition to
 * create the element and attaches it through addExtensibilityElementEx.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MIMEPart;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.WSDLLabel;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

@SuppressWarnings("serial")
public class MIMEPartRightMenu extends AbstractTreeRightMenu {

    private ResourceBundle res = ResChoose.getLanguage();
    JMenuItem addMIMEMultipartRelated;
    JMenuItem addMIMEContent;
    JMenuItem addMIMEXml;

    public MIMEPartRightMenu(MyTreeNode node) {
        super(node);
        addMIMEMultipartRelated = new JMenuItem(res.getString("MIMEPRM_AMultipartRelated"));
        addMIMEContent = new JMenuItem(res.getString("MIMEPRM_AContent"));
        addMIMEXml = new JMenuItem(res.getString("MIMEPRM_AXML"));
        
        // Listeners are registered in the reverse of display order; only the add calls below
        // decide the order shown.
        addMIMEXml.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent e) {
                // If the label is not a MIMEPart the click adds nothing; the same check is
                // repeated in each listener.
                WSDLLabel wsdlLabel = myTreeNode.getWsdlLabel();
                if (wsdlLabel instanceof MIMEPart) {
                    MIMEPart m = (MIMEPart)wsdlLabel;
                    m.addExtensibilityElementEx(m.getDefinitionEx().createMIMEXml());
                }
            }
        });
        addMIMEContent.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent e) {
                WSDLLabel wsdlLabel = myTreeNode.getWsdlLabel();
                if (wsdlLabel instanceof MIMEPart) {
                    MIMEPart m = (MIMEPart)wsdlLabel;
                    m.addExtensibilityElementEx(m.getDefinitionEx().createMIMEContent());
                }
            }
        });
        addMIMEMultipartRelated.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent e) {
                WSDLLabel wsdlLabel = myTreeNode.getWsdlLabel();
                if (wsdlLabel instanceof MIMEPart) {
                    MIMEPart m = (MIMEPart)wsdlLabel;
                    // A MIMEMultipartRelated added here can itself take MIME parts through its own
                    // menu, so parts and related elements can nest.
                    m.addExtensibilityElementEx(m.getDefinitionEx().createMIMEMultipartRelated());
                }
            }
        });
        add(addMIMEMultipartRelated);
        add(addMIMEContent);
        add(addMIMEXml);
    }

}
