/*
 * Records one sample of the remote RMP cache count on each request. It calls getRMPCacheNum on the
 * server chosen in the session, keeps the fourth '#'-separated field, and appends it to a session
 * history under SoapInfoLine, with the latest value under SoapInfo.
 */
package org.beltavex.manage.soap;

import java.util.ArrayList;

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

public class SoapInfoDetailAction extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws ServletException {
		HttpSession session = request.getSession();
		String backPage = (String) session.getAttribute("Util_SucBackUrl");
		String serverType = (String) request.getSession().getAttribute(
				"ServerType");
		String server = (String) request.getSession().getAttribute("Server");
		String result = null;
		/*********************************************************
		 * To get address by ServerType and server
		 ********************************************************/
		String uri = (ServerInfo.getServerAddress(server, serverType))
				.getAddress();
		// ServerType must already be in the session. Only WSRuntime and WorkflowEngine are
		// queried, and any other value forwards to Fail without touching the history.
		if (serverType.equals("WSRuntime")) {
			try {
				String RMPNum = (String) CallServer.invoke("getRMPCacheNum",uri,
						TMConstants.XSD_STRING, new QName[] {}, new Object[] {});
				String[] num = RMPNum.split("#");
				// A reply of 5#2#7#9 gives 9, the same field that soapInfoAction shows as
				// receiveRMCacheNum. A reply with fewer than four fields throws, is caught, and
				// leaves result null.
				result = num[3];

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (serverType.equals("WorkflowEngine")) {
			try {
				String RMPNum = (String) CallWfEngine.invoke("getRMPCacheNum",uri,
						TMConstants.XSD_STRING, new QName[] {}, new Object[] {});
				String[] num = RMPNum.split("#");
				result = num[3];

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			return mapping.findForward("Fail");
		}
		// A failed call repeats the last value, or 0 on first use. For example, a successful first
		// request stores 4 and the list [4], and a failed second request reuses 4, giving [4, 4].
		if (result == null) {
			if (session.getAttribute("SoapInfo") == null) {
				result = "0";
			} else {
				result = (String) session.getAttribute("SoapInfo");
			}

		}
		session.setAttribute("SoapInfo", result);
		ArrayList args = new ArrayList();
		// The list lives in the session and is never trimmed here, so it grows by one entry per
		// request for the whole session.
		if (session.getAttribute("SoapInfoLine") == null)
			args.add(new String(result));
		else {
			args = (ArrayList) session.getAttribute("SoapInfoLine");
			args.add(new String(result));

		}
		session.setAttribute("SoapInfoLine", args);
		String[] argsString = (String[]) args.toArray(new String[0]);
		return mapping.findForward("Forward");
	}
}
