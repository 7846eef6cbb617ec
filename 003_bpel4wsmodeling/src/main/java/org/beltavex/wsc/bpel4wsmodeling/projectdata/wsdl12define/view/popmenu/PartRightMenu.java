/*
 * Builds the right-click menu for a tree node holding a WSDL message part, so the user can rename
 * the part or pick the element or type it refers to. Three item listeners are wired only when the
 * node's label is a PartEx, and all of them act on the captured partEx. For any other label, only
 * the remove item from the base menu is added. The element and type handlers gather candidate
 * names from the schemas in the definition's types section. Each passes those names and the
 * current value to PropertyEditorFactory.showEditor and turns a non-null answer back into a QName
 * through the definition's StringToQName.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ComplexTypeEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ElementEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ExtensibilityElementEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.PartEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SchemaEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.SimpleTypeEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;
import org.beltavex.wsc.bpel4wsmodeling.utils.ConstanceSet;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class PartRightMenu extends AbstractTreeRightMenu {
    private ResourceBundle res = ResChoose.getLanguage();
    JMenuItem setElemente = new JMenuItem(res.getString("PARTRM_SetElement"));
    JMenuItem setType = new JMenuItem(res.getString("PARTRM_SetType"));
    /**
     * Set once in the constructor when the node's label is a PartEx; the listeners read it at
     * click time and are attached only in that case.
     */
    PartEx partEx = null;

    public PartRightMenu(MyTreeNode myTreeNode) {
        super(myTreeNode);
        //设置重命名动作处理实现
        //set the action of renaming
        if (myTreeNode.getWsdlLabel() instanceof PartEx) {
            partEx = (PartEx) myTreeNode.getWsdlLabel();
            //<--添加重命名菜单item的响应动作
            this.renameItem.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The dialog returns the typed text, or null if the user cancels, and the
                    // result goes to reName as it is.
                    String newName = JOptionPane.showInputDialog(MainFrame.
                            getmainFrame(), res.getString("PARTRM_NewName"),
                            res.getString("PARTRM_Rename"),
                            JOptionPane.QUESTION_MESSAGE);
                    partEx.reName(newName);
                }
            });
            setElemente.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Element names are stored plain, without a namespace prefix, in iteration
                    // order; the same name found in two schemas appears twice.
                    List eles = new Vector();
                    // A null types section or null list surfaces here as a NullPointerException,
                    // which is caught. The names gathered so far are kept and the editor still
                    // opens, possibly with an empty list.
                    try {
                        for (Iterator it = partEx.getDefinitionEx().
                                             getTypes().getExtensibilityElements().
                                             iterator();
                                     it.hasNext(); ) {
                            // Only schema elements under types contribute element names.
                            Object extElem = it.next();
                            // Entries under types that are not SchemaEx are skipped, so they
                            // contribute no names.
                            if (!(extElem instanceof SchemaEx)) {
                                continue;
                            }
                            SchemaEx schemaEx = (SchemaEx) extElem;
                            for (Iterator itor = schemaEx.getElememts().
                                         iterator(); itor.hasNext(); ) {
                                ElementEx elem = (ElementEx) itor.next();
                                eles.add(elem.getName());
                            }
                        }
                    } catch (NullPointerException ex) {
                    }
                    // The current element QName is turned into a string by the definition, so the
                    // editor opens on the existing value.
                    String eleName = partEx.getDefinitionEx().
                            QNameToString(partEx.getElementName());
                    eleName = PropertyEditorFactory.showEditor("element: ",
                            res.getString("PARTRM_Set") + "element", eleName,
                            eles);
                    // A null result leaves the part's element unchanged; any other text is parsed
                    // back to a QName by the same definition.
                    if (eleName != null) {
                        partEx.setElementName(partEx.getDefinitionEx().
                                              StringToQName(eleName));
                    }
                }
            });
            this.add(this.setElemente);
            this.setType.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    //get all type names in the part
                    Vector typeNames = new Vector();

                    //add built in types
                    for (Iterator it = ConstanceSet.getXMLSchemaBuildinTypes().
                                 iterator(); it.hasNext(); ) {
                        // Built-in XML Schema type names from ConstanceSet come first in the list,
                        // ahead of any user-defined type.
                        String tempName = (String) it.next();
                        typeNames.add(tempName);
                    }

                    // This handler checks for a missing types section before looping. When the
                    // section is null, only the built-in names are offered.
                    if (partEx.getDefinitionEx().getTypes() != null) {
                        //add simple types and complexes type
                        for (Iterator it = partEx.getDefinitionEx().getTypes().
                                             getExtensibilityElements().iterator();
                                     it.hasNext(); ) {
                            // The cast requires every entry under types to be an
                            // ExtensibilityElementEx; only SchemaEx entries then add names.
                            ExtensibilityElementEx extElem = (
                                    ExtensibilityElementEx) it.next();
                            if (extElem instanceof SchemaEx) {
                                SchemaEx schemaEx = (SchemaEx) extElem;
                                // Each schema's prefix comes from its target namespace, and each
                                // type is offered as prefix:name. For example, a complex type
                                // Order in a namespace bound to tns is listed as "tns:Order".
                                String prefix = schemaEx.getDefinitionEx().
                                        getPrefix(schemaEx.getTargetNamespace());
                                // Per schema, simple types are added before complex types. The
                                // final order is built-ins, then each schema's simple types
                                // followed by its complex types.
                                for (Iterator itSimple = schemaEx.
                                             getSimpleTypes().iterator();
                                             itSimple.hasNext(); ) {
                                    SimpleTypeEx simpleEx = (SimpleTypeEx)
                                            itSimple.next();
                                    typeNames.add(prefix + ":" +
                                                  simpleEx.getName());
                                }
                                for (Iterator itComplex = schemaEx.
                                             getComplexTypes().iterator();
                                             itComplex.hasNext(); ) {
                                    ComplexTypeEx complexEx = (ComplexTypeEx)
                                            itComplex.next();
                                    typeNames.add(prefix + ":" +
                                                  complexEx.getName());
                                }
                            }
                        }
                    }

                    String qName = partEx.getDefinitionEx().
                                   QNameToString(partEx.getTypeName());
                    qName = PropertyEditorFactory.showEditor("type: ",
                            res.getString("PARTRM_Set") + "type", qName,
                            typeNames);

                    // A null result keeps the current type; any other text becomes the part's type
                    // QName through the definition.
                    if (qName != null) {
                        partEx.setTypeName(partEx.getDefinitionEx().
                                           StringToQName(qName));
                    }
                }
            });
            // Rename and remove follow the two setters, so the order is set element, set type,
            // rename, remove.
            this.add(this.setType);
            this.add(this.renameItem);
        }
        // Added for every node, including one whose label is not a PartEx, so the menu always has
        // at least this item.
        this.add(this.removeItem);
    }
}
