/*
 * Lists the thread pools the view can offer. It does not ask the server; it builds a fixed
 * '#'-separated string of three pool names and hands the split array to the Forward view as the
 * threadpools request attribute.
 */
package org.beltavex.manage.threadpool;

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

public class ThreadPoolListAction extends Action{
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                               HttpServletRequest request, HttpServletResponse response) throws ServletException{
    HttpSession session = request.getSession();
    String backPage = (String) session.getAttribute("Util_SucBackUrl");
    String serverType = (String)request.getSession().getAttribute("ServerType");
	String server = (String)request.getSession().getAttribute("Server");
    CallServer callServer = new CallServer(ServerInfo.getServerAddress(server,serverType).getAddress());
    String result = "";
    try{
		// fixed list of thread pool names, '#'-separated
		result = "#ttp"+"#mtp"+"#ptp"+"#";
	}
	catch(Exception e){
		e.printStackTrace();
	}
	// Splitting #ttp#mtp#ptp# yields four elements: an empty string, then ttp, mtp and ptp.
	// String.split drops trailing empty strings but keeps the leading one.
	request.setAttribute("threadpools",result.split("#"));

    return mapping.findForward("Forward");
    }
}
