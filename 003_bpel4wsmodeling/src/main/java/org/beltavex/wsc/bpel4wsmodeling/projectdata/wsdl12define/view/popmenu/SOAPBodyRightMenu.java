/*
 * Builds the right-click menu for a SOAP body node in the WSDL tree, with editors for the body's
 * parts, use, encodingStyle and namespace. The constructor checks the node's label once. Only when
 * that label is a SOAPBody does it wire four items. Each item's listener reads the current value
 * from the body, opens a PropertyEditorFactory editor, and writes the result back unless the
 * editor returns null. The inherited remove item is added on every path, after the type-specific
 * items.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingInputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingOutputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.PartEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPBody;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class SOAPBodyRightMenu extends AbstractTreeRightMenu {

    /**
     * Declared before the menu items because field initializers run in textual order, and each
     * item's label is looked up in this bundle.
     */
    private ResourceBundle res = ResChoose.getLanguage();

    JMenuItem setParts = new JMenuItem(res.getString("SOAPBRM_SetParts"));

    JMenuItem setUse = new JMenuItem(res.getString("SOAPBRM_SetUse"));

    JMenuItem setEncodingStyle = new JMenuItem(res
            .getString("SOAPBRM_SetEncodingStyle"));

    JMenuItem setNamespace = new JMenuItem(res
            .getString("SOAPBRM_SetNameSpace"));

    public SOAPBodyRightMenu(MyTreeNode myTreeNode) {

        super(myTreeNode);

        if (myTreeNode.getWsdlLabel() instanceof SOAPBody) {
            // Captured as final so the anonymous listeners below can reach it; every edit goes
            // straight to this one model object.
            final SOAPBody body = (SOAPBody) myTreeNode.getWsdlLabel();

            setParts.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent actionEvent) {

                    String initialV = body.getParts();

                    // Candidate part names, read fresh on each click so they follow the message's
                    // current parts. If the parent node holds neither a binding input nor a
                    // binding output, the list stays empty.
                    List actualV_List = new Vector();

                    // The parent node's label decides which message is used: a binding input leads
                    // to its input's message, and a binding output to its output's message.
                    if (((MyTreeNode) myTreeNode.getParent()).getWsdlLabel() instanceof BindingInputEx) {

                        Collection parts = ((BindingInputEx) (((MyTreeNode) myTreeNode
                                .getParent()).getWsdlLabel())).getInputEx()
                                .getMessage().getParts().values();

                        for (Iterator it = parts.iterator(); it.hasNext();) {
                            PartEx partEx = (PartEx) it.next();

                            actualV_List.add(partEx.getName());
                        }
                    } else if (((MyTreeNode) myTreeNode.getParent()).getWsdlLabel() instanceof BindingOutputEx) {

                        Collection parts = ((BindingOutputEx) (((MyTreeNode) myTreeNode
                                .getParent()).getWsdlLabel())).getOutputEx()
                                .getMessage().getParts().values();

                        for (Iterator it = parts.iterator(); it.hasNext();) {
                            PartEx partEx = (PartEx) it.next();

                            actualV_List.add(partEx.getName());
                        }
                    }

                    // The extra true argument selects a different showEditor overload from the
                    // plain choice-list form used for use. The title is the localized Set prefix
                    // followed by the property name.
                    String parts = PropertyEditorFactory.showEditor("parts: ",
                            res.getString("SOAPBRM_Set") + "parts", initialV,
                            actualV_List, true);

                    // A null result leaves the body's parts untouched.
                    if (parts == null) {
                        return;
                    }
                    body.setParts(parts);
                }
            });
            this.add(setParts);

            setUse.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent actionEvent) {
                    String initialV = body.getUse();

                    List actualV_List = new Vector();

                    // use is offered as a fixed choice between literal and encoded.
                    actualV_List.add("literal");
                    actualV_List.add("encoded");

                    String use = PropertyEditorFactory.showEditor("use: ", res
                            .getString("SOAPBRM_Set")
                            + "use", initialV, actualV_List);

                    if (use == null) {
                        return;
                    }
                    body.setUse(use);
                }
            });
            this.add(setUse);

            setEncodingStyle.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent actionEvent) {
                    String initialV = body.getEncodingStyle();

                    // encodingStyle and namespace use the overload without a choice list, so the
                    // value is entered freely.
                    String encodingStyle = PropertyEditorFactory.showEditor(
                            "encodingStyle: ", res.getString("SOAPBRM_Set")
                                    + "encodingStyle", initialV);

                    if (encodingStyle == null) {
                        return;
                    }
                    body.setEncodingStyle(encodingStyle);
                }
            });
            this.add(setEncodingStyle);

            setNamespace.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent actionEvent) {
                    String initialV = body.getNamespace();

                    String namespace = PropertyEditorFactory.showEditor(
                            "namespace: ", res.getString("SOAPBRM_Set")
                                    + "namespace", initialV);

                    if (namespace == null) {
                        return;
                    }
                    body.setNamespace(namespace);
                }
            });
            this.add(setNamespace);
        }
        // Added even when the label is not a SOAPBody, so such a node still gets the remove
        // action.
        this.add(removeItem);
    }
}
