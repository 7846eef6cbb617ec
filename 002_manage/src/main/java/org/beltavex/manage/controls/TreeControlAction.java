package org.beltavex.manage.controls;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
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
	 * Opens or closes the node named by the "tree" parameter of the session's tree, keeps its
	 * state in Utils, selects the "select" node and shows the tree again.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		TreeControl control = (TreeControl) request.getSession().getAttribute("treeControl");
		if (control != null) {
			TreeControlNode node = control.findNode(request.getParameter("tree"));
			if (node != null) {
				node.setExpanded(!node.isExpanded());
				Utils.setTreeNodeState(node.getKey(), node.isExpanded());
			}
			control.selectNode(request.getParameter("select"));
		}
		return mapping.findForward("Tree");
	}

}
