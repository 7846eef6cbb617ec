/*
 * Fetches the text returned by the engine's getWFWsdd call for the process type named by the Type
 * request parameter, from the engine named by the session's Server and ServerType. It puts that
 * text and the type on the request for the Instances forward. Any failure stores an error message,
 * the formatted exception and /blank.jsp in the session and returns Failure.
 */
package org.beltavex.manage.workflow.instance;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.beltavex.manage.util.AdminResBundle;
import org.beltavex.manage.util.CallWfEngine;
import org.beltavex.manage.util.ServerInfo;
import org.beltavex.manage.util.Utils;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 查询工作流引擎部署的配置文件.
 * 
 */
public class ShowWFWsddAction extends Action {

	private boolean needUpdateTree = false;

	/**
	 * 查询工作流引擎部署的配置文件.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws ServletException {

		String type = "";
		try {
			type = request.getParameter("Type");
			String serverType = (String) request.getSession().getAttribute(
					"ServerType");
			String server = (String) request.getSession()
					.getAttribute("Server");
			CallWfEngine callServer = new CallWfEngine(ServerInfo
					.getServerAddress(server, serverType).getAddress());

			String result = "";
			// Engine errors are printed here and passed on to the outer catch, which sends
			// the page to the Failure forward, as do failures before this call, such as resolving
			// the server address.
			try {
				result = callServer.getWFWsdd(type);

			} catch (java.lang.Exception e1) {
				e1.printStackTrace();
				throw e1;
			}

			// Kept on the request only, so the text lasts for this forward and is not stored in
			// the session.
			request.setAttribute("WFWsdd", result);
			request.setAttribute("Type", type);
		} catch (Exception e) {
			request.getSession().setAttribute("Util_FailBackPage",
					"/blank.jsp");
			// The error text is the xl.deploy.unDeploy resource message plus the exception's
			// message, which shows as null when the exception has none.
			String tmp = AdminResBundle.getMessage("xl.deploy.unDeploy");
			tmp = tmp + " " + e.getMessage();
			request.getSession().setAttribute("Util_ErrorInfo", tmp);
			request.getSession().setAttribute("Util_ErrorDetail",
					Utils.FormatExceptionToHtml(e));
			return mapping.findForward("Failure");
		}
		// When the flag is set, the tree is refreshed first and undeploySuccess.jsp is shown after
		// it. The flag is cleared, so this happens once.
		if (needUpdateTree) {
			needUpdateTree = false;
			request.getSession().setAttribute("Util_AfterUpdateTree",
					"/workflow/instance/undeploySuccess.jsp");
			return mapping.findForward("UpdateTree");
		}
		return mapping.findForward("Instances");

	}
}
