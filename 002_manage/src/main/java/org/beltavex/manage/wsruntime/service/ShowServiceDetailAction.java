/*
 * Asks the server chosen in the session for a service's operations and passes them to the
 * ServiceDetail view. ServerInfo resolves the server address from the ServerType and Server
 * session attributes, and CallServer.testgetOperation fetches the reply. The reply is split on "#"
 * and then on "~" into ServiceOperation objects. Any Throwable from the lookup, the call or the
 * parsing sets Util_FailBackPage and forwards to Failure.
 */
package org.beltavex.manage.wsruntime.service;

import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.beltavex.manage.util.CallServer;
import org.beltavex.manage.util.ServerInfo;
import org.beltavex.manage.wsruntime.meta.ServiceOperation;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ShowServiceDetailAction extends Action {
	/**
	 * Constructor of the object.
	 */
	public ShowServiceDetailAction() {
		super();
	}

	/**
	 * Fetches the operations of the requested service from the selected server.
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
        // These session values are read before the try, and a missing one is passed on to
        // ServerInfo as null.
        String serverType = (String)request.getSession().getAttribute("ServerType");
        String server = (String) request.getSession().getAttribute("Server");
        
        ArrayList ops=new ArrayList();
        try {
            CallServer callServer = new CallServer(ServerInfo.getServerAddress(server, serverType).getAddress());

            String result = "";
            	result = callServer.testgetOperation(serviceName);
				// The raw reply is stored before parsing, so it is still set when a parse error
				// forwards to Failure.
				request.setAttribute("Services",result);

				String[] opso = result.split("#");   //结果以"#"为换行符，第一段跳过
				// Index 0 is skipped. For "x#op1~...#op2~..." only op1 and op2 become operations,
				// and a reply without "#" gives an empty list.
				for (int i = 1; i < opso.length; i++) {
					  String temp=new StringBuffer(opso[i]).toString();
					  // 各属性以"~"分隔
					  String[] opAttrs=temp.split("~", -1);
					  ServiceOperation so=new ServiceOperation();
					  // The limit of -1 keeps trailing empty fields, so "a~b~~~~" still yields six
					  // entries. A segment with fewer than six fields throws
					  // ArrayIndexOutOfBoundsException, which leads to Failure.
					  so.setName(opAttrs[0]);
					  so.setParameters(opAttrs[1]);
					  so.setProcessStyle(opAttrs[2]);
					  so.setFaults(opAttrs[3]);
					  so.setReturnTypeName(opAttrs[4]);
					  so.setReturnTypeNamespace(opAttrs[5]);
					  ops.add(so);
				}

				request.setAttribute("operations",ops);
        }catch( Throwable e ){
            request.getSession().setAttribute("Util_FailBackPage","/blank.jsp");          
            e.printStackTrace();
            return mapping.findForward( "Failure" );
        }
        // serviceName is set only on the success path.
        request.setAttribute("serviceName",serviceName);
        return mapping.findForward( "ServiceDetail" );

    }
}
