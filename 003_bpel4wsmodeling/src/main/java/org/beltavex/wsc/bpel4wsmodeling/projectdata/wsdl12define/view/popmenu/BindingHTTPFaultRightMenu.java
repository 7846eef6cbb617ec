/*
 * Builds the popup for a tree node whose label is a BindingFaultEx. It offers a rename item and a
 * submenu of five extensibility elements. Each element is created through the fault's DefinitionEx
 * and then appended to that fault. When the node's label is any other type, the menu holds only
 * the inherited delete item. Renaming also looks up the fault of the same name in the parent
 * binding operation's operation and links it to this binding fault.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingFaultEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingOperationEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.FaultEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.HTTPUrlEncoded;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.HTTPUrlReplacement;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MIMEContent;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MIMEMultipartRelated;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MIMEXml;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * 
 * <p>
 * Title: BindingHTTPFault按钮菜单
 * </p>
 * 
 * <p>
 * Description: BindingHTTPFault按钮菜单
 * 
 * </p>
 * 
 */

public class BindingHTTPFaultRightMenu extends AbstractTreeRightMenu {
    /**
     * Kept as this class's own bundle because the one in AbstractTreeRightMenu is private.
     */
    private ResourceBundle res = ResChoose.getLanguage();


    JMenu addExtensibilityElement = new JMenu(res.getString("BHTTPFRM_AddEx")); // 添加ExtensibilityElement

    JMenuItem addHTTPUrlEncoded = new JMenuItem(res.getString("BHTTPFRM_AddHUrlEncode")); // 添加http:urlEncoded

    JMenuItem addHTTPUrlReplacement = new JMenuItem(res.getString("BHTTPFRM_AddHurlRep")); // 添加http:urlReplacement

    JMenuItem addMIMEContent = new JMenuItem(res.getString("BHTTPFRM_AddMimeContent")); // 添加mime:content

    JMenuItem addMIMEMultipartRelated = new JMenuItem(res.getString("BHTTPFRM_AddMimeMultipartRelated")); // 添加mime:multipartRelated

    JMenuItem addMIMEXml = new JMenuItem(res.getString("BHTTPFRM_AddMimeXml")); // 添加mime:mimeXml

    JMenuItem setName = new JMenuItem(res.getString("BHTTPFRM_SetName")); // 设置name

    private void jbInit() throws Exception {

        addExtensibilityElement.add(addHTTPUrlEncoded);
        addExtensibilityElement.add(addHTTPUrlReplacement);
        addExtensibilityElement.add(addMIMEContent);
        addExtensibilityElement.add(addMIMEMultipartRelated);
        addExtensibilityElement.add(addMIMEXml);

    }

    /**
     * 构造BindingHTTPFaultRightMenu对象，并用选择该类的树结点初始化树结点myTreeNode。
     * 
     * @param myTreeNode
     *            当前需要处理的树结点
     */
    public BindingHTTPFaultRightMenu(final MyTreeNode myTreeNode) {
        super(myTreeNode);

        // All items except delete depend on the label being a BindingFaultEx, so they are wired
        // and added only in that case.
        if (myTreeNode.getWsdlLabel() instanceof BindingFaultEx) {
            final BindingFaultEx bindingFaultEx = (BindingFaultEx) myTreeNode
                    .getWsdlLabel(); // 当前的Label

            // The parent node is expected to carry a BindingOperationEx; it is read once here and
            // reused by the rename listener.
            final BindingOperationEx bindingOperationEx = (BindingOperationEx) ((MyTreeNode) myTreeNode
                    .getParent()).getWsdlLabel(); // 从上一级节点中获取Label

            setName.addActionListener(new ActionListener() {
                // Captured once when the menu is built, so the editor opens with the name the
                // fault had at that moment.
                String initialV = bindingFaultEx.getName();

                public void actionPerformed(ActionEvent e) {
                    // A null result is treated as a cancel and leaves both name and link
                    // untouched.
                    String newName = PropertyEditorFactory.showEditor(
                            BindingFaultEx.ATT_NAME + ": ",
                            "设置" + BindingFaultEx.ATT_NAME, initialV);

                    if (newName != null) {

                        // The name is set first and then used as the key into the operation's
                        // faults. For example, entering "notFound" links this binding fault to the
                        // operation's fault named "notFound".
                        bindingFaultEx.setName(newName);

                        // 用newName获取FaultEx
                        bindingFaultEx
                                .setFaultEx((FaultEx) bindingOperationEx
                                        .getOperation().getFault(newName));

                    }
                }
            });
            // Menu order is rename, then the extension submenu, and delete is appended after the
            // if block.
            add(setName);
            add(addExtensibilityElement);

            addHTTPUrlReplacement.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {

                    // Each extension listener follows the same two steps: create the element via
                    // the fault's DefinitionEx, then attach it to the fault.
                    HTTPUrlReplacement httpUrlReplacement = bindingFaultEx
                            .getDefinitionEx().createHTTPUrlReplacement();

                    bindingFaultEx.addExtensibilityElement(httpUrlReplacement);

                }

            });

            addHTTPUrlEncoded.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {

                    HTTPUrlEncoded httpUrlEncoded = bindingFaultEx
                            .getDefinitionEx().createHTTPUrlEncoded();

                    bindingFaultEx.addExtensibilityElement(httpUrlEncoded);

                }

            });

            addMIMEContent.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {

                    MIMEContent mimeContent = bindingFaultEx.getDefinitionEx()
                            .createMIMEContent();

                    bindingFaultEx.addExtensibilityElement(mimeContent);

                }

            });

            addMIMEMultipartRelated.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {

                    MIMEMultipartRelated mimeMultipartRelated = bindingFaultEx
                            .getDefinitionEx().createMIMEMultipartRelated();

                    bindingFaultEx.addExtensibilityElement(mimeMultipartRelated);

                }

            });

            addMIMEXml.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {

                    MIMEXml mimeContent = bindingFaultEx.getDefinitionEx()
                            .createMIMEXml();

                    bindingFaultEx.addExtensibilityElement(mimeContent);

                }

            });
        }

        // Added on every path, so even a node with an unexpected label can still be deleted.
        add(removeItem);
        // jbInit fills the submenu after it has been added to the menu; any exception it throws is
        // only printed, so construction still finishes.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
