/*
 * Builds the right-click popup for a tree node whose WSDL label is a BindingOutputEx, letting the
 * user rename that binding output and attach HTTP or MIME extensibility elements to it. The
 * constructor checks the label type once, and only when it matches does it add the rename item and
 * the extensibility submenu and wire their listeners to the captured BindingOutputEx. Each
 * add-element listener asks the owning definition (getDefinitionEx) to create the element and then
 * appends it to the output, so the definition builds the element and the output holds it. The
 * remove item inherited from AbstractTreeRightMenu is added in every case, and jbInit fills the
 * submenu last.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingOutputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.HTTPUrlEncoded;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.HTTPUrlReplacement;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MIMEContent;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MIMEMultipartRelated;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MIMEXml;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class BindingHTTPOutputRightMenu extends AbstractTreeRightMenu{
    private ResourceBundle res=ResChoose.getLanguage();
    /**
     * Submenu holding the five add-element items; it stays empty until jbInit runs at the end of
     * the constructor.
     */
    JMenu addExtensibilityElement=new JMenu(res.getString("BHTTPOUTRM_AddElement"));
    JMenuItem addHTTPUrlEncoded=new JMenuItem(res.getString("BHTTPOUTRM_AURLEncoded"));
    JMenuItem addHTTPUrlReplacement=new JMenuItem(res.getString("BHTTPOUTRM_AURLReplacement"));
    JMenuItem addMIMEContent=new JMenuItem(res.getString("BHTTPOUTRM_AMIMEcontent"));
    JMenuItem addMIMEMultipartRelated=new JMenuItem(res.getString("BHTTPOUTRM_AMIMEmultipartRelated"));
    JMenuItem addMIMEXml=new JMenuItem(res.getString("BHTTPOUTRM_AMIMEMIMEXml"));


    JMenuItem setName=new JMenuItem(res.getString("BHTTPOUTRM_SetName"));
    /**
     * Fills the submenu after it has already been placed in the popup, which still works because a
     * JMenu accepts children at any time.
     */
    private void jbInit() throws Exception{
        addExtensibilityElement.add(addHTTPUrlEncoded);
        addExtensibilityElement.add(addHTTPUrlReplacement);
        addExtensibilityElement.add(addMIMEContent);
        addExtensibilityElement.add(addMIMEMultipartRelated);
        addExtensibilityElement.add(addMIMEXml);
    }
    public BindingHTTPOutputRightMenu(MyTreeNode treeNode){
        super(treeNode);
        if (treeNode.getWsdlLabel() instanceof BindingOutputEx) {
            final BindingOutputEx bindingInputEx = (BindingOutputEx) treeNode.getWsdlLabel();
            setName.addActionListener(new ActionListener() {
                // Read once, when the listener is created during construction, so the editor is
                // pre-filled with the name the output had when the popup was built, not at click
                // time.
                String initialV = bindingInputEx.getName();

                public void actionPerformed(ActionEvent e) {
                    // The editor's result is applied only when it is non-null, so a null return
                    // leaves the output's name untouched.
                    String name = PropertyEditorFactory.showEditor("name: ", "设置name", initialV);
                    if (name != null)
                        bindingInputEx.setName(name);

                }

            });


            this.add(setName);

            this.add(addExtensibilityElement);
            // All five add listeners follow one pattern: create the element through the
            // definition, then call addExtensibilityElement on this output with it.
            addHTTPUrlReplacement.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    HTTPUrlReplacement sop = bindingInputEx.getDefinitionEx().createHTTPUrlReplacement();
                    bindingInputEx.addExtensibilityElement(sop);
                }
            });
            addHTTPUrlEncoded.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    HTTPUrlEncoded sop = bindingInputEx.getDefinitionEx().createHTTPUrlEncoded();
                    bindingInputEx.addExtensibilityElement(sop);
                }
            });
            addMIMEContent.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    MIMEContent sop = bindingInputEx.getDefinitionEx().createMIMEContent();
                    bindingInputEx.addExtensibilityElement(sop);
                }
            });
            addMIMEMultipartRelated.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    MIMEMultipartRelated sop = bindingInputEx.getDefinitionEx().createMIMEMultipartRelated();
                    bindingInputEx.addExtensibilityElement(sop);
                }
            });
            addMIMEXml.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    MIMEXml sop = bindingInputEx.getDefinitionEx().createMIMEXml();
                    bindingInputEx.addExtensibilityElement(sop);
                }
            });
        }
        // Added whether or not the label matched, so a node of another type still gets a popup
        // with just the remove entry.
        this.add(removeItem);
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
