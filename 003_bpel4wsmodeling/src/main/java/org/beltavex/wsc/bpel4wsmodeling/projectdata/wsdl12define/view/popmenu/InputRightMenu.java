/*
 * Builds the right-click menu for an operation input node, with one dialog for the input's name
 * and one for the message it refers to, then the inherited removeItem. The message dialog is
 * offered every message of the owning definition as text. The chosen text is turned back into a
 * qualified name and resolved against the same definition. Both listeners share the InputEx
 * captured at construction.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.InputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MessageEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * input类型的树节点的右键菜单
 * 
 */
@SuppressWarnings("serial")
public class InputRightMenu extends AbstractTreeRightMenu {
    private ResourceBundle res = ResChoose.getLanguage();
    JMenuItem setName;
    JMenuItem setMessage;

    public InputRightMenu(MyTreeNode myTreeNode) {
        super(myTreeNode);
        setName = new JMenuItem(res.getString("INRM_SetName"));
        setMessage = new JMenuItem(res.getString("INRM_SetMessage"));
        if (this.myTreeNode.getWsdlLabel() instanceof InputEx) {
            
            final InputEx inputEx = (InputEx)this.myTreeNode.getWsdlLabel();

            // setName
            setName.addActionListener(new ActionListener(){
                @Override
                public void actionPerformed(ActionEvent e) {
                    String opName = inputEx.getName();
                    String newOpName = PropertyEditorFactory.showEditor("name: ", res.getString("INRM_Set") + "name", opName);
                    if (newOpName != null) {
                        inputEx.setName(newOpName);
                    }
                }
            });
            
            add(setName);
            
            // setMessage
            setMessage.addActionListener(new ActionListener(){
                @Override
                public void actionPerformed(ActionEvent e) {
                    // The candidate list is rebuilt on every click, so messages added to the
                    // definition after the menu was built still appear; a definition holding three
                    // messages offers the editor three strings.
                    List<String> others = new Vector<String>();
                    for(MessageEx m: (Collection<MessageEx>) inputEx.getDefinitionEx().getMessages().values()) {
                        others.add(inputEx.getDefinitionEx().QNameToString(m.getQName()));
                    }
                    
                    // Stays null when the input has no message yet, and that null is handed to the
                    // editor as the starting value.
                    String messageName = null;
                    if (inputEx.getMessage()!=null) {
                        messageName = inputEx.getDefinitionEx().QNameToString(inputEx.getMessage().getQName());
                    }
                    String newMessageName = PropertyEditorFactory.showEditor("message: ", res.getString("INRM_Set") + "message", messageName, others);
                    if (newMessageName != null) {
                        // StringToQName must reverse QNameToString for the lookup to find the
                        // message picked from the list. Whatever getMessage returns for that name
                        // is what setMessage receives.
                        inputEx.setMessage(inputEx.getDefinitionEx().getMessage(inputEx.getDefinitionEx().StringToQName(newMessageName)));
                    }
                    
                }
            });
            
            add(setMessage);           
         
        }
        add(removeItem);

    }

}
