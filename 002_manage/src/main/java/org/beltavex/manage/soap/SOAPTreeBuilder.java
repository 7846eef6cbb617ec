/*
 * Adds one entry to a management menu tree. buildTree gets the application's Struts message
 * resources and the user's locale, and addSubtree creates a single child node labeled with the
 * localized tree.SoapInfo text and attaches it to the node it was given. Any exception while
 * building the node is printed and swallowed, so the caller's tree simply lacks the entry.
 */
package org.beltavex.manage.soap;

import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.beltavex.manage.controls.SubTreeBuilder;
import org.beltavex.manage.controls.TreeControlNode;
import org.beltavex.manage.util.Utils;
import org.apache.struts.Globals;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.util.MessageResources;

/**
 * 产生SOAP菜单
 */

public class SOAPTreeBuilder implements SubTreeBuilder {

    public SOAPTreeBuilder() {
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 将生成好的菜单存在treeNode中
     * @param treeNode TreeControlNode
     * @param servlet ActionServlet
     * @param request HttpServletRequest
     */
    public void buildTree(TreeControlNode treeNode, ActionServlet servlet,
                          HttpServletRequest request) {
        // get the resources for this application
        ServletContext servletContext = servlet.getServletContext();
        // The message bundle is stored application-wide under the Struts messages key. If it is
        // absent, getMessage in addSubtree throws a NullPointerException, which the catch below
        // handles, so no node is added.
        MessageResources resources = (MessageResources) servletContext.
                getAttribute(Globals.MESSAGES_KEY);

        // get the locale for the current user
        HttpSession session = request.getSession();
        // The locale comes from the user's session and is passed to the message lookup unchanged,
        // even when it is null.
        java.util.Locale locale = (Locale) session.getAttribute(Globals.LOCALE_KEY);
        try {
            addSubtree(treeNode, resources, locale);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void addSubtree(TreeControlNode root, MessageResources resources, Locale locale) throws Exception{

        TreeControlNode subtree = null;
        // The id WSRuntime_SOAPInfo is passed both as the node's own name and as the key for
        // Utils.checkTreeNodeState. The node carries the path soap/SoapInfo.do.
        subtree = new TreeControlNode("WSRuntime_SOAPInfo", "XLinker.gif",
                                      resources.getMessage(locale, "tree.SoapInfo"),
                                      "soap/SoapInfo.do", "content",
                                      Utils.checkTreeNodeState(
                "WSRuntime_SOAPInfo", false), "Services");
        root.addChild(subtree);

    }

    private void jbInit() throws Exception {
    }

}
