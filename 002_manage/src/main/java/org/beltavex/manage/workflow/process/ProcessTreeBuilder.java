/*
 * Adds a Workflow_Process branch to the navigation tree, with a fixed process-types child and
 * further children for each history value found in the session. A non-null WF_History_Type adds a
 * process list node, a non-null WF_History_Process adds activity list and activity graph nodes,
 * and a non-null WF_History_TransactionID adds a transaction node. ProcessListAction writes the
 * type and clears the process and transaction id when the type changes, so the branch grows as the
 * user drills down. Labels come from the Struts message resources in the session locale, and each
 * node's state comes from Utils.checkTreeNodeState.
 */
package org.beltavex.manage.workflow.process;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.beltavex.manage.controls.SubTreeBuilder;
import org.beltavex.manage.controls.TreeControlNode;
import org.beltavex.manage.util.Utils;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.util.MessageResources;

public class ProcessTreeBuilder implements SubTreeBuilder
{
	/**
	 * Appends the branch to treeNode. Children are added in a fixed order: types, processes,
	 * activity, activity graph, then transaction, each only when its condition holds.
	 */
	public void buildTree(TreeControlNode treeNode, ActionServlet servlet, HttpServletRequest request)
	{
	  // The message bundle and the user locale are read under the standard Struts attribute keys.
	  MessageResources resources = (MessageResources) servlet.getServletContext() 
		.getAttribute("org.apache.struts.action.MESSAGE");
	  HttpSession session = request.getSession();
	  Locale locale = (Locale)session.getAttribute("org.apache.struts.action.LOCALE");
	  
	  // The branch root targets _self, while every child node below targets the content frame.
	  TreeControlNode sub_tree = 
	  	new TreeControlNode("Workflow_Process", 
	  											 "Workflow.gif", 
	  											 resources.getMessage(locale, "wf.process.treeBuilder.process"), 
	  											 "treeControlAction.do?tree=Workflow_Process&select=Workflow_Process", 
	  											 "_self", 
	  											 Utils.checkTreeNodeState("Workflow_Process", false),
	  											 "Workflow_Process");
	  
	  TreeControlNode types = 
	  	new TreeControlNode("Workflow_Process_Types", 
	  			                "Workflow.gif", 
	  			                resources.getMessage(locale, "wf.process.treeBuilder.types"), 
	  			                "workflow/process/processTypesList.do", 
	  			                "content", 
	  			                Utils.checkTreeNodeState("Workflow_Process_Types", false),
	  			                "Workflow_Process");
	  
	  treeNode.addChild(sub_tree);
	  sub_tree.addChild(types);
	  
	  // History values left by earlier pages; each one that is non-null adds nodes below.
	  String type = (String)request.getSession().getAttribute("WF_History_Type");
	  String proID = (String)request.getSession().getAttribute("WF_History_Process");
	  String busID = (String)request.getSession().getAttribute("WF_History_Business");
	  String txID = (String)request.getSession().getAttribute("WF_History_TransactionID");
	  
	  String tmpUrl = null;
	  
	  if (type != null){
	  	// Link to the process list for the remembered type; the type is appended to the URL as it
	  	// stands.
	  	tmpUrl = "workflow/process/processList.do?Type=" + type;
	  	 TreeControlNode processes = 
	  	 	new TreeControlNode("Workflow_Process_Processes", 
	  	 										 "Workflow.gif", 
	  	 										 resources.getMessage(locale, "wf.process.title.process"), 
	  	 										 tmpUrl, 
	  	 										 "content", 
			                       Utils.checkTreeNodeState("Workflow_Process_Processes", false),
			                       "Workflow_Process");
	  
	  	 sub_tree.addChild(processes);
	  }
	  
	  // Both activity nodes depend on the remembered process id, so they appear together or not at
	  // all.
	  if (proID != null){
	  	tmpUrl = "workflow/process/activityList.do?ID=" + proID;
	  	 TreeControlNode activity = 
	  	 	new TreeControlNode("Workflow_Process_Activity", 
	  	 			                 "Workflow.gif", 
	  	 			                 resources.getMessage(locale, "wf.process.title.activity"), 
	  	 			                 tmpUrl, 
	  	 			                 "content", 
	  					             Utils.checkTreeNodeState("Workflow_Process_Activity", false),
	  					             "Workflow_Process");
	  
	  	 sub_tree.addChild(activity);
	  
	  	tmpUrl = "workflow/process/activityGraph.do?ID=" + proID;
	  	TreeControlNode activityG = 
	  		new TreeControlNode("Workflow_Process_ActivityG", 
	  											 "Workflow.gif", 
	  											 resources.getMessage(locale, "wf.process.title.activityG"), 
	  											 tmpUrl, 
	  											 "content", 
	  					             Utils.checkTreeNodeState("Workflow_Process_ActivityG", false),
	  					             "Workflow_Process");
	  
	  	sub_tree.addChild(activityG);
	  }
	  
	  if (txID != null){
	  	// The transaction id is escaped before it goes into the query string.
	  	String tmpTxID = transferUrl(txID);
	  	tmpUrl = "workflow/process/transactionInfo.do?txID=" + tmpTxID;
	  	 TreeControlNode transaction = 
	  	 	new TreeControlNode("Workflow_Process_Transaction", 
	  	 			                 "Workflow.gif", 
	  	 									 resources.getMessage(locale, "wf.process.title.transaction"), 
	  	 			                 tmpUrl, 
	  	 			                 "content", 
	  					             Utils.checkTreeNodeState("Workflow_Process_Transaction", false),
	  					             "Workflow_Process");
	  
	  	 sub_tree.addChild(transaction);
	  }
	}

  // escapes the characters of a transaction id that would break the query string
  private static String transferUrl(String s){
  	StringBuffer str = new StringBuffer();
  	int len = s != null ? s.length() : 0;
  	for(int i = 0; i < len; i++){
  		char ch = s.charAt(i);
  		switch(ch){
  			case '/': {
  				str.append("%2F");
  				break;
  			}
  			case '[': {
  				str.append("%5B");
  				break;
  			}
  			case ']': {
  				str.append("%5D");
  				break;
  			}
  			case ':': {
  				str.append("%3A");
  				break;
  			}
  			default:
  				str.append(ch);
  		}
  	}
  	return str.toString();
  }
}
