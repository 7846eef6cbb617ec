/*
 * Struts action that draws the activity graph of one workflow process. It takes the process ID
 * from the ID request parameter and the server name and type from the session, reads the activity
 * rows over a database connection, turns each row into an ActivityInfoMeta and hands the list to
 * GenerateSvg. The resulting file name and size go into the session. setHistorySession runs only
 * after the graph succeeds and, through a request attribute, decides whether the response goes to
 * UpdateTree or Forward; any exception instead fills the Util_ error attributes and returns
 * Failure.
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

public class ActivityGraphAction extends Action {

	/**
	 * Not read by execute. setHistorySession records the need for a tree update in a request
	 * attribute, because this action instance is shared by all requests.
	 */
	private boolean needUpdateTree = false;

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws ServletException {
		String BPELFilePath = "d:/test.bpel";
		String SvgFilePath = "d:/test.svg";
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
			// The connection is opened only after the server lookup, and the finally block closes
			// it whether or not the query throws; if getConnection itself throws there is nothing
			// to close and the catch below handles it.
			Connection connection = new ConnectionDB().getConnection(serverMeta.getDBaddress(), serverMeta.getDBUser(), serverMeta.getDBPWD());
			Vector processes;
			try {
				processes = ActivityInfo.queryActivityInfo(connection, pro);
			} finally {
				connection.close();
			}
			// A null result becomes a WorkflowException so it takes the same Failure path as any
			// other error.
			if (processes == null) {
				throw new WorkflowException(AdminResBundle.getMessage(
						"util.error.nullRes", "Activity Process ID"));
			}
			for (int i = 0; i < processes.size(); i++) {
				// Row columns are read by position: 0 name, 1 type, 2 begin time, 3 end time, 4
				// status, 5 transaction ID. Only column 5 is checked for null; a null in columns 0
				// to 4 throws NullPointerException and ends in Failure.
				Vector oneInfo = (Vector) processes.get(i);
				ActivityInfoMeta info = new ActivityInfoMeta();
				info.setName((oneInfo.get(0)).toString());
				info.setBeginTime((oneInfo.get(2)).toString());
				info.setEndTime((oneInfo.get(3)).toString());
				info.setType((oneInfo.get(1)).toString());
				info.setStatus((oneInfo.get(4)).toString());
				if (oneInfo.get(5) != null) {
					info.setTxID((oneInfo.get(5)).toString());
				}
				al.add(info);
			}
			GenerateSvg gs = new GenerateSvg();
			String fileName = gs.GenerateProSvg(ServerInfo.getServerAddress(server,
					serverType).getAddress(), type, al);
			request.getSession().setAttribute("WF_Activity_Graph", fileName);
			// Height and width are read from the same GenerateSvg instance after GenerateProSvg
			// returns, and they are stored as strings.
			request.getSession().setAttribute("GHeight", String.valueOf(gs.getGHeight()));
			request.getSession().setAttribute("GWidth", String.valueOf(gs.getGWidth()));
			setHistorySession(request, pro, type);
		} catch (Exception ex) {
			request.getSession().setAttribute("Util_FailBackPage", "/blank.jsp");
			String tmp = AdminResBundle.getMessage(
					"wf.process.error.actGrphList", pro);
			// For example, a bundle message "X" and an exception message "timeout" give "X
			// timeout"; a null exception message is appended as the text null.
			tmp = new StringBuffer().append(tmp).append(" ").append(
					ex.getMessage()).toString();
			request.getSession().setAttribute("Util_ErrorInfo", tmp);
			request.getSession().setAttribute("Util_ErrorDetail",
					Utils.FormatExceptionToHtml(ex));
			return mapping.findForward("Failure");
		}
		if (request.getAttribute("WF_NeedUpdateTree") != null) {
			request.getSession()
					.setAttribute("Util_AfterUpdateTree",
							"/workflow/process/processActivityGraph.jsp");
			return mapping.findForward("UpdateTree");
		}
		return mapping.findForward("Forward");
	}

	/**
	 * When no process is stored, or a different one is, this records ID, clears the stored
	 * transaction ID and sets the WF_NeedUpdateTree request attribute. The type argument is not read.
	 */
	private void setHistorySession(HttpServletRequest request, String ID,
			String type) throws Exception {
		String hisID = (String) request.getSession().getAttribute(
				"WF_History_Process");
		// When a process is already stored, a null ID still differs from it, so null is stored and
		// a tree update is also requested.
		if (hisID == null || !hisID.equals(ID)) {
			request.getSession().setAttribute("WF_History_Process", ID);
			request.getSession().setAttribute("WF_History_TransactionID", null);
			request.setAttribute("WF_NeedUpdateTree", Boolean.TRUE);
		}
	}
}
