package org.beltavex.manage.controls;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.beltavex.manage.RBACManager;
import org.beltavex.manage.util.Utils;

public class TreeControlAction extends Action  {

	public TreeControlAction() {
		// Any exception from jbInit is printed and swallowed, so construction always completes.
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private void jbInit() 
		throws Exception {
		
		
	}

	/**
	 * Without a "tree" parameter, builds the session's tree afresh with the tree builders that the
	 * user's RBACManager names; otherwise opens or closes that node of the session's tree and keeps
	 * its state in Utils. Then selects the "select" node and shows the tree.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		HttpSession session = request.getSession();
		TreeControl control = (TreeControl) session.getAttribute("treeControl");
		if (control == null || request.getParameter("tree") == null) {
			control = new TreeControl(new TreeControlNode("ROOT-NODE", null, "", null, null, true, "ROOT-NODE"));
			ArrayList builders = ((RBACManager) session.getAttribute("ACTRBAC")).getTreeBuilders();
			for (int i = 0; i < builders.size(); i++) {
				try {
					TreeBuilder builder = (TreeBuilder) Class.forName((String) builders.get(i)).newInstance();
					builder.buildTree(control, getServlet(), request);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			session.setAttribute("treeControl", control);
		} else {
			TreeControlNode node = control.findNode(request.getParameter("tree"));
			if (node != null) {
				node.setExpanded(!node.isExpanded());
				Utils.setTreeNodeState(node.getKey(), node.isExpanded());
			}
		}
		control.selectNode(request.getParameter("select"));
		return mapping.findForward("Tree");
	}

}
