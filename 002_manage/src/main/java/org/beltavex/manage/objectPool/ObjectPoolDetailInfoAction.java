/*
 * Samples the current "in" size of one object pool on the selected server and keeps a running
 * history of samples in the session. The pool name comes from the session attribute
 * "ObjectPoolName", which ObjectPoolInfoAction sets, and the server and its type come from
 * "Server" and "ServerType". Each request appends one value to the "ObjectPoolDetailLine" list, so
 * repeated requests build a series. The latest value is also stored as "ObjectPoolDetailInfo".
 */
package org.beltavex.manage.objectPool;

import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.XMLType;

import org.beltavex.manage.util.CallServer;
import org.beltavex.manage.util.ServerInfo;
import org.beltavex.soap.util.TMConstants;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ObjectPoolDetailInfoAction extends Action {

	public ActionForward execute(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response)throws ServletException{
		HttpSession session =  request.getSession();
		String backPage = (String)session.getAttribute("Util_SucBackUrl");

		String objectpoolname = (String) session.getAttribute("ObjectPoolName");
		String serverType = (String)request.getSession().getAttribute("ServerType");
		String server = (String)request.getSession().getAttribute("Server");
		String result = null;
		String uri = ServerInfo.getServerAddress(server, serverType).getAddress();
		// Both known server types make the same getObjectPoolSize call with the pool name and
		// "in". Any other type goes straight to "Fail" without touching the session.
		if(serverType.equals("WSRuntime")){
			try{
				result = (String)CallServer.invoke("getObjectPoolSize", 
				              uri,
				              TMConstants.XSD_STRING,
				              new QName[] {XMLType.XSD_STRING,XMLType.XSD_STRING},
				              new Object[] {objectpoolname, "in"});
			}catch(Exception e){e.printStackTrace();}
		}
		else if(serverType.equals("WorkflowEngine")){
			try{
				result = (String)CallServer.invoke("getObjectPoolSize", 
				              uri,
				              TMConstants.XSD_STRING,
				              new QName[] {XMLType.XSD_STRING,XMLType.XSD_STRING},
				              new Object[] {objectpoolname, "in"});
			}catch(Exception e){e.printStackTrace();}
		}
		else{
			return mapping.findForward("Fail");
		}
		// A failed call leaves result null. The previous sample is then reused, or "0" if there is
		// none, so the history never gets a null entry. For example, a sample of "4" followed by a
		// failed call gives ["4", "4"].
		if(result==null){
			if(session.getAttribute("ObjectPoolDetailInfo") == null)
				result = "0";
			else result = (String)session.getAttribute("ObjectPoolDetailInfo");
		}
		session.setAttribute("ObjectPoolDetailInfo", result);

        ArrayList args = new ArrayList();
        String[] argsString;
        // The list is kept in the session across requests. The first request creates it, and later
        // requests append to the stored list object itself.
        if(session.getAttribute("ObjectPoolDetailLine") == null)
            args.add(new String(result));            
        else{
            args = (ArrayList)session.getAttribute("ObjectPoolDetailLine");
            args.add(new String(result));            
        } 
		session.setAttribute("ObjectPoolDetailLine", args);
        argsString = (String[]) args.toArray(new String[0]);
		return mapping.findForward("Forward");
	}
}
