package org.beltavex.manage.user;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.beltavex.manage.controls.TreeBuilder;
import org.beltavex.manage.controls.TreeControl;
import org.beltavex.manage.controls.TreeControlNode;
import org.beltavex.manage.util.Utils;
import org.apache.struts.Globals;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.util.MessageResources;

/**
 * Adds the user management section to the navigation tree: one "User" node under the root and
 * three children, for adding users, listing users and the server configuration page. Labels come
 * from the Struts message resources for the session locale. Each node's open state comes from
 * Utils.checkTreeNodeState, called with the node id and false.
 */
public class UserTreeBuilder implements TreeBuilder
{
	public void buildTree(TreeControl treeControl, ActionServlet servlet,
			HttpServletRequest request)
	{
		MessageResources resources = (MessageResources) servlet
				.getServletContext().getAttribute(Globals.MESSAGES_KEY);
		HttpSession session = request.getSession();
		Locale locale = (Locale) session.getAttribute(Globals.LOCALE_KEY);
		// The parent node targets "_self" and reloads the tree with this node selected. The child
		// links below target "content".
		TreeControlNode userNode = new TreeControlNode(
				"User",
				"User.gif",
				resources
						.getMessage(locale, "user.treebuilder.usermanagement"),
				"treeControlAction.do?tree=User&select=User", "_self", Utils
						.checkTreeNodeState("User", false), "User");
		treeControl.getRoot().addChild(userNode);

		TreeControlNode subTree = new TreeControlNode("User_add", "User.gif",
				resources.getMessage(locale, "user.treebuilder.useradd"),
				"user/configEdit.do",
				"content", Utils
						.checkTreeNodeState("User_add", false), "User_add");
		userNode.addChild(subTree);

		subTree = new TreeControlNode("User_list", "User.gif", resources
				.getMessage(locale, "user.treebuilder.list"),
				"user/userList.do", "content", Utils
						.checkTreeNodeState("User_list", false), "User_list");
		userNode.addChild(subTree);
		
		// This node's label uses the util.error.more message key, not a user.treebuilder key.
		subTree = new TreeControlNode("Server_add", "User.gif", resources
				.getMessage(locale, "util.error.more"),
				"user/serverConfigEdit.do", "content", Utils
						.checkTreeNodeState("Server_add", false), "Server_add");
		userNode.addChild(subTree);
	}
}
