/*
 * Builds the right-click menu for a fault node with a name editor, a message picker and the
 * inherited remove entry. The message picker lists every message of the fault's definition as a
 * string and lets the user choose one. It then maps the choice back to a MessageEx through the
 * same definition.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.FaultEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MessageEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;

public class FaultRightMenu extends AbstractTreeRightMenu {
    JMenuItem setName = new JMenuItem("设置name");
    JMenuItem setMessage = new JMenuItem("设置message");
    public FaultRightMenu(MyTreeNode myTreeNode) {
        super(myTreeNode);
        if ( this.myTreeNode.getWsdlLabel() instanceof FaultEx ) {
            final FaultEx faultEx =(FaultEx)this.myTreeNode.getWsdlLabel();
            setName.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e) {
                    String initialV = faultEx.getName();
                    String result = PropertyEditorFactory.showEditor("name: ", "设置name", initialV);
                    if ( result != null ){
                        faultEx.setName(result);
                    }
                }
             });
            this.add(setName);
            this.setMessage.addActionListener(new ActionListener(){

                public void actionPerformed(ActionEvent e) {
                    // The options are rebuilt on each click from the definition's current messages
                    // map, so messages added after the menu was built are also offered. Their
                    // order follows the map's values.
                    List options = new Vector();
                    Iterator iter = faultEx.getDefinitionEx().getMessages().values().iterator();
                    while ( iter.hasNext() ){
                        MessageEx element = (MessageEx)iter.next();
                        options.add(faultEx.getDefinitionEx().QNameToString(element.getQName()));
                    }
                    // The initial value stays null when the fault has no message yet, so no
                    // current message is passed to the editor.
                    String initialV = null;
                    if ( faultEx.getMessage() != null ){
                        initialV = faultEx.getDefinitionEx().QNameToString(faultEx.getMessage().getQName());
                    }
                    String message = PropertyEditorFactory.showEditor("message: ", "设置message", initialV,options );
                    if ( message != null ){
                        // The chosen string is turned back into a QName with StringToQName, the
                        // reverse of the QNameToString conversion used for the options, and then
                        // looked up with getMessage.
                        faultEx.setMessage(faultEx.getDefinitionEx().getMessage(faultEx.getDefinitionEx().StringToQName(message) ));
                    }
                }
                
            });
            this.add(setMessage);
        }
        this.add(this.removeItem);
    }

}
