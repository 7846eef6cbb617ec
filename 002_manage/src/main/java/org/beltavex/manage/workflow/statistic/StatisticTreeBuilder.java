/*
 * Adds a Workflow_Statistic branch under the given tree node with two children. They open
 * typeStatisticSearch.do and processStatisticSearch.do in the "content" frame, while the parent
 * links back to the tree control in "_self". Labels come from the Struts message resources stored
 * in the servlet context, using the locale stored in the session.
 */
package org.beltavex.manage.workflow.statistic;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.beltavex.manage.controls.SubTreeBuilder;
import org.beltavex.manage.controls.TreeControlNode;
import org.beltavex.manage.util.Utils;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.util.MessageResources;

public class StatisticTreeBuilder implements SubTreeBuilder
{
    public StatisticTreeBuilder()
    {
    }

    public void buildTree(TreeControlNode treeNode, ActionServlet servlet, HttpServletRequest request)
    {
    	// Uses the application's default Struts message bundle and the session's Struts locale
    	// key, so the labels follow the language chosen for this session.
    	MessageResources resources = (MessageResources) servlet.getServletContext().getAttribute("org.apache.struts.action.MESSAGE");
    	HttpSession session = request.getSession();
    	Locale locale = (Locale)session.getAttribute("org.apache.struts.action.LOCALE");
        // Each node's initial state comes from Utils.checkTreeNodeState, with false passed for its
        // own ID.
        TreeControlNode subTree = new TreeControlNode("Workflow_Statistic","Workflow.gif", resources.getMessage(locale,"wf.statistic.treeBuilder.statistic"), "treeControlAction.do?tree=Workflow_Statistic&select=Workflow_Statistic", "_self", Utils.checkTreeNodeState("Workflow_Statistic", false), "Workflow_Statistic");
        TreeControlNode types = new TreeControlNode("Workflow_Statistic_Types","Workflow.gif", resources.getMessage(locale,"wf.statistic.treeBuilder.types"),"workflow/statistic/typeStatisticSearch.do","content", Utils.checkTreeNodeState("Workflow_Statistic_Types", false),"Workflow_Statistic"); 
        TreeControlNode process = new TreeControlNode("Workflow_Statistic_Process","Workflow.gif", resources.getMessage(locale,"wf.statistic.treeBuilder.process"),"workflow/statistic/processStatisticSearch.do","content", Utils.checkTreeNodeState("Workflow_Statistic_Process", false), "Workflow_Statistic"); 
        // The parent is attached to the given node and both children to the parent, giving a
        // two-level branch.
        treeNode.addChild(subTree);
        subTree.addChild(types);
        subTree.addChild(process);
    }
}
