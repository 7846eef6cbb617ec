/*
 * Adds the transaction branch for the workflow server to the navigation tree: a parent node with
 * two children, the transaction list page and the transaction statistics page, each opened in the
 * "content" frame. It has the same shape as the runtime builder but uses Workflow ids, the
 * Workflow.gif icon and links under workflow/transaction/. Labels are looked up in the Struts
 * message resources with the session locale.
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
 * 计算树形控制基树的组织结构,此类为WorkflowTA的事务管理
 * 事务信息节点树形控制父节点
 * 	事务列表子节点和事务统计子节点
 * 				
 */
public class WorkflowTransactionTreeBuilder implements SubTreeBuilder {

	public WorkflowTransactionTreeBuilder() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void buildTree(TreeControlNode treeNode, ActionServlet servlet,
			HttpServletRequest request){
		MessageResources resources = (MessageResources) servlet
				.getServletContext().getAttribute(
						"org.apache.struts.action.MESSAGE");		
		//Retrieve the user's locale for drawing the menu
		HttpSession session = request.getSession();
		Locale locale = (Locale) session
				.getAttribute("org.apache.struts.action.LOCALE");
		try {
			addSubtree(treeNode, resources, locale);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void addSubtree(TreeControlNode root, MessageResources resources,
			Locale locale) throws Exception {

		// The parent and list labels use the same message keys as the runtime builder, so both
		// trees show the same text for those nodes.
		TreeControlNode subtree = new TreeControlNode(
				"Workflow_TransactionInfo", "Workflow.gif", 
				resources.getMessage(locale,
						"transaction.treebuider.transactionInfoNode"),
				"treeControlAction.do?tree=Workflow_TransactionInfo&select=Workflow_TransactionInfo",
				"_self",
				Utils.checkTreeNodeState("Workflow_TransactionInfo",false),
				"Workflow_TransactionInfo");
		
		TreeControlNode transactionList = new TreeControlNode(
				"Workflow_TransactionList", "Workflow.gif", 
				resources
						.getMessage(locale,
								"transaction.treebuider.transactionListNode"),
				"workflow/transaction/transactionList.do",
				"content",
				Utils.checkTreeNodeState("Workflow_TransactionList",false),
				"Workflow_TransactionInfo");
		
		// Like the other two nodes, it passes the parent's id "Workflow_TransactionInfo" as its
		// last argument.
		TreeControlNode transactionStat = new TreeControlNode(
				"Workflow_TransactionStat", "Workflow.gif", 
				resources
						.getMessage(locale,
								"transaction.treebuider.transactionstatisticNode"),
				"workflow/transaction/transactionStatistic.do",
				"content",
				Utils.checkTreeNodeState("Workflow_TransactionStat",false),
				"Workflow_TransactionInfo");

		// Attached only after all three nodes exist, so a failure while building them leaves root
		// untouched; the list child is added before the statistics child.
		root.addChild(subtree);
		subtree.addChild(transactionList);
		subtree.addChild(transactionStat);	
	}

	private void jbInit() throws Exception {
	}
}
