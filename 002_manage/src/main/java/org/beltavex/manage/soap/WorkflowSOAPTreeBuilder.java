/*
 * Adds the same SOAP-information menu entry as SOAPTreeBuilder, but with the Workflow.gif icon and
 * the id Workflow_SOAPInfo. buildTree fetches the shared message resources and the session locale,
 * and addSubtree attaches one localized child to the given node. Any exception is printed and
 * swallowed.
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

public class WorkflowSOAPTreeBuilder implements SubTreeBuilder {

  public WorkflowSOAPTreeBuilder() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void buildTree(TreeControlNode treeNode, ActionServlet servlet,
                        HttpServletRequest request) {
    // get the resources for this application
    ServletContext servletContext = servlet.getServletContext();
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
    // The label key tree.SoapInfo and the path soap/SoapInfo.do match the WSRuntime entry, so both
    // entries lead to the same path. Which server the SOAP actions query comes from the session's
    // ServerType, not from the tree.
    subtree = new TreeControlNode("Workflow_SOAPInfo", "Workflow.gif", resources.getMessage(locale,
        "tree.SoapInfo"), "soap/SoapInfo.do", "content",
                                  Utils.checkTreeNodeState("Workflow_SOAPInfo", false),
                                  "Services");
    root.addChild(subtree);

  }

  private void jbInit() throws Exception {
  }

}
