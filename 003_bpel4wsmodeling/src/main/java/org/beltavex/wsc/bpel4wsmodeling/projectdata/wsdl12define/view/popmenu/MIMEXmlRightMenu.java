/*
 * Builds the right-click menu for a MIME XML element inside a binding, with one dialog that sets
 * which message part the element refers to. At construction the code climbs to the nearest binding
 * input or output ancestor and keeps its label. Each click lists the part names of that side's
 * message and writes back a non-null choice. The logic mirrors the part handling for MIME content
 * elements.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingInputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingOutputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.InputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MIMEXml;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.OutputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.PartEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.WSDLLabel;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * MIMEXml内容的右键弹出菜单
 */
@SuppressWarnings("serial")
public class MIMEXmlRightMenu extends AbstractTreeRightMenu {

    private ResourceBundle res = ResChoose.getLanguage();
    JMenuItem setPart;

    public MIMEXmlRightMenu(MyTreeNode myTreeNode) {
        super(myTreeNode);
        setPart = new JMenuItem(res.getString("MIMEXRM_SetPart"));
        // Any other label type leaves the menu empty, because setPart is added only in this
        // branch.
        if (myTreeNode.getWsdlLabel() instanceof MIMEXml) {
            final MIMEXml c = (MIMEXml)myTreeNode.getWsdlLabel();
            MyTreeNode tmp = myTreeNode;
            // The search begins with the parent and ends at the first BindingInputEx or
            // BindingOutputEx label; the node is assumed to have such an ancestor.
            while (true) {
                tmp = (MyTreeNode)tmp.getParent();
                if (tmp.getWsdlLabel() instanceof BindingInputEx
                        || tmp.getWsdlLabel() instanceof BindingOutputEx) {
                    break;
                }
            }
            final WSDLLabel ownerElement = tmp.getWsdlLabel();

            NodeListener(ownerElement, c);
            add(setPart); 
        }
    }

    // 为setPart菜单项添加监听
    private void NodeListener(final WSDLLabel ownerElement, final MIMEXml c) {
        setPart.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                String part = c.getPart();
                List<String> others = new Vector<String>();
                if (ownerElement instanceof BindingInputEx) {
                    BindingInputEx bindingInput = (BindingInputEx)ownerElement;
                    InputEx input = bindingInput.getInputEx();
                    // For a BindingInputEx owner the parts come from the input's message; for a
                    // BindingOutputEx owner they come from the output's message.
                    for (PartEx p : (Collection<PartEx>) input.getMessage().getParts().values()) {
                        others.add(p.getName());
                    }
                } else if (ownerElement instanceof BindingOutputEx) {
                    BindingOutputEx bindingOutput = (BindingOutputEx)ownerElement;
                    OutputEx output = bindingOutput.getOutputEx();
                    for (PartEx p : (Collection<PartEx>) output.getMessage().getParts().values()) {
                        others.add(p.getName());
                    }
                }
                String newPart = PropertyEditorFactory.showEditor("part: ", res.getString("MIMEXRM_Set")+"part", part, others);
                if (newPart != null) {
                    c.setPart(newPart);
                }
            }
        });
    }
}
