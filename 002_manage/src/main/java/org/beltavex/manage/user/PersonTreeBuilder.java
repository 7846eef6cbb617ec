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


/**
 * Adds one personal-information node to the root of the navigation tree. The node is labelled from
 * the Struts message resources in the session's locale and links to personEdit.do with content as
 * its target.
 */
public class PersonTreeBuilder  implements TreeBuilder
{
  public void  buildTree(TreeControl treeControl,ActionServlet servlet,HttpServletRequest request){

    MessageResources resources = (MessageResources)servlet.getServletContext().getAttribute("org.apache.struts.action.MESSAGE");
    HttpSession session = request.getSession();
    Locale locale = (Locale)session.getAttribute("org.apache.struts.action.LOCALE");

    // The id Person_edit is passed both first and last, and Utils.checkTreeNodeState gets that id
    // with false as its default.
    TreeControlNode subTree = new TreeControlNode("Person_edit","Person.gif",resources.getMessage(locale,"user.treebuilder.personedit"),"personEdit.do","content",Utils.checkTreeNodeState("Person_edit",false),"Person_edit");
    treeControl.getRoot().addChild(subTree);
  }
}
