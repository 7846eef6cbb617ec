package org.beltavex.manage.wsruntime.service;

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

public class ListServicesAction extends Action {
	/**
	 * Constructor of the object.
	 */
	public ListServicesAction() {
		super();
	}

	/**
	 * Lists the services deployed on the selected server.
	 * 
	 * @param request
	 *            the request send by the client to the server
	 * @param response
	 *            the response send by the server to the client
	 * @throws ServletException
	 *             if an error occurred
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
            throws ServletException {

        HttpSession session =request.getSession();
        // 获取成功返回地址
        String backPage = (String)session.getAttribute("Util_SucBackUrl");

        String serverType = (String)request.getSession().getAttribute("ServerType");
        String server = (String) request.getSession().getAttribute("Server");
        // This lookup has no try block, so an exception from it leaves execute without a forward.
        CallServer callServer = new CallServer(ServerInfo.getServerAddress(server, serverType).getAddress());

        // If the remote call fails, result stays "". "".split("#") gives one empty element, so the
        // page sees one blank entry, not an empty list.
        String result = "";
        try {
			result = callServer.testListServices();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 服务名以"#"分隔
        String[] opo = result.split("#");
        
		request.setAttribute("Services",opo);
	    return mapping.findForward( "Services" );
    }

}
