/*
 * Builds the right-click menu for a SOAP operation node, with items to set its style and its
 * soapAction. Both listeners read the current value, show a PropertyEditorFactory editor, and
 * write back any non-null result. The style editor offers a fixed choice, while soapAction is free
 * text. The inherited remove item is added after them on every path.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPOperation;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class SOAPOperationRightMenu extends AbstractTreeRightMenu {

    private ResourceBundle res = ResChoose.getLanguage();

    JMenuItem setStyle = new JMenuItem(res.getString("SOAPORM_SetStyle"));

    JMenuItem setTransport = new JMenuItem(res
            .getString("SOAPORM_SetSoapAction"));

    public SOAPOperationRightMenu(MyTreeNode myTreeNode) {

        super(myTreeNode);

        if (myTreeNode.getWsdlLabel() instanceof SOAPOperation) {
            final SOAPOperation operation = (SOAPOperation) myTreeNode
                    .getWsdlLabel();

            setStyle.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent actionEvent) {
                    String initialV = operation.getStyle();

                    List actualV_List = new Vector();

                    // style is limited to the two values rpc and document.
                    actualV_List.add("rpc");
                    actualV_List.add("document");

                    String style = PropertyEditorFactory.showEditor("style: ",
                            res.getString("SOAPORM_Set") + "style", initialV,
                            actualV_List);

                    if (style == null) {
                        return;
                    }
                    operation.setStyle(style);
                }
            });

            this.add(setStyle);

            // This item edits the operation's soapAction, as its SetSoapAction label key says.
            setTransport.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent actionEvent) {
                    String initialV = operation.getSoapAction();

                    String soapAction = PropertyEditorFactory.showEditor(
                            "soapAction: ", res.getString("SOAPORM_Set")
                                    + "soapAction", initialV);

                    // A null result keeps the existing soapAction.
                    if (soapAction == null) {
                        return;
                    }
                    operation.setSoapAction(soapAction);
                }
            });

            this.add(setTransport);
        }
        this.add(removeItem);
    }
}
