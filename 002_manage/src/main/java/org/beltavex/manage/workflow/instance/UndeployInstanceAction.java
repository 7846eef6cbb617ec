/*
 * Asks the engine named by the session's Server and ServerType to undeploy the process type named
 * by Type. It stores a fixed English message for the outcome in the session under Undeploy.
 * Exceptions from the undeploy call are printed and swallowed. Only earlier steps, such as
 * resolving the server address, or a null reply reach the Failure forward.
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
 * 删除流程定义所对应的资源文件.
 * 
 */
public class UndeployInstanceAction extends Action {

	/**
	 * Never cleared, so each successful request goes through UpdateTree before
	 * UndepoySuccess.
	 */
	private boolean needUpdateTree = true;

	/**
	 * 删除流程定义所对应的资源文件.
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
			try {
				result = callServer.UnDeployInstance(type);

			} catch (java.lang.Exception e1) {
				// The reply then stays empty and is reported as error.
				e1.printStackTrace();
			}

			// Replies are matched case-insensitively: fail and success get their own messages, and
			// anything else, including an empty reply, becomes error. A null reply throws
			// NullPointerException here.
			if (result.equalsIgnoreCase("fail")) {
				result = "Can't delete the file, please wait a second to del";
			} else if (result.equalsIgnoreCase("success"))
				result = "Success delete the file";
			else
				result = "error";
			// Stored in the session rather than on the request, so the message outlasts this
			// request.
			request.getSession().setAttribute("Undeploy", result);
		} catch (Exception e) {
			request.getSession().setAttribute("Util_FailBackPage",
					"/blank.jsp");
			String tmp = AdminResBundle.getMessage("xl.deploy.unDeploy");
			tmp = tmp + " " + e.getMessage();
			request.getSession().setAttribute("Util_ErrorInfo", tmp);
			request.getSession().setAttribute("Util_ErrorDetail",
					Utils.FormatExceptionToHtml(e));
			return mapping.findForward("Failure");
		}

		// undeploySuccess.jsp is named as the page to show after the tree refresh.
		if (needUpdateTree) {
			request.getSession().setAttribute("Util_AfterUpdateTree",
					"/workflow/instance/undeploySuccess.jsp");
			return mapping.findForward("UpdateTree");
		}
		return mapping.findForward("UndepoySuccess");

	}
}
