/*
 * Runs the process statistic query for a date range. It reads the begin and end dates, start flag,
 * year and type from ProcessSearchForm, widens the dates to whole-day bounds and calls
 * ProcessInfo.queryLogInfo on the database of the session's server. It then stores the result and
 * start flag in the session for the Forward page. Failures store error text and send the user back
 * to the search page through Failure.
 */
package org.beltavex.manage.workflow.statistic;

import java.io.IOException;
import java.sql.Connection;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.beltavex.manage.util.AdminResBundle;
import org.beltavex.manage.util.ConnectionDB;
import org.beltavex.manage.util.ServerInfo;
import org.beltavex.manage.util.ServerInfoMeta;
import org.beltavex.manage.util.Utils;
import org.beltavex.manage.workflow.db.ProcessInfo;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ProcessStatisticAction extends Action {

	public ProcessStatisticAction() {
	}

	/**
	 * 按过程时间进行统计查询，跳转到结果显示页面
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		String backUrl = "/blank.jsp";
		
		try {
			// This assignment runs before anything that can throw, so every failure returns to the
			// search page.
			backUrl = "/workflow/statistic/processStatisticSearch.jsp"; // 出错时返回页面

			ProcessSearchForm processSearchForm = (ProcessSearchForm) form;
			String beginTime = processSearchForm.getBeginTime();
			String endTime = processSearchForm.getEndTime();
			String start = processSearchForm.getStart();
			String year = processSearchForm.getYear();
			String type = processSearchForm.getType();
			// The dates are saved before the time suffixes are added, so the session keeps the
			// plain values the user entered.
			request.getSession().setAttribute("beginTime", beginTime);// 保存起始时间

			request.getSession().setAttribute("endTime", endTime);// 保存结束时间
			// The dates become inclusive day bounds: "D" turns into "D 00:00:00" and "D 24:00:00",
			// so the whole end day falls inside the range.
			beginTime = new StringBuffer().append(beginTime).append(" 00:00:00")
					.toString();
			endTime = new StringBuffer().append(endTime).append(" 24:00:00")
					.toString();
			Connection connection;
			Vector allInfo;

			String serverType = (String) request.getSession().getAttribute(
					"ServerType");
			String server = (String) request.getSession().getAttribute(
					"Server");
			ServerInfoMeta serverMeta = ServerInfo.getServerAddress(server, serverType);

			connection = new ConnectionDB().getConnection(serverMeta
					.getDBaddress(), serverMeta.getDBUser(), serverMeta.getDBPWD());
			// The finally block closes the connection even when the query throws, and the
			// exception still reaches the catch below.
			try {
				allInfo = ProcessInfo.queryLogInfo(connection, beginTime, endTime,
						year, start, type);
			} finally {
				connection.close();
			}

			//将查询出的结果的集合传递到下一个页面，将过程开始时间标志传递到下一个页面
			request.getSession().setAttribute("start", start);
			// The query result is stored exactly as returned, and the result page reads it from
			// the session under "allInfo".
			request.getSession().setAttribute("allInfo", allInfo);
		} catch (Exception ex) {
			request.getSession().setAttribute("Util_FailBackPage", backUrl);
			String tmp = AdminResBundle
					.getMessage("wf.statistic.err.process");
			tmp = new StringBuffer().append(tmp).append(" ").append(ex.getMessage()).toString();
			request.getSession().setAttribute("Util_ErrorInfo", tmp);
			request.getSession().setAttribute("Util_ErrorDetail",
					Utils.FormatExceptionToHtml(ex));
			return mapping.findForward("Failure");
		}
		return mapping.findForward("Forward");
	}
}
