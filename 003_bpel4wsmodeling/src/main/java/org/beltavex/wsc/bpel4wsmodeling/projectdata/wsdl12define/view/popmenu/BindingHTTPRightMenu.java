/*
 * Builds the right-click popup for a tree node holding a BindingEx, offering rename, port-type
 * selection, adding binding operations and adding an HTTPBinding extensibility element. The node
 * is read through the inherited myTreeNode field, and when its label is a BindingEx every listener
 * closes over that one binding. The binding's definition creates each element and operation, which
 * is then attached to the binding. The popup order is extensibility submenu, set type, add
 * operation, rename, then the remove item that is always present.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingOperationEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.HTTPBinding;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.PortTypeEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.PaneHolder;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class BindingHTTPRightMenu extends AbstractTreeRightMenu{
    private ResourceBundle res=ResChoose.getLanguage();
    JMenuItem setType=new JMenuItem(res.getString("BHTTPRM_SetType"));
    JMenuItem addOperation=new JMenuItem(res.getString("BHTTPRM_AOperation"));
    JMenu addExtensibilityElement=new JMenu(res.getString("BHTTPRM_AExtensibilityElement"));
    JMenuItem addHTTPBinding=new JMenuItem(res.getString("BHTTPRM_AHTTPBinding"));



    private void jbInit() throws Exception{
        addExtensibilityElement.add(addHTTPBinding);
    }
    public BindingHTTPRightMenu(MyTreeNode treeNode){
        super(treeNode);
        if (myTreeNode.getWsdlLabel() instanceof BindingEx){
            final BindingEx bindingEx=(BindingEx)myTreeNode.getWsdlLabel();
            // Wires the inherited rename item; the dialog is parented on the shared PaneHolder
            // instance and the text typed into it is handed straight to reName.
            renameItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String newname = JOptionPane.showInputDialog(PaneHolder.getInstance(),
                                         res.getString("BHTTPRM_Newname"),
                                         res.getString("BHTTPRM_Rename"),
                                         JOptionPane.QUESTION_MESSAGE);
                bindingEx.reName(newname);

            }
        });

        this.add(addExtensibilityElement);
        addHTTPBinding.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
               HTTPBinding sop= bindingEx.getDefinitionEx().createHTTPBinding();
               bindingEx.addExtensibilityElement(sop);
            }
        });

        addOperation.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
               // The result of createBindingOperation is cast to BindingOperationEx, so the
               // definition must return that subtype or a ClassCastException is thrown on click.
               BindingOperationEx bindingOperation=(BindingOperationEx)bindingEx.getDefinitionEx().createBindingOperation();
               bindingEx.addBindingOperation(bindingOperation);
            }
        });

           setType.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                // Stays null when no port type is set yet, so the editor opens without a current
                // value.
                String currentType=null;
                if (bindingEx.getPortType() != null)
                    currentType = bindingEx.getDefinitionEx().QNameToString(bindingEx.getPortType().
                            getQName());

                // The choices are rebuilt from the definition's port-type map on each click, so
                // newly added port types show up; they hold plain getName values, while the
                // current value is formatted by QNameToString.
                List menuV = new Vector();
                for (PortTypeEx pt:(Collection<PortTypeEx>)bindingEx.getDefinitionEx().getPortTypes().values()){
                    menuV.add(pt.getName());
                }
                String name = PropertyEditorFactory.showEditor("type: ",
                        "设置type", currentType,menuV);
                // The chosen string is converted back with StringToQName and resolved through the
                // definition's getPortType; a null return from the editor leaves the port type
                // unchanged.
                if (name != null) {
                     bindingEx.setPortType(bindingEx.getDefinitionEx().getPortType(bindingEx.
                            getDefinitionEx().StringToQName(name)));

                }
            }

           });
           this.add(setType);
           this.add(addOperation);

           this.add(renameItem);
        }
        this.add(removeItem);
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
