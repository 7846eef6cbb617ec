/*
 * Adds a statistics branch to the admin navigation tree: a "statistic" node linking to the
 * workflow statistics action, with one "stat_skill" child linking to skill statistics, both titled
 * from the resource bundle.
 */
package src.org.act.webadmin.workflow.statistic;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.beltavex.webadmin.Globals;
import org.beltavex.webadmin.UiPaths;
import org.beltavex.webadmin.Utils;
import org.beltavex.webadmin.tree.SubTreeBuilder;
import org.beltavex.webadmin.tree.TreeControlNode;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.util.MessageResources;

/**
 * This class is used for building up the statistic tree.
 */
public class StatisticTreeBuilder extends SubTreeBuilder {

	@Override
	public TreeControlNode addNode(TreeControlNode parent,
			Map<String, String> params, ActionServlet servlet,
			HttpServletRequest request, MessageResources resources,
			MessageResources generalResources, HttpSession session) {	
		String title = resources.getMessage("treeNode.workflow.statistic");
		String url = Globals.ACTIONS_URL + UiPaths.MANAGE_WORKFLOW_STATISTICS;
		TreeControlNode statistic = new TreeControlNode(url, "statistic", title, true, title, "allActions", null);	
		title = resources.getMessage("treeNode.workflow.statskill");
		url = Globals.ACTIONS_URL + UiPaths.MANAGE_SKILL_STATISTICS;
		statistic.addChild(new TreeControlNode(url, "stat_skill", title, false, title, "allActions"));
		// The branch is attached to the parent through the shared utility and then returned, so
		// the caller gets the new "statistic" node and not the parent.
		Utils.addTreeNode(statistic, parent);
		return statistic;
	}

}
