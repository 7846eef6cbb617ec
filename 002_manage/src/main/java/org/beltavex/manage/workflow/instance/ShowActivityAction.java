/*
 * Lists the activities of one workflow instance for paged display. execute reads InstanceID and
 * PageNum, builds a CallWfEngine client for the engine named by the session's Server and
 * ServerType, splits the engine's backtick-separated reply into ActivityInfoMeta objects and
 * stores them, with paging values, in the session. setHistorySession then compares the instance
 * with the one remembered in the session. On a change it marks the request, so execute forwards to
 * UpdateTree instead of Instances. Any exception on the way stores the formatted exception and
 * /blank.jsp in the session and returns Failure.
 */
package org.beltavex.manage.workflow.instance;

import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.beltavex.manage.util.AdminResBundle;
import org.beltavex.manage.util.CallWfEngine;
import org.beltavex.manage.util.ServerInfo;
import org.beltavex.manage.util.Utils;
import org.beltavex.manage.workflow.meta.ActivityInfoMeta;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 查询流程对应的活动对象的相关信息.
 * 
 */

public class ShowActivityAction extends Action {

	/**
	 * Not read. setHistorySession marks the request with the WF_NeedUpdateTree attribute when the
	 * instance differs from the one shown last, so the tree is refreshed once per change of instance.
	 */
	private boolean needUpdateTree = false;

	public ShowActivityAction() {
	}

	/**
	 * 查询流程对应的活动对象的相关信息.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws ServletException {
		String instanceID = "";

		try {
			ArrayList al = new ArrayList();
			instanceID = request.getParameter("InstanceID");
			String pageNum = request.getParameter("PageNum");
			int page = 1;
			// An absent or empty PageNum means page 1. A non-numeric one throws
			// NumberFormatException, which the outer catch turns into the Failure forward.
			if (pageNum != null && !pageNum.equals("")) {
				page = new Integer(pageNum).intValue();
			}

			String serverType = (String) request.getSession().getAttribute(
					"ServerType");
			String server = (String) request.getSession()
					.getAttribute("Server");
			CallWfEngine callServer = new CallWfEngine(ServerInfo
					.getServerAddress(server, serverType).getAddress());
			String actis = callServer.getActivity(instanceID);
			// String.split drops trailing empty strings, so empty fields at the end of the reply
			// do not count toward the six-field groups.
			String[] activity = actis.split("`");

			// 每个活动占6个字段
			for (int j = 0; j < activity.length / 6; j++) {

				// Integer division drops an incomplete last group: a reply of 14 fields gives two
				// activities, and the last 2 fields are ignored. Each group holds name, type,
				// begin time, end time, status and transaction ID, in that order.
				ActivityInfoMeta act = new ActivityInfoMeta();
				act.setName(activity[j * 6 + 0]);
				act.setType(activity[j * 6 + 1]);
				act.setBeginTime(activity[j * 6 + 2]);
				// The literal text null, matched in any case, is stored as an empty end time.
				if (activity[j * 6 + 3].equalsIgnoreCase("null")) {
					act.setEndTime("");
				} else {
					act.setEndTime(activity[j * 6 + 3]);
				}
				act.setStatus(activity[j * 6 + 4]);
				act.setTxID(activity[j * 6 + 5]);
				al.add(act);
			}
			request.getSession().setAttribute("WF_ActivityList", al);

			// 分页
			request.getSession().setAttribute("WF_Page_Process",
					new Integer(page));

			// Offset of the first item on the page, with 15 items per page: page 3 gives (3 - 1) *
			// 15 = 30.
			request.getSession().setAttribute("WF_Page_ProcessItem",
					new Integer((page - 1) * 15));
			request.getSession().setAttribute("Util_PageSize", new Integer(15));

			// Runs only after the list is stored, so a failed query leaves the remembered instance
			// unchanged.
			setHistorySession(request, instanceID);
		} catch (Exception ex) {
			request.getSession().setAttribute("Util_FailBackPage",
					"/blank.jsp");
			request.getSession().setAttribute("Util_ErrorDetail",
					Utils.FormatExceptionToHtml(ex));
			return mapping.findForward("Failure");
		}
		// Only setHistorySession sets this request attribute. It is removed before the forward,
		// and Util_AfterUpdateTree names the page to show after the tree refresh.
		if (request.getAttribute("WF_NeedUpdateTree") != null) {
			request.removeAttribute("WF_NeedUpdateTree");
			request
					.getSession()
					.setAttribute("Util_AfterUpdateTree",
							"/workflow/instance/activity.jsp");
			return mapping.findForward("UpdateTree");
		}
		return mapping.findForward("Instances");

	}

	/**
	 * A null remembered ID counts as a change. On a change the remembered transaction is cleared,
	 * so no transaction stays selected from another instance. The flag is put on the request, so
	 * it affects only this call.
	 */
	private void setHistorySession(HttpServletRequest request, String ID)
			throws Exception {
		String hisID = (String) request.getSession().getAttribute(
				"WF_History_Process");
		if (hisID == null || !hisID.equals(ID)) {
			request.getSession().setAttribute("WF_History_Process", ID);
			request.getSession().setAttribute("WF_History_TransactionID", null);
			request.setAttribute("WF_NeedUpdateTree", Boolean.TRUE);
		}
	}

	/**
	 * 将流程状态转换为对应的状态信息.
	 * 
	 * @param oneInfo
	 *            流程状态.
	 * @return 对应的状态信息.
	 */
	private String makeStatusString(String oneInfo) {
		// Checks run case-insensitively in a fixed order and return the message for the first
		// match. An unknown status yields a single space, and a null argument throws
		// NullPointerException at the first check.
		String status = oneInfo;
		if (status.equalsIgnoreCase("created"))
			return AdminResBundle
					.getMessage("wf.process.table.status.created");
		if (status.equalsIgnoreCase("enabled"))
			return AdminResBundle
					.getMessage("wf.process.table.status.enabled");
		if (status.equalsIgnoreCase("isShutdown"))
			return AdminResBundle
					.getMessage("wf.process.table.status.isShutdown");
		if (status.equalsIgnoreCase("manualpause"))
			return AdminResBundle
					.getMessage("wf.process.table.status.manualpause");
		if (status.equalsIgnoreCase("disabled"))
			return AdminResBundle
					.getMessage("wf.process.table.status.disabled");
		if (status.equalsIgnoreCase("completed"))
			return AdminResBundle
					.getMessage("wf.process.table.status.completed");
		if (status.equalsIgnoreCase("running"))
			return AdminResBundle
					.getMessage("wf.process.table.status.running");
		if (status.equalsIgnoreCase("passivate"))
			return AdminResBundle
					.getMessage("wf.process.table.status.passivate");
		if (status.equalsIgnoreCase("activate"))
			return AdminResBundle
					.getMessage("wf.process.table.status.activate");
		if (status.equalsIgnoreCase("sharpen"))
			return AdminResBundle
					.getMessage("wf.process.table.status.sharpen");
		return " ";
	}

}
