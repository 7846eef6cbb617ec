/*
 * Shows the four RMP cache counts of the server selected in the session. It calls getRMPCacheNum
 * on a WSRuntime or WorkflowEngine endpoint, splits the '#'-separated reply into send, send-reply,
 * receive-reply and receive counts, and puts each into a request attribute for the Forward view.
 * Unlike SoapInfoDetailAction, it keeps no session history.
 */
package org.beltavex.manage.soap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.namespace.QName;

import org.beltavex.manage.util.CallServer;
import org.beltavex.manage.util.CallWfEngine;
import org.beltavex.manage.util.ServerInfo;
import org.beltavex.soap.util.TMConstants;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class soapInfoAction extends Action{
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                               HttpServletRequest request, HttpServletResponse response) throws ServletException{
    HttpSession session = request.getSession();
    String backPage = (String) session.getAttribute("Util_SucBackUrl");
    String serverType = (String)request.getSession().getAttribute("ServerType");
	String server = (String)request.getSession().getAttribute("Server");
    CallServer callserver = new CallServer(ServerInfo.getServerAddress(server,serverType).getAddress());


	// Each count defaults to a single space, which the view receives when the call fails or the
	// reply has too few fields.
	String sendRMCacheNum = " ";
	String sendRMReplyCacheNum = " ";
	String receiveRMReplyCacheNum = " ";
	String receiveRMCacheNum =" ";
	/*********************************************************
	To get address by ServerType and server
	********************************************************/
	String uri = (ServerInfo.getServerAddress(server,serverType)).getAddress();
    if(serverType.equals("WSRuntime")){
	    try{


		    String result = (String)CallServer.invoke("getRMPCacheNum",uri,TMConstants.XSD_STRING,
		    new QName[]{}, new Object[]{});
		    // Fields are read in order, so a short reply keeps the earlier ones. For example, 3#1
		    // sets the first two counts, then throws on num[2], and leaves the last two as a
		    // space.
		    String[] num = result.split("#");
		    sendRMCacheNum = num[0];
		    sendRMReplyCacheNum = num[1];
		    receiveRMReplyCacheNum = num[2];
		    receiveRMCacheNum = num[3];
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	else if(serverType.equals("WorkflowEngine")){
		try{
			String result = (String)CallWfEngine.invoke("getRMPCacheNum",uri,TMConstants.XSD_STRING,
			new QName[]{}, new Object[]{});
			String[] num = result.split("#");
			sendRMCacheNum = num[0];
			sendRMReplyCacheNum = num[1];
			receiveRMReplyCacheNum = num[2];
			receiveRMCacheNum = num[3];
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	else{
		// Any other server type forwards to Fail with no attributes set, and that includes a
		// different letter case, because equals is case-sensitive.
		return mapping.findForward("Fail");
	}
    request.setAttribute("sendRMCacheNum",sendRMCacheNum);
	request.setAttribute("sendRMReplyCacheNum",sendRMReplyCacheNum);
	request.setAttribute("receiveRMReplyCacheNum",receiveRMReplyCacheNum);
	request.setAttribute("receiveRMCacheNum",receiveRMCacheNum);

    return mapping.findForward("Forward");
    }
}
