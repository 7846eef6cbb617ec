/*
 * Struts action that lists the activities of the process named by the ID request parameter,
 * translating each status into a resource-bundle message. Server details come from the session,
 * and the rows are read over a connection closed in a finally block. The resulting
 * ActivityInfoMeta list is kept in the session as WF_ActivityList so later pages can read it.
 * setHistorySession then compares the ID with the stored process; when it has changed, the request
 * is marked so the response goes to UpdateTree, with processActivity.jsp as the page to show
 * afterwards. Errors go to Failure with the Util_ attributes set.
 */
package org.beltavex.manage.workflow.process;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.beltavex.manage.util.AdminResBundle;
import org.beltavex.manage.util.ConnectionDB;
import org.beltavex.manage.util.ServerInfo;
import org.beltavex.manage.util.ServerInfoMeta;
import org.beltavex.manage.util.Utils;
import org.beltavex.manage.workflow.WorkflowException;
import org.beltavex.manage.workflow.db.ActivityInfo;
import org.beltavex.manage.workflow.meta.ActivityInfoMeta;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ActivityListAction extends Action {

	private boolean needUpdateTree = false;

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws ServletException {
		String pro = "";
		try {
			ArrayList al = new ArrayList();
			String type = (String) request.getSession().getAttribute(
					"WF_History_Type");
			pro = request.getParameter("ID");
			String serverType = (String) request.getSession().getAttribute(
					"ServerType");
			String server = (String) request.getSession().getAttribute("Server");
			ServerInfoMeta serverMeta=ServerInfo.getServerAddress(server,serverType);
			Connection connection = new ConnectionDB().getConnection(serverMeta.getDBaddress(), serverMeta.getDBUser(), serverMeta.getDBPWD());
			Vector processes;
			try {
				processes = ActivityInfo.queryActivityInfo(connection, pro);
			} finally {
				connection.close();
			}
			if (processes == null) {
				throw new WorkflowException(AdminResBundle.getMessage(
						"util.error.nullRes", "Activity Process ID"));
			}
			for (int i = 0; i < processes.size(); i++) {
				Vector oneInfo = (Vector) processes.get(i);
				ActivityInfoMeta info = new ActivityInfoMeta();
				info.setName((oneInfo.get(0)).toString());
				info.setBeginTime((oneInfo.get(2)).toString());
				info.setEndTime((oneInfo.get(3)).toString());
				info.setType((oneInfo.get(1)).toString());
				// Unlike the graph actions, this action stores the status already localized, so
				// the list holds display text rather than the raw column 4 value.
				info.setStatus(makeStatusString(oneInfo));
				if (oneInfo.get(5) != null) {
					info.setTxID((oneInfo.get(5)).toString());
				}
				al.add(info);
			}
			// The list is stored before setHistorySession, so it stays in the session even when
			// the history update then throws and the action returns Failure.
			request.getSession().setAttribute("WF_ActivityList", al);
			setHistorySession(request, pro, type);
		} catch (Exception ex) {
			request.getSession().setAttribute("Util_FailBackPage", "/blank.jsp");
			String tmp = AdminResBundle.getMessage(
					"wf.process.error.actList", pro);
			tmp = new StringBuffer().append(tmp).append(" ").append(
					ex.getMessage()).toString();
			request.getSession().setAttribute("Util_ErrorInfo", tmp);
			request.getSession().setAttribute("Util_ErrorDetail",
					Utils.FormatExceptionToHtml(ex));
			return mapping.findForward("Failure");
		}
		// The decision is carried by a per-request attribute rather than the needUpdateTree field,
		// so the result of one request does not leak into another through the shared action
		// instance.
		if (request.getAttribute("WF_NeedUpdateTree") != null) {
			request.getSession()
					.setAttribute("Util_AfterUpdateTree",
							"/workflow/process/processActivity.jsp");
			return mapping.findForward("UpdateTree");
		}

		return mapping.findForward("Forward");
	}

	private void setHistorySession(HttpServletRequest request, String ID,
			String type) throws Exception {
		String hisID = (String) request.getSession().getAttribute(
				"WF_History_Process");
		if (hisID == null || !hisID.equals(ID)) {
			request.getSession().setAttribute("WF_History_Process", ID);
			request.getSession().setAttribute("WF_History_TransactionID", null);
			request.setAttribute("WF_NeedUpdateTree", Boolean.TRUE);
		}
	}

	/**
	 * Matches column 4 case-insensitively against six known values in order and returns the
	 * matching message. For example, "Running" gives the wf.process.table.status.running text,
	 * while an unknown value such as "suspended" gives a single space. A null column 4 throws
	 * NullPointerException, which execute turns into Failure.
	 */
	private String makeStatusString(Vector oneInfo) {
		String status = oneInfo.elementAt(4).toString();
		if (status.equalsIgnoreCase("created"))
			return AdminResBundle.getMessage(
					"wf.process.table.status.created");
		if (status.equalsIgnoreCase("enabled"))
			return AdminResBundle.getMessage(
					"wf.process.table.status.enabled");
		if (status.equalsIgnoreCase("disabled"))
			return AdminResBundle.getMessage(
					"wf.process.table.status.disabled");
		if (status.equalsIgnoreCase("completed"))
			return AdminResBundle.getMessage(
					"wf.process.table.status.completed");
		if (status.equalsIgnoreCase("running"))
			return AdminResBundle.getMessage(
					"wf.process.table.status.running");
		if (status.equalsIgnoreCase("activate"))
			return AdminResBundle.getMessage(
					"wf.process.table.status.activate");
		return " ";

	}
}
