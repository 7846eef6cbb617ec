package org.beltavex.manage.wsruntime.service;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.beltavex.manage.util.CallServer;
import org.beltavex.manage.util.ServerInfo;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class GetWsddAction extends Action {
	/**
	 * Constructor of the object.
	 */
	public GetWsddAction() {
		super();
	}

	/**
	 * Fetches the WSDD of the requested service from the selected server.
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

        //获取service名称，根据其在服务器端对其进行操作
        String serviceName = request.getParameter("service");
        // The outer catch covers the session lookups, the address lookup and building CallServer.
        // Any Throwable there records /blank.jsp as the fail-back page and forwards to Failure.
        try {
            String serverType = (String)request.getSession().getAttribute("ServerType");
            String server = (String) request.getSession().getAttribute("Server");
            CallServer callServer = new CallServer(ServerInfo.getServerAddress(server, serverType).getAddress());

            String result = "";
            // A failing remote call is only logged here. The page still gets "ServiceWSDD" with an
            // empty wsdd string rather than Failure.
            try {
            	result = callServer.testgetWsdd(serviceName);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }

            request.setAttribute("wsdd",result);

        }catch( Throwable e ){
            request.getSession().setAttribute("Util_FailBackPage","/blank.jsp");          
            e.printStackTrace();
            return mapping.findForward( "Failure" );
        }
        // Set only on the success path. It is null when the request has no "service" parameter.
        request.setAttribute("serviceName",serviceName);
        return mapping.findForward( "ServiceWSDD" );

    }
}
