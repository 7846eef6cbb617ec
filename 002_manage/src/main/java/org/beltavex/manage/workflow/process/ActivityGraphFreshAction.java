/*
 * Struts action that reloads the activity list of the process already stored in the session under
 * WF_History_Process, without reading a request parameter or drawing a graph. It queries the
 * activity rows over a connection closed in a finally block and converts each row into an
 * ActivityInfoMeta that keeps the raw status text. The list is exposed only for this request, as
 * the WF_ActivityList request attribute. Errors fill the Util_ session attributes and return
 * Failure; otherwise the needUpdateTree field picks UpdateTree or Forward.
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

public class ActivityGraphFreshAction extends Action {

	/**
	 * Struts shares one action instance among requests, so this flag is read and cleared by
	 * whichever request reaches the check first; only setHistorySession sets it.
	 */
	private boolean needUpdateTree = false;

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws ServletException {
		String BPELFilePath = "d:/test.bpel";
		String SvgFilePath = "d:/test.svg";
		String pro = "";
		try {
			// The process ID comes from the session, so it is whatever value was last stored under
			// WF_History_Process by a setHistorySession call.
			pro = (String) request.getSession().getAttribute(
					"WF_History_Process");
			ArrayList al = new ArrayList();
			String type = (String) request.getSession().getAttribute(
					"WF_History_Type");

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
				info.setStatus((oneInfo.get(4)).toString());
				// Column 5 is the only column checked for null; columns 0 to 4 are converted with
				// toString, and a null there ends in Failure.
				if (oneInfo.get(5) != null) {
					info.setTxID((oneInfo.get(5)).toString());
				}

				al.add(info);
			}
			// Unlike the list action, this action puts the list on the request, so the list is
			// gone after this response.
			request.setAttribute("WF_ActivityList", al);
		} catch (Exception ex) {
			request.getSession().setAttribute("Util_FailBackPage", "/blank.jsp");
			String tmp = AdminResBundle.getMessage(
					"wf.process.error.actGrphList", pro);
			tmp = new StringBuffer().append(tmp).append(" ").append(
					ex.getMessage()).toString();
			request.getSession().setAttribute("Util_ErrorInfo", tmp);
			request.getSession().setAttribute("Util_ErrorDetail",
					Utils.FormatExceptionToHtml(ex));
			return mapping.findForward("Failure");
		}
		// The flag is cleared before forwarding, so the next request goes to Forward unless the
		// flag is set again.
		if (needUpdateTree) {
			needUpdateTree = false;
			request.getSession()
					.setAttribute("Util_AfterUpdateTree",
							"/workflow/process/processActivityGraph.jsp");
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
			needUpdateTree = true;
		}
	}
}
