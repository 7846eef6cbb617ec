package org.beltavex.manage.threadpool;

import java.util.ArrayList;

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

/**
 * Fetches the current thread count of one pool and appends it to a per-session history list kept
 * under "ThreadPoolDetailLine".
 */
public class ThreadPoolDetailInfoAction extends Action {
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws ServletException {
		HttpSession session = request.getSession();
		String backPage = (String) session.getAttribute("Util_SucBackUrl");
		// The pool name is put in the session by ThreadPoolInfoAction, so that action must run
		// before this one.
		String threadpoolname = (String) session
				.getAttribute("Threadpoolname");
		String serverType = (String) request.getSession().getAttribute(
				"ServerType");
		String server = (String) request.getSession().getAttribute("Server");
		String result = null;
		/*********************************************************
		 * To get address by ServerType and server
		 ********************************************************/
		String uri = (ServerInfo.getServerAddress(server, serverType))
				.getAddress();
		if (serverType.equals("WSRuntime")) {
			try {
				// The single argument is the pool name, sent as xsd:string.
				result = (String) CallServer.invoke(
						"getTPCurrentTreadCount", uri, TMConstants.XSD_STRING,
						new QName[] { XMLType.XSD_STRING }, new Object[] {
								threadpoolname });
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (serverType.equals("WorkflowEngine")) {
			try {
				result = (String) CallWfEngine.invoke(
						"getTPCurrentTreadCount", uri, TMConstants.XSD_STRING,
						new QName[] { XMLType.XSD_STRING }, new Object[] {
								threadpoolname });
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			return mapping.findForward("Fail");
		}
		String linePool = (String) session.getAttribute("ThreadPoolDetailLinePool");
		boolean samePool = threadpoolname == null ? linePool == null
				: threadpoolname.equals(linePool);
		// If the call failed, the last stored value is repeated, or "0" on the first request for
		// this pool. This keeps null out of the history list.
		if (result == null) {
			if (!samePool || session.getAttribute("ThreadPoolDetailInfo") == null) {
				result = "0";
			} else {
				result = (String) session.getAttribute("ThreadPoolDetailInfo");
			}

		}
		session.setAttribute("ThreadPoolDetailInfo", result);
		ArrayList args = new ArrayList();
		// The first request for a pool starts a new list, and every later request for the same
		// pool appends to the session's list, so it grows by one entry per request.
		if (!samePool || session.getAttribute("ThreadPoolDetailLine") == null)
			args.add(new String(result));
		else {
			args = (ArrayList) session.getAttribute("ThreadPoolDetailLine");
			args.add(new String(result));
		}
		session.setAttribute("ThreadPoolDetailLine", args);
		session.setAttribute("ThreadPoolDetailLinePool", threadpoolname);
		String[] argsString = (String[]) args.toArray(new String[0]);
		return mapping.findForward("Forward");
	}
}
