/*
 * Shows the deployment descriptor of one service. It reads the service name from the service
 * request parameter and the server settings stored in the session under ServerConfig, then asks
 * CallServer for the descriptor text. When text comes back, the name and text go to request scope
 * for the OK view; a null result forwards to failed.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.wsruntime.service;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import Manager.XService_Workflow_Manager.src.org.act.manage.wsruntime.util.CallServer;
import Manager.XService_Workflow_Manager.src.org.act.manage.wsruntime.util.ServerInfo;

public class GetWsddAction extends Action {



	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		
		String servername = request.getParameter("service");

		   // Assumes an earlier step stored a ServerInfo under ServerConfig; this action does not
		   // check whether it is there.
		   ServerInfo current = (ServerInfo) request.getSession().getAttribute("ServerConfig");
	           CallServer cs = new CallServer(current);
		String returndata = cs.getWsddFromServer(servername);
		
		if(returndata != null){
			request.setAttribute("servicename", servername);
			request.setAttribute("wsdd", returndata);
			return mapping.findForward("OK");			
		}else {
			return mapping.findForward("failed");
		}


	}

}
