/*
 * Lists the services on the server chosen for this session. It reads the ServerInfo stored in the
 * session under ServerConfig, asks CallServer for the service list, and hands the returned text to
 * the OK view in the servicelist request attribute.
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

public class ListServicesAction extends Action {



	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
	   ServerInfo s = (ServerInfo)request.getSession().getAttribute("ServerConfig");
	   // With no server chosen in this session there is nothing to query, so it forwards to failed
	   // before any remote call.
	   if(s==null){
		   return mapping.findForward("failed");		   
	   }else{
	   CallServer cs = new CallServer(s);
	   String servicelist = cs.getServicesFromServer();
	   // A null list from CallServer is also treated as a failed call.
	   if(servicelist!=null){
		   request.setAttribute("servicelist", servicelist);
		   return mapping.findForward("OK");		   
	   }else{
		   return mapping.findForward("failed");		   
	   }   
	   }
	}

}
