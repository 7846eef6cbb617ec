/*
 * Supplies the list of object pool names to the "Forward" view. The names come from a fixed
 * '#'-separated string rather than from the server, although the server address is still resolved
 * from the session.
 */
package org.beltavex.manage.objectPool;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.beltavex.manage.util.CallServer;
import org.beltavex.manage.util.ServerInfo;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ObjectPoolListAction extends Action {

	public ActionForward execute(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)throws ServletException{
		HttpSession session =  request.getSession();
		String backPage = (String)session.getAttribute("Util_SucBackUrl");
		String serverType = (String)request.getSession().getAttribute("ServerType");
		String server = (String)request.getSession().getAttribute("Server");
		CallServer callserver = new CallServer(ServerInfo.getServerAddress(server, serverType).getAddress());
		String result = "";
		try{
			result = "#transport#message#serviceobject#";
		}catch(Exception e){e.printStackTrace();}

		// String.split drops trailing empty strings but keeps a leading one.
		// "#transport#message#serviceobject#" therefore yields four elements: "", "transport",
		// "message", "serviceobject". The view receives the empty first entry as well.
		request.setAttribute("objectpools", result.split("#"));

		return mapping.findForward("Forward");
	}
}
