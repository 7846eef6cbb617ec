/*
 * Shows the current and maximum sizes of one named object pool, for both its "in" and "out" sides,
 * on the server chosen in the session. The pool name comes from the "Name" request parameter and
 * is saved in the session as "ObjectPoolName" for ObjectPoolDetailInfoAction to read later. The
 * server address is resolved from the session's "Server" and "ServerType". Four remote calls fetch
 * the values, which are then passed to the "Forward" view as request attributes.
 */
package org.beltavex.manage.objectPool;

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

public class ObjectPoolInfoAction extends Action {

	public ActionForward execute(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)throws ServletException{

		
		String name = request.getParameter("Name");
		HttpSession session =  request.getSession();
		
		// The name is stored before any remote call, so the session keeps it even when the server
		// type is unknown and "Fail" is returned.
		session.setAttribute("ObjectPoolName", name);
		String backPage = (String)session.getAttribute("Util_SucBackUrl");
		String serverType = (String)request.getSession().getAttribute("ServerType");
		String server = (String)request.getSession().getAttribute("Server");
		
		// The empty strings are what the view gets for any value that was not fetched. All four
		// calls share one try block, so an exception skips the calls after it. For example, if the
		// second call throws, only ObjectPoolSize_in holds a server value and the other three stay
		// "".
		String ObjectPoolSize_in = "";
		String ObjectPoolSize_out = "";
		String ObjectPoolMaxSize_in = "";
		String ObjectPoolMaxSize_out = "";
		String uri = ServerInfo.getServerAddress(server, serverType).getAddress();
		// WSRuntime servers are reached through CallServer. Each call sends the pool name plus
		// "in" or "out" as two xsd:string arguments and expects an xsd:string back.
		if(serverType.equals("WSRuntime")){
			try{
				ObjectPoolSize_in = (String)CallServer.invoke("getObjectPoolSize", 
				              uri,
				              TMConstants.XSD_STRING,
				              new QName[] {XMLType.XSD_STRING,XMLType.XSD_STRING},
				              new Object[] {name, "in"});
				ObjectPoolSize_out = (String)CallServer.invoke("getObjectPoolSize", 
				              uri,
				              TMConstants.XSD_STRING,
				              new QName[] {XMLType.XSD_STRING,XMLType.XSD_STRING},
				              new Object[] {name, "out"});
				ObjectPoolMaxSize_in = (String)CallServer.invoke("getObjectPoolMaxSize", 
				              uri,
				              TMConstants.XSD_STRING,
				              new QName[] {XMLType.XSD_STRING,XMLType.XSD_STRING},
				              new Object[] {name, "in"});
				ObjectPoolMaxSize_out = (String)CallServer.invoke("getObjectPoolMaxSize", 
				              uri,
				              TMConstants.XSD_STRING,
				              new QName[] {XMLType.XSD_STRING,XMLType.XSD_STRING},
				              new Object[] {name, "out"});

				}catch(Exception e){e.printStackTrace();}

		}
		else if(serverType.equals("WorkflowEngine")){
			// WorkflowEngine servers get the same four operations and arguments, but through
			// CallWfEngine instead of CallServer.
			try{
				
				ObjectPoolSize_in = (String)CallWfEngine.invoke("getObjectPoolSize", 
				              uri,
				              TMConstants.XSD_STRING,
				              new QName[] {XMLType.XSD_STRING,XMLType.XSD_STRING},
				              new Object[] {name, "in"});
				ObjectPoolSize_out = (String)CallWfEngine.invoke("getObjectPoolSize", 
				              uri,
				              TMConstants.XSD_STRING,
				              new QName[] {XMLType.XSD_STRING,XMLType.XSD_STRING},
				              new Object[] {name, "out"});
				ObjectPoolMaxSize_in = (String)CallWfEngine.invoke("getObjectPoolMaxSize", 
				              uri,
				              TMConstants.XSD_STRING,
				              new QName[] {XMLType.XSD_STRING,XMLType.XSD_STRING},
				              new Object[] {name, "in"});
				ObjectPoolMaxSize_out = (String)CallWfEngine.invoke("getObjectPoolMaxSize", 
				              uri,
				              TMConstants.XSD_STRING,
				              new QName[] {XMLType.XSD_STRING,XMLType.XSD_STRING},
				              new Object[] {name, "out"});

			}catch(Exception e){e.printStackTrace();}
		}
		else{
			// For any other server type the request attributes below are never set.
			return mapping.findForward("Fail");
		}

		// These values are request-scoped, unlike the detail action's session history, so every
		// request fetches them again.
		request.setAttribute("Name", name );
		request.setAttribute("ObjectPoolSize_in", ObjectPoolSize_in);
		request.setAttribute("ObjectPoolSize_out", ObjectPoolSize_out);
		request.setAttribute("ObjectPoolMaxSize_in", ObjectPoolMaxSize_in);
		request.setAttribute("ObjectPoolMaxSize_out", ObjectPoolMaxSize_out);

		return mapping.findForward("Forward");
	}
}
