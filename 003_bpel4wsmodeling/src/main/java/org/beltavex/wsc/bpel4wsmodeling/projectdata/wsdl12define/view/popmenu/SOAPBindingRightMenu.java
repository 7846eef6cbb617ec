/*
 * Builds the right-click menu for a SOAP binding node, with items to set its style and transport,
 * plus remove. Both handlers read the current value from the captured binding, open an editor on
 * it, and write back any non-null result. Style is picked from a fixed list, while transport is
 * typed freely.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SOAPBinding;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class SOAPBindingRightMenu extends AbstractTreeRightMenu {
    private ResourceBundle res = ResChoose.getLanguage();
    JMenuItem setStyle = new JMenuItem(res.getString("SOAPBIRM_SetStyle"));
    JMenuItem setTransport = new JMenuItem(res.getString("SOAPBIRM_SetTransport"));

    public SOAPBindingRightMenu(MyTreeNode myTreeNode) {
        super(myTreeNode);

        if (myTreeNode.getWsdlLabel() instanceof SOAPBinding) {
            final SOAPBinding binding = (SOAPBinding) myTreeNode.getWsdlLabel();
            setStyle.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    String style = binding.getStyle();
                    // The only choices offered are rpc and document, in that order, and the
                    // binding's current style is passed as the starting value.
                    List temp = new Vector();
                    temp.add("rpc");
                    temp.add("document");
                    style = PropertyEditorFactory.showEditor("style: ",
                            res.getString("SOAPBIRM_Set") + "style", style, temp);
                    if (style != null) {
                        binding.setStyle(style);
                    }
                }
            });
            this.add(this.setStyle);
            setTransport.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    String transport = binding.getTransport();
                    // This call passes no choice list, so the transport is entered as free text
                    // starting from the current value.
                    transport = PropertyEditorFactory.showEditor("transport: ",
                            res.getString("SOAPBIRM_Set") +
                            "transport", transport);
                    if (transport != null) {
                        binding.setTransport(transport);
                    }
                }
            });
            this.add(this.setTransport);
        }
        // Added even when the label is not a SOAPBinding, so the menu always holds at least the
        // remove item.
        this.add(this.removeItem);
    }
}
