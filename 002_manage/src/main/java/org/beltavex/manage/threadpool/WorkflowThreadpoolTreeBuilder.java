/*
 * Adds the thread-pool menu entry for the workflow side of the tree. It takes the same steps as
 * ThreadpoolTreeBuilder, reading the message resources and session locale in buildTree and
 * attaching one localized node in addSubtree, but uses the Workflow.gif icon and the id
 * Workflow_ThreadpoolInfo. Exceptions are printed and swallowed, leaving the given node unchanged.
 */
package org.beltavex.manage.threadpool;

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
 * 产生线程池管理菜单
 */

public class WorkflowThreadpoolTreeBuilder implements SubTreeBuilder {

    public WorkflowThreadpoolTreeBuilder() {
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
        // A missing message bundle makes the lookup in addSubtree throw a NullPointerException,
        // which the catch below handles.
        MessageResources resources = (MessageResources) servletContext.
                getAttribute(Globals.MESSAGES_KEY);

        // get the locale for the current user
        HttpSession session = request.getSession();
        java.util.Locale locale = (Locale) session.getAttribute(Globals.LOCALE_KEY);
        try {
            addSubtree(treeNode, resources, locale);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void addSubtree(TreeControlNode root, MessageResources resources,
                              Locale locale) throws Exception{

        TreeControlNode subtree = null;
        // Only the icon and the id differ from the WSRuntime entry; the label key and the path
        // threadpool/ThreadPoolList.do are shared. Which server the later thread-pool actions
        // query comes from the session's ServerType, not from which entry was clicked.
        subtree = new TreeControlNode("Workflow_ThreadpoolInfo", "Workflow.gif",
                                      resources.getMessage(locale,
                "tree.ThreadPoolInfo"),
                                      "threadpool/ThreadPoolList.do", "content",
                                      Utils.checkTreeNodeState(
                "Workflow_ThreadpoolInfo", false), "Services");
        root.addChild(subtree);

    }

    private void jbInit() throws Exception {
    }

}
