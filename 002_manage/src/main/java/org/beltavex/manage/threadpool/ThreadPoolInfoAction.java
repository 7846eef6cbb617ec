/*
 * Shows the settings and current load of one named thread pool on the server selected in the
 * session. The pool name comes from the Name request parameter and is saved in the session as
 * Threadpoolname, where ThreadPoolDetailInfoAction reads it. This action must therefore run before
 * a pool's detail history follows that pool. Five SOAP operations are called in turn, each with
 * the name as its single xsd:string argument, and each reply goes into a request attribute of the
 * same name for the Forward view.
 */
package org.beltavex.manage.threadpool;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.XMLType;

import org.beltavex.manage.util.CallServer;
import org.beltavex.manage.util.CallWfEngine;
import org.beltavex.manage.util.ServerInfo;
import org.beltavex.soap.util.TMConstants;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ThreadPoolInfoAction extends Action {
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                               HttpServletRequest request, HttpServletResponse response) throws ServletException{
        String name = request.getParameter("Name");
        HttpSession session = request.getSession();

        // The name is stored before the server type is checked, so even a request that ends in
        // Fail changes the pool that later detail requests sample. A missing parameter stores
        // null, which removes the attribute.
        session.setAttribute("Threadpoolname",name);
        String backPage = (String) session.getAttribute("Util_SucBackUrl");
        String serverType = (String)request.getSession().getAttribute("ServerType");
        String server = (String)request.getSession().getAttribute("Server");
        // Each value defaults to an empty string, which reaches the view for every call that did
        // not complete.
        String TPCurrentTreadBusy ="";
        String TPCurrentTreadCount = "";
        String TPMaxSpareThread ="";
        String TPMaxThread = "";
        String TPMinSpareThread = "";
		/*********************************************************
		To get address by ServerType and server
		********************************************************/
		String uri = (ServerInfo.getServerAddress(server,serverType)).getAddress();
        // Both branches issue the same five calls and differ only in the client: CallServer for
        // WSRuntime and CallWfEngine for WorkflowEngine.
        if(serverType.equals("WSRuntime")){
	        try{
		        // All five calls share one try block, so the first failure skips the rest. For
		        // example, if getTPMaxSpareThread throws, the busy and current counts keep their
		        // replies and the last three stay empty.
		        TPCurrentTreadBusy = (String)CallServer.invoke("getTPCurrentTreadBusy",uri,TMConstants.XSD_STRING,
					        new QName[]{XMLType.XSD_STRING}, new Object[]{name});
		        TPCurrentTreadCount = (String)CallServer.invoke("getTPCurrentTreadCount",uri,TMConstants.XSD_STRING,
					        new QName[]{XMLType.XSD_STRING}, new Object[]{name});
		        TPMaxSpareThread = (String)CallServer.invoke("getTPMaxSpareThread",uri,TMConstants.XSD_STRING,
					        new QName[]{XMLType.XSD_STRING}, new Object[]{name});
				TPMaxThread = (String)CallServer.invoke("getTPMaxThread",uri,TMConstants.XSD_STRING,
					        new QName[]{XMLType.XSD_STRING}, new Object[]{name});
		        TPMinSpareThread = (String)CallServer.invoke("getTPMinSpareThread",uri,TMConstants.XSD_STRING,
					        new QName[]{XMLType.XSD_STRING}, new Object[]{name});
	        }
	        catch(Exception e){
		        e.printStackTrace();
	        }
        }
        else if(serverType.equals("WorkflowEngine")){
	        try{
		        TPCurrentTreadBusy = (String)CallWfEngine.invoke("getTPCurrentTreadBusy",uri,TMConstants.XSD_STRING,
					        new QName[]{XMLType.XSD_STRING}, new Object[]{name});
		        TPCurrentTreadCount = (String)CallWfEngine.invoke("getTPCurrentTreadCount",uri,TMConstants.XSD_STRING,
					        new QName[]{XMLType.XSD_STRING}, new Object[]{name});
		        TPMaxSpareThread = (String)CallWfEngine.invoke("getTPMaxSpareThread",uri,TMConstants.XSD_STRING,
					        new QName[]{XMLType.XSD_STRING}, new Object[]{name});
				TPMaxThread = (String)CallWfEngine.invoke("getTPMaxThread",uri,TMConstants.XSD_STRING,
					        new QName[]{XMLType.XSD_STRING}, new Object[]{name});
		        TPMinSpareThread = (String)CallWfEngine.invoke("getTPMinSpareThread",uri,TMConstants.XSD_STRING,
					        new QName[]{XMLType.XSD_STRING}, new Object[]{name});
	        }
	        catch(Exception e){
		        e.printStackTrace();
	        }
        }
        else{
	        return mapping.findForward("Fail");
        }
	// Name is echoed back exactly as received, including null.
	request.setAttribute("Name",name);
	request.setAttribute("TPCurrentTreadBusy", TPCurrentTreadBusy);
	request.setAttribute("TPCurrentTreadCount", TPCurrentTreadCount);
	request.setAttribute("TPMaxSpareThread", TPMaxSpareThread);
	request.setAttribute("TPMaxThread", TPMaxThread);
	request.setAttribute("TPMinSpareThread", TPMinSpareThread);

        return mapping.findForward("Forward");
    }
}
