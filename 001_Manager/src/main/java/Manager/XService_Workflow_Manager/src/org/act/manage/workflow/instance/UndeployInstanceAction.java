/*
 * Struts action that asks the workflow engine to undeploy at the node named by the request. It
 * looks up the node's server and applies the same hierarchy-consistency gate as the listing
 * actions, without any locking. It then copies the hierarchy text into the session and calls the
 * engine's undeploy service with the node name and a null path.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.workflow.instance;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import Manager.XService_Workflow_Manager.src.org.act.manage.workflow.engine.CallWfEngine;
import Manager.XService_Workflow_Manager.src.org.act.manage.workflow.engine.ServerInfo;
import Manager.XService_Workflow_Manager.src.org.act.manage.workflow.util.AdminResBundle;
import Manager.XService_Workflow_Manager.src.org.act.manage.workflow.util.Utils;

/**
 * Undeploys at one node through the workflow engine.
 * 
 */
public class UndeployInstanceAction extends Action {
	private boolean needUpdateTree;
	/**
	 * Unsynchronized three-state gate kept on the action instance and shared by the requests it
	 * serves.
	 */
	private int has_inconsistent_hierarchy;// 0 - not init, 1 - found, -1 -not found
	
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {

		CallWfEngine engineService = CallWfEngine.getInstance();
		String nodeName = Utils.getEngineNodeName(request);
		ServerInfo server = null;
		try{
			server = (ServerInfo)engineService.getServer(nodeName);
		} catch (Exception e){
			return mapping.findForward("failure");
		}

		String path = null;
		String param = request.getParameter(Constants.ACTION_COLLAPSE_NODE);
		if(has_inconsistent_hierarchy == 1)
		{
			JGroups2GraphEvol JGS2G = JGroups2GraphEvol.getInstance(); 
			if(JGS2G.thereAreInconsistentHierarchied())
				return mapping.findForward("failure_JGroups2Dif");
		}
		param = request.getParameter(Constants.ACTION_FIX_WRONG_HIERARCHY);
		// With the wrong parameter present, the check is skipped and the state becomes 1. The
		// undeploy still runs on this request, but later requests re-check and can be blocked.
		if(has_inconsistent_hierarchy == 0 && param == null)//has not been checked
		{
			JGroups2GraphEvol JGS2G = JGroups2GraphEvol.getInstance();
			if(JGS2G.thereAreInconsistentHierarchied())
			{
				has_inconsistent_hierarchy = 1;//found inconsistent hierarchy
				return mapping.findForward("failure_JGroups2Dif");
			}
			else
				has_inconsistent_hierarchy = -1;//not found inconsistent hierarchy
		}
		if(param != null)
			has_inconsistent_hierarchy = 1;//found inconsistent hierarchy
   		String hierarchy_info = (String)request.getSession().getServletContext().getAttribute(Constants.HIERARCHY_JGS2G);
   		// Missing hierarchy text stops the request before the engine is called, so nothing is
   		// undeployed.
   		if(hierarchy_info == null)
   			return mapping.findForward("failure");
   		request.getSession().setAttribute(Constants.HIERARCHY_JGS2G, hierarchy_info);

		Object[] obj = new Object[2];
		obj[0] = nodeName;
		// path is still null here.
		obj[1] = path;
		try {
			// The reply is ignored; only a thrown exception counts as a failure.
			engineService.call(Constants.ENGINE_UNDEPLOY_SERVICE, obj);
		} catch (Exception e) {
			// The failure page shows the requested node name.
			request.setAttribute("nodeName", nodeName);
			return mapping.findForward("undeploy_failure");
		}
		return mapping.findForward("undeploy");
	}
}
