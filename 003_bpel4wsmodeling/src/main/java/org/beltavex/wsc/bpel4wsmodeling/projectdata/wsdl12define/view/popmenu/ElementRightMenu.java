/*
 * Builds the right-click menu for an element node. It holds a name editor, a type item that
 * appears only while the element has no inner type, and the inherited remove entry.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ElementEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;

public class ElementRightMenu extends AbstractTreeRightMenu {
    JMenuItem setName = new JMenuItem("设置name");
    JMenuItem addSetType = new JMenuItem("设置type");
    
    public ElementRightMenu(MyTreeNode myTreeNode) {
        super(myTreeNode);
        if ( myTreeNode.getWsdlLabel() instanceof ElementEx){
            final ElementEx elementEx =(ElementEx)this.myTreeNode.getWsdlLabel();
            setName.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e) {
                    String initialV = elementEx.getName();
                    String result = PropertyEditorFactory.showEditor("name: ", "设置name", initialV);
                    if ( result != null ){
                        elementEx.setName(result);
                    }
                }
             });
            this.add(setName);
            // The type item is left out once getTypeExInner() returns non-null. Its listener is
            // still registered below, but the item can be clicked only if it was added here.
            if ( elementEx.getTypeExInner() == null ){
                this.add(addSetType);
            }
            addSetType.addActionListener(new ActionListener(){

                public void actionPerformed(ActionEvent e) {
                    // Unlike the name action, nothing is written back here; the whole edit is
                    // handed to the element property editor, which receives the element itself.
                    PropertyEditorFactory.showElementPropertyEditor(elementEx);
                }
                
            });
        }
        this.add(removeItem);
    }
}
