/*
 * Builds the right-click menu for a complex type node. When the node's label is a ComplexTypeEx,
 * the menu gets a name editor and a combiner submenu of three radio items, which add an all,
 * sequence or choice combiner to the type. The inherited remove entry is added last in every case.
 * jbInit runs at the end of the constructor and only then puts the radio items into the submenu.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ComplexTypeEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.WSDLLabel;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;

public class ComplexTypeRightMenu extends AbstractTreeRightMenu {
    JPanel contentPane = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JMenuItem setName = new JMenuItem("设置name");
    JMenu addCombiner = new JMenu("添加组合器");
    JRadioButtonMenuItem jRadioButtonMenuItem1 = new JRadioButtonMenuItem("all");
    JRadioButtonMenuItem jRadioButtonMenuItem2 = new JRadioButtonMenuItem("sequence");
    JRadioButtonMenuItem jRadioButtonMenuItem3 = new JRadioButtonMenuItem("choice");
    JRadioButton jRadioButton1 = new JRadioButton();
    /**
     * Fills the combiner submenu and lays out contentPane. It runs even when the node is not a
     * ComplexTypeEx, and in that case the filled submenu is never added to the menu.
     */
    private void jbInit() throws Exception {
        addCombiner.add(jRadioButtonMenuItem1);
        addCombiner.add(jRadioButtonMenuItem2);
        addCombiner.add(jRadioButtonMenuItem3);
        contentPane.setLayout(borderLayout1);
        contentPane.add(jRadioButton1, BorderLayout.NORTH);
    }

    public ComplexTypeRightMenu(MyTreeNode myTreeNode) {
        super(myTreeNode);
        // The name item and the combiner submenu are added only when the label is a ComplexTypeEx;
        // otherwise the constructor adds just the remove entry.
        if ( this.myTreeNode.getWsdlLabel() instanceof ComplexTypeEx ){
            final ComplexTypeEx complexTypeEx = (ComplexTypeEx)this.myTreeNode.getWsdlLabel();
            setName.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e) {
                    String initialV = complexTypeEx.getName();
                    String result = PropertyEditorFactory.showEditor("name: ", "设置name", initialV);
                    // A null result from the editor is treated as a cancelled edit and leaves the
                    // name unchanged.
                    if ( result != null ){
                        complexTypeEx.setName(result);
                    }
                }
             });
            this.add(setName);
            this.add(addCombiner);
            jRadioButtonMenuItem1.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e) {
                    // Unlike the name action, the combiner actions read the node's label again on
                    // each click instead of using the captured complexTypeEx, and they do nothing
                    // if it is no longer a ComplexTypeEx. The string each one passes names the
                    // combiner kind, so clicking the sequence item calls addCombiner("sequence").
                    WSDLLabel label = ComplexTypeRightMenu.this.myTreeNode.getWsdlLabel();
                    if ( label instanceof ComplexTypeEx ){
                        ComplexTypeEx complexTypeEx = (ComplexTypeEx)label;
                        complexTypeEx.addCombiner("all");
                    }
                }
            });
            jRadioButtonMenuItem2.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e) {
                    WSDLLabel label = ComplexTypeRightMenu.this.myTreeNode.getWsdlLabel();
                    if ( label instanceof ComplexTypeEx ){
                        ComplexTypeEx complexTypeEx = (ComplexTypeEx)label;
                        complexTypeEx.addCombiner("sequence");
                    }
                }
            });
            jRadioButtonMenuItem3.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e) {
                    WSDLLabel label = ComplexTypeRightMenu.this.myTreeNode.getWsdlLabel();
                    if ( label instanceof ComplexTypeEx ){
                        ComplexTypeEx complexTypeEx = (ComplexTypeEx)label;
                        complexTypeEx.addCombiner("choice");
                    }
                }
            });
            
        }
        this.add(removeItem);
        // Exceptions from jbInit are printed and not rethrown, so the menu is still built if
        // jbInit fails.
        try {
            jbInit();
        }
        catch (Exception e1) {
            e1.printStackTrace();
        }
    }

}
