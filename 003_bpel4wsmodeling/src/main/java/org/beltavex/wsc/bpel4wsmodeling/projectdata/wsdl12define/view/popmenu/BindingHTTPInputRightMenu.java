/*
 * Builds the popup for a tree node whose label is a BindingInputEx. It offers a rename item and a
 * submenu of five extensibility elements. Each element is created through the input's DefinitionEx
 * and appended to that input. The menu texts are literal strings rather than bundle lookups. For
 * any other label type only the inherited delete item is shown.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingInputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.HTTPUrlEncoded;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.HTTPUrlReplacement;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MIMEContent;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MIMEMultipartRelated;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MIMEXml;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;

/**
 * 
 * <p>
 * Title: BindingHTTPInput按钮菜单
 * </p>
 * 
 * <p>
 * Description: BindingHTTPInput按钮菜单
 * 
 * </p>
 * 
 */

public class BindingHTTPInputRightMenu extends AbstractTreeRightMenu {

    /**
     * Submenu that jbInit fills with the five element items below.
     */
    JMenu addExtensibilityElement = new JMenu("添加ExtensibilityElement");

    JMenuItem addHTTPUrlEncoded = new JMenuItem("添加http:urlEncoded");

    JMenuItem addHTTPUrlReplacement = new JMenuItem("添加http:urlReplacement");

    JMenuItem addMIMEContent = new JMenuItem("添加mime:content");

    JMenuItem addMIMEMultipartRelated = new JMenuItem(
            "添加mime:multipartRelated");

    JMenuItem addMIMEXml = new JMenuItem("添加mime:mimeXml");

    JMenuItem setName = new JMenuItem("设置name");

    private void jbInit() throws Exception {

        addExtensibilityElement.add(addHTTPUrlEncoded);
        addExtensibilityElement.add(addHTTPUrlReplacement);
        addExtensibilityElement.add(addMIMEContent);
        addExtensibilityElement.add(addMIMEMultipartRelated);
        addExtensibilityElement.add(addMIMEXml);

    }

    /**
     * 构造BindingHTTPInputRightMenu对象，并用选择该类的树结点初始化树结点myTreeNode。
     * 
     * @param myTreeNode
     *            当前需要处理的树结点
     */
    public BindingHTTPInputRightMenu(final MyTreeNode myTreeNode) {
        super(myTreeNode);

        // The rename and extension items are wired and added only when the node really holds a
        // BindingInputEx.
        if (myTreeNode.getWsdlLabel() instanceof BindingInputEx) {
            final BindingInputEx bindingInputEx = (BindingInputEx) myTreeNode
                    .getWsdlLabel(); // 当前的Label

            setName.addActionListener(new ActionListener() {
                // Read once at construction, so the editor starts from the name the input had when
                // this menu was built.
                String initialV = bindingInputEx.getName();

                public void actionPerformed(ActionEvent e) {
                    String newName = PropertyEditorFactory.showEditor("name: ",
                            "设置name", initialV);

                    // A null result is taken as a cancel. Unlike the fault menu, renaming here
                    // sets only the name and links no other object.
                    if (newName != null) {

                        bindingInputEx.setName(newName);

                    }
                }
            });
            add(setName);

            add(addExtensibilityElement);
            // Listeners are attached after the submenu is added; this works because the click that
            // fires them comes later.
            addHTTPUrlReplacement.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {

                    // Each extension listener creates its element via the input's DefinitionEx and
                    // then attaches it to this input.
                    HTTPUrlReplacement httpUrlReplacement = bindingInputEx
                            .getDefinitionEx().createHTTPUrlReplacement();

                    bindingInputEx.addExtensibilityElement(httpUrlReplacement);

                }

            });

            addHTTPUrlEncoded.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {

                    HTTPUrlEncoded httpUrlEncoded = bindingInputEx
                            .getDefinitionEx().createHTTPUrlEncoded();

                    bindingInputEx.addExtensibilityElement(httpUrlEncoded);

                }

            });

            addMIMEContent.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {

                    MIMEContent mimeContent = bindingInputEx.getDefinitionEx()
                            .createMIMEContent();

                    bindingInputEx.addExtensibilityElement(mimeContent);

                }

            });

            addMIMEMultipartRelated.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {

                    MIMEMultipartRelated mimeMultipartRelated = bindingInputEx
                            .getDefinitionEx().createMIMEMultipartRelated();

                    bindingInputEx.addExtensibilityElement(mimeMultipartRelated);

                }

            });

            addMIMEXml.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {

                    MIMEXml mimeContent = bindingInputEx.getDefinitionEx()
                            .createMIMEXml();

                    bindingInputEx.addExtensibilityElement(mimeContent);

                }

            });
        }

        // Appended on every path, so delete is always the last item.
        add(removeItem);
        // Printed exceptions from jbInit do not stop construction, but the submenu would then stay
        // empty.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
