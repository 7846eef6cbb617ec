/*
 * Adds one logout node to the root of the navigation tree. The node is labelled from the Struts
 * message resources in the session's locale and links to logout.do with content as its target.
 */
package org.beltavex.manage.user;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.beltavex.manage.controls.TreeBuilder;
import org.beltavex.manage.controls.TreeControl;
import org.beltavex.manage.controls.TreeControlNode;
import org.beltavex.manage.util.Utils;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.util.MessageResources;


public class LogoutTreeBuilder  implements TreeBuilder
{
  public void  buildTree(TreeControl treeControl,ActionServlet servlet,HttpServletRequest request){

    MessageResources resources = (MessageResources)servlet.getServletContext().getAttribute("org.apache.struts.action.MESSAGE");
    HttpSession session = request.getSession();
    Locale locale = (Locale)session.getAttribute("org.apache.struts.action.LOCALE");

    // The id Person_logout is passed both first and last, and Utils.checkTreeNodeState gets that
    // id with false as its default.
    TreeControlNode subTree = new TreeControlNode("Person_logout","Person.gif",resources.getMessage(locale,"user.treebuilder.logout"),"logout.do","content",Utils.checkTreeNodeState("Person_logout",false),"Person_logout");
    treeControl.getRoot().addChild(subTree);
  }
}
