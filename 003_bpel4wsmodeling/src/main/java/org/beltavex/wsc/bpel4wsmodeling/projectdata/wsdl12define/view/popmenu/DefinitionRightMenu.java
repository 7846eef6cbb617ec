/*
 * Builds the right-click menu for a definition node with three editors: its name, its
 * targetNamespace and its namespace map. Each action opens a dialog seeded with the current value.
 * It writes the result back to the captured DefinitionEx only when the dialog returns non-null.
 * When the label is not a DefinitionEx, this constructor adds no items.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.JMenuItem;
import javax.xml.namespace.QName;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.DefinitionEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;

public class DefinitionRightMenu extends AbstractTreeRightMenu {
    JMenuItem setName = new JMenuItem("设置name");
    JMenuItem setTargetNamespace = new JMenuItem("设置targetNamespace");
    JMenuItem setNamespaces = new JMenuItem("增删namespace");
    public DefinitionRightMenu(MyTreeNode myTreeNode) {
        
        super(myTreeNode);
        if ( myTreeNode.getWsdlLabel() instanceof DefinitionEx ){
            final DefinitionEx definitionEx = (DefinitionEx)myTreeNode.getWsdlLabel();
            setName.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e) {
                    // Only the local part of the current QName is offered for editing. The new
                    // value is wrapped in a one-argument QName, which has no namespace URI, so any
                    // namespace the old name carried is dropped.
                    String initialV = definitionEx.getQName().getLocalPart();
                    String result = PropertyEditorFactory.showEditor("name: ", "设置name", initialV);
                    if ( result != null ){
                        definitionEx.setQName(new QName(result));
                    }
                }
             });
            this.add(setName);
            setTargetNamespace.addActionListener(new ActionListener(){

                public void actionPerformed(ActionEvent e) {
                    String initialV = definitionEx.getTargetNamespace();
                    String result = PropertyEditorFactory.showEditor("targetNamespace: ", "设置targetNamespace", initialV);
                    if ( result != null ){
                        definitionEx.setTargetNamespace(result);
                    }
                }
                
            });
            this.add(setTargetNamespace);
            setNamespaces.addActionListener(new ActionListener(){

                public void actionPerformed(ActionEvent e) {
                    // The whole map is replaced with the one the namespaces editor returns, not
                    // merged entry by entry; a null return means the edit was cancelled.
                    Map initialV = definitionEx.getNamespaces();
                    Map namespaces = PropertyEditorFactory.showNamespacesEditor(initialV);
                    if ( namespaces != null ){
                        definitionEx.setNamespaces(namespaces);
                    }
                }
                
            });
            this.add(setNamespaces);
        }
        
    }

}
