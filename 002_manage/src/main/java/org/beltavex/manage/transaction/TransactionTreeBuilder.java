/*
 * Adds the transaction branch for the runtime server to the navigation tree: one parent node with
 * a single child that opens the runtime transaction list. buildTree is the entry point; it gets
 * the labels' resources and locale, and addSubtree builds and attaches the nodes.
 */
package org.beltavex.manage.transaction;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.beltavex.manage.controls.SubTreeBuilder;
import org.beltavex.manage.controls.TreeControlNode;
import org.beltavex.manage.util.Utils;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.util.MessageResources;

/**
 * 计算树形控制基树的组织结构,此类为WSRuntime的事务管理
 * 事务信息	树形控制的父节点
 * 	运行时事务列表子节点
 * 				
 */
public class TransactionTreeBuilder implements SubTreeBuilder {

	public TransactionTreeBuilder() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void buildTree(TreeControlNode treeNode, ActionServlet servlet,
			HttpServletRequest request){
		// Read from the servlet context under the key where Struts keeps its default message
		// resources.
		MessageResources resources = (MessageResources) servlet
				.getServletContext().getAttribute(
						"org.apache.struts.action.MESSAGE");
		//Retrieve the user's locale for drawing the menu
		HttpSession session = request.getSession();
		Locale locale = (Locale) session
				.getAttribute("org.apache.struts.action.LOCALE");
		try {
			// A failure is printed and swallowed, so the rest of the tree still renders.
			addSubtree(treeNode, resources, locale);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void addSubtree(TreeControlNode root, MessageResources resources,
			Locale locale) throws Exception {

		// The parent's link reloads the tree through treeControlAction with tree and select both
		// set to its own id in the "_self" frame, whereas the child opens its page in the
		// "content" frame.
		TreeControlNode subtree = new TreeControlNode(
				"WSRuntime_TransactionInfo", "XLinker.gif", 
				resources.getMessage(locale,
						"transaction.treebuider.transactionInfoNode"),
				"treeControlAction.do?tree=WSRuntime_TransactionInfo&select=WSRuntime_TransactionInfo",
				"_self",
				Utils.checkTreeNodeState("WSRuntime_TransactionInfo",false),
				"WSRuntime_TransactionInfo");
		
		TreeControlNode transactionList = new TreeControlNode(
				"WSRuntime_TransactionList", "XLinker.gif", 
				resources
						.getMessage(locale,
								"transaction.treebuider.transactionListNode"),
				"wsruntime/transaction/transactionList.do",
				"content",
				Utils.checkTreeNodeState("WSRuntime_TransactionList",false),
				"WSRuntime_TransactionInfo");
		
		// Both nodes are built before anything is attached, so an exception while building them
		// leaves root unchanged.
		root.addChild(subtree);
		subtree.addChild(transactionList);
		
	}

	private void jbInit() throws Exception {
	}
}
