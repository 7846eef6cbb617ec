/*
 * Shows the WSDL of one service. It takes the service request parameter and the session's
 * ServerConfig and asks CallServer for the WSDL text. On success it passes the name and text to
 * the OK view; a null result forwards to failed.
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

public class getWsdlAction extends Action {



	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		
		String servername = request.getParameter("service");

		   ServerInfo current = (ServerInfo) request.getSession().getAttribute("ServerConfig");
	           CallServer cs = new CallServer(current);
		String returndata = cs.getWsdlFromServer(servername);
		
		if(returndata != null){
			String obj = normalize(returndata);
			request.setAttribute("servicename", servername);
			// The WSDL goes under the wsdd attribute, the same key GetWsddAction uses for
			// descriptor text.
			request.setAttribute("wsdd", obj);
			return mapping.findForward("OK");			
		}else {
			return mapping.findForward("failed");
		}


	}

/**
 * Returns its argument unchanged, so the text reaches the view exactly as the server sent it.
 */
private static String normalize(String s) {
	
	return s;
	
    }

}
