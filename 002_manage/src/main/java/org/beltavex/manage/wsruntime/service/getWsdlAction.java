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

public class getWsdlAction extends Action {
	/**
	 * Constructor of the object.
	 */
	public getWsdlAction() {  
		super();
	}
	
	

	/**
	 * Fetches the WSDL of the requested service from the selected server.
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
        // Failures in the session lookups, address lookup or CallServer construction record
        // /blank.jsp as the fail-back page and forward to Failure.
        try {
            String serverType = (String)request.getSession().getAttribute("ServerType");
            String server = (String) request.getSession().getAttribute("Server");
            CallServer callServer = new CallServer(ServerInfo.getServerAddress(server, serverType).getAddress());

            String result = "";
            // A failing remote call is only logged. The page still gets "ServiceWSDL" with an
            // empty wsdl string.
            try {
            	result = callServer.testgetWsdl(serviceName);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }

            request.setAttribute("wsdl",result);

        }catch( Throwable e ){
            request.getSession().setAttribute("Util_FailBackPage","/blank.jsp");          
            e.printStackTrace();
            return mapping.findForward( "Failure" );
        }
        // Set only on the success path. It is null when the "service" parameter is absent.
        request.setAttribute("serviceName",serviceName);
        return mapping.findForward( "ServiceWSDL" );

    }

	// 将换行替换为<br>，空格替换为&nbsp;
	private static String normalize (String s) {
	    StringBuffer str = new StringBuffer();

	    // A null input yields "".
	    int len = (s != null) ? s.length() : 0;
	    for (int i = 0; i < len; i++) {
	      char ch = s.charAt(i);
	      // Only '\n' and ' ' are rewritten. Every other character, '\r' included, is copied as
	      // is. For example, "a b\n" becomes "a&nbsp;b<br>".
	      switch (ch) {
	      case '\n':
	        str.append("<br>");
	        break;
	      case ' ':
	        str.append("&nbsp;");
	        break;
	      default:
	        str.append(ch);
	      }
	    }

	    return (str.toString());

	  }
}
