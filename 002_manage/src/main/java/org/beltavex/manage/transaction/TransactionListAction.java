/*
 * Lists the workflow engine's decider ids for the server picked in the session and always forwards
 * to "Forward", even when the remote call fails.
 */
package org.beltavex.manage.transaction;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.namespace.QName;

import org.beltavex.manage.util.CallWfEngine;
import org.beltavex.manage.util.ServerInfo;
import org.beltavex.soap.util.TMConstants;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class TransactionListAction extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws ServletException {
		
		HttpSession session = request.getSession();
		
		String backPage = (String) session.getAttribute(
				"Util_SucBackUrl");
		
		String serverType=(String)request.getSession().getAttribute("ServerType");
		String server=(String)request.getSession().getAttribute("Server");
		String uri=ServerInfo.getServerAddress(server, serverType).getAddress();		
		
		String result="";
		try {
			result=(String) CallWfEngine.invoke("getDeciderList",uri,TMConstants.XSD_STRING,new QName[]{},new Object[]{});
			// The leading '#' makes index 0 an empty string, so ids start at index 1: "a#b"
			// becomes ["", "a", "b"], and a successful empty reply becomes "#", which splits to an
			// empty array.
			result="#"+result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If the call threw, result is still "" and the attribute becomes [""], a single empty
		// element.
		request.setAttribute("TXList", result.split("#"));
		return mapping.findForward("Forward");
	}
}
