/*
 * Lists the active instances of one process type for paged display. execute reads Type and PageNum
 * and asks the engine named by the session's Server and ServerType for the instances. It parses
 * the reply into ProcessInfoMeta objects, each holding a list of ActivityInfoMeta, and stores the
 * list, the type and paging values in the session. setHistorySession keeps the remembered type,
 * process and transaction consistent and sets needUpdateTree. That flag makes execute forward once
 * to UpdateTree and then resets it. Errors store the formatted exception and return Failure.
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
import org.beltavex.manage.workflow.meta.ProcessInfoMeta;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 查询流程的实例化对象的配置信息.
 * 
 * 
 */

public class ShowInstanceAction extends Action {

	/**
	 * Struts 1 keeps one Action instance for all requests, so this flag is shared by every session
	 * that reaches this action.
	 */
	private boolean needUpdateTree = false;

	public ShowInstanceAction() {
	}

	/**
	 * 查询流程的实例化对象的配置信息.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws ServletException {
		String type = "";

		try {
			ArrayList al = new ArrayList();
			type = request.getParameter("Type");
			String pageNum = request.getParameter("PageNum");
			int page = 1;
			if (pageNum != null && !pageNum.equals("")) {
				// A non-numeric PageNum throws NumberFormatException and ends in the Failure
				// forward.
				page = new Integer(pageNum).intValue();
			}

			String serverType = (String) request.getSession().getAttribute(
					"ServerType");
			String server = (String) request.getSession()
					.getAttribute("Server");
			CallWfEngine callServer = new CallWfEngine(ServerInfo
					.getServerAddress(server, serverType).getAddress());

			String processes = callServer.getActiveInstance(type);
			// Records are separated by '#' and the loop starts at index 1. Text before the first
			// '#' is never read, and a reply without '#' gives an empty list.
			String[] pro = processes.split("#");

			for (int i = 1; i < pro.length; i++) {
				ProcessInfoMeta info = new ProcessInfoMeta();
				// Each record needs at least five '~' fields: type, process ID, begin time, status
				// and activities. split drops trailing empty strings, so a record whose activity
				// field is empty has only four, and the resulting exception ends in Failure.
				String[] instance = pro[i].split("~");
				info.setType(instance[0]);
				info.setProcessID(instance[1]);
				info.setBeginTime(instance[2]);
				// The raw status is replaced by its localized text; an unknown status shows as a
				// single space.
				info.setStatus(makeStatusString(instance[3]));

				String[] activity = instance[4].split("`");

				// 每个活动占5个字段
				ArrayList acts = new ArrayList();
				// Activities here have five fields and no transaction ID. Integer division drops
				// an incomplete group, so 11 fields give 2 activities.
				for (int j = 0; j < activity.length / 5; j++) {

					ActivityInfoMeta act = new ActivityInfoMeta();
					act.setName(activity[j * 5 + 0]);
					act.setType(activity[j * 5 + 1]);
					act.setBeginTime(activity[j * 5 + 2]);
					// A literal null end time, matched in any case, is stored as empty.
					if (activity[j * 5 + 3].equalsIgnoreCase("null")) {
						act.setEndTime("");
					} else {
						act.setEndTime(activity[j * 5 + 3]);
					}
					act.setStatus(activity[j * 5 + 4]);
					acts.add(act);
				}
				info.setActivity(acts);
				al.add(info);
			}

			// Stored on each successful query, so the session names the type last listed.
			request.getSession().setAttribute("WF_History_Type", type);

			request.getSession().setAttribute("WF_ProcessList", al);

			// 分页
			request.getSession().setAttribute("WF_Page_Process",
					new Integer(page));

			// Offset of the first item on the page at 15 per page: page 2 gives (2 - 1) * 15 = 15.
			request.getSession().setAttribute("WF_Page_ProcessItem",
					new Integer((page - 1) * 15));
			request.getSession().setAttribute("Util_PageSize", new Integer(15));
		} catch (Exception ex) {

			request.getSession().setAttribute("Util_FailBackPage",
					"/blank.jsp");

			request.getSession().setAttribute("Util_ErrorDetail",
					Utils.FormatExceptionToHtml(ex));

			return mapping.findForward("Failure");
		}
		// When set, the tree is refreshed first and processInstances.jsp is shown after it.
		// Clearing the flag limits this to one request.
		if (needUpdateTree) {
			needUpdateTree = false;
			request.getSession().setAttribute("Util_AfterUpdateTree",
					"/workflow/process/processInstances.jsp");
			return mapping.findForward("UpdateTree");
		}
		return mapping.findForward("Instances");

	}

	/**
	 * A null remembered type counts as a change. On a change the remembered process and
	 * transaction are cleared, so nothing chosen under the previous type stays selected.
	 */
	private void setHistorySession(HttpServletRequest request, String type)
			throws Exception {
		String hisTypeName = (String) request.getSession().getAttribute(
				"WF_History_Type");
		if (hisTypeName == null || !hisTypeName.equals(type)) {
			request.getSession().setAttribute("WF_History_Type", type);
			request.getSession().setAttribute("WF_History_Process", null);
			request.getSession().setAttribute("WF_History_TransactionID", null);
			needUpdateTree = true;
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
		// Checks are case-insensitive and run in a fixed order. An unknown status yields a single
		// space, and a null one throws NullPointerException.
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
