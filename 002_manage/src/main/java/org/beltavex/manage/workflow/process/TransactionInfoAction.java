/*
 * Shows the details of one transaction and its inferior resources. It reads the txID parameter and
 * resolves the database of the server named by the session attributes ServerType and Server. It
 * loads the transaction row with SuperInfo.queryInfo and the inferior rows with
 * InferResourceInfo.queryInfo, turning each row into a meta object: transferTime formats the
 * timestamps and makeStatusString localizes the status. The results go into the session as
 * WF_TransactionList and WF_InferiorList. If setHistorySession finds that txID differs from the
 * last one viewed, execute forwards to UpdateTree; otherwise it forwards to Forward. Any exception
 * stores error text in the session and forwards to Failure.
 */
package org.beltavex.manage.workflow.process;

import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
import org.beltavex.manage.workflow.db.InferResourceInfo;
import org.beltavex.manage.workflow.db.SuperInfo;
import org.beltavex.manage.workflow.meta.TransactionInfoMeta;
import org.beltavex.manage.wsruntime.meta.InferiorInfoMeta;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class TransactionInfoAction extends Action {

	/**
	 * Not used by execute; setHistorySession raises the per-request flag as the request attribute
	 * WF_NeedUpdateTree, so each request starts from false.
	 */
	private boolean needUpdateTree = false;

	public TransactionInfoAction() {
	}

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws ServletException {

		// Declared outside the try so the catch block can put the ID into its error message; it is
		// null there if the request had no txID parameter.
		String txID = "";
		try {
			ArrayList al = new ArrayList();
			Connection connection;
			Vector transaction;
			Vector inferior;
			txID = request.getParameter("txID");

			String serverType = (String) request.getSession().getAttribute(
					"ServerType");
			String server = (String) request.getSession().getAttribute("Server");
			ServerInfoMeta serverMeta = ServerInfo.getServerAddress(server,
					serverType);

			// 在初始阶段，首先完成对事务表的操作
			connection = new ConnectionDB().getConnection(
					serverMeta.getDBaddress(), serverMeta.getDBUser(),
					serverMeta.getDBPWD());
			// The returned Vector holds columns by position: 0 ID, 1 begin time, 2 to 8 optional
			// end, prepare, confirm and cancel times, 9 result, 10 status and 11 superior address.
			// A null result throws WorkflowException, which the catch below turns into the Failure
			// forward.
			transaction = SuperInfo.queryInfo(connection, txID);

			if (transaction == null) {
                throw new WorkflowException(AdminResBundle.getMessage(
						"util.error.nullRes", "Business Process ID"));
			}
			TransactionInfoMeta info = new TransactionInfoMeta();

			info.setTxID(transaction.elementAt(0).toString()); // txID
			// The begin time is not checked for blanks, so it must be a parseable millisecond
			// count; an empty or non-numeric value throws NumberFormatException and the request
			// goes to Failure.
			info.setBeginTime(transferTime(transaction.elementAt(1).toString()));
			// For each optional timestamp, null, "" or "0" means that phase was never reached and
			// the field gets a single space. For example, "0" becomes " ", while "1000" is
			// formatted by transferTime.
			if (null != transaction.elementAt(2)
					&& !transaction.elementAt(2).toString().equals("")
					&& !transaction.elementAt(2).toString().equals("0")) {
				info.setEndTime(transferTime(transaction.elementAt(2)
						.toString()));
			} else
				info.setEndTime(" ");
			if (null != transaction.elementAt(3)
					&& !transaction.elementAt(3).toString().equals("")
					&& !transaction.elementAt(3).toString().equals("0")) {
				info.setPreparetime_b(transferTime(transaction.elementAt(3)
						.toString()));
			} else
				info.setPreparetime_b(" ");

			if (null != transaction.elementAt(4)
					&& !transaction.elementAt(4).toString().equals("")
					&& !transaction.elementAt(4).toString().equals("0")) {
				info.setPrepare_time_e(transferTime(transaction.elementAt(4)
						.toString()));
			} else
				info.setPrepare_time_e(" ");

			if (null != transaction.elementAt(5)
					&& !transaction.elementAt(5).toString().equals("")
					&& !transaction.elementAt(5).toString().equals("0")) {
				info.setConfirmtime_b(transferTime(transaction.elementAt(5)
						.toString()));
			} else
				info.setConfirmtime_b(" ");

			if (null != transaction.elementAt(6)
					&& !transaction.elementAt(6).toString().equals("")
					&& !transaction.elementAt(6).toString().equals("0")) {
				info.setConfirmtime_e(transferTime(transaction.elementAt(6)
						.toString()));
			} else
				info.setConfirmtime_e(" ");
			if (null != transaction.elementAt(7)
					&& !transaction.elementAt(7).toString().equals("")
					&& !transaction.elementAt(7).toString().equals("0")) {
				info.setCanceltime_b(transferTime(transaction.elementAt(7)
						.toString()));
			} else
				info.setCanceltime_b(" ");
			if (null != transaction.elementAt(8)
					&& !transaction.elementAt(8).toString().equals("")
					&& !transaction.elementAt(8).toString().equals("0")) {
				info.setCanceltime_e(transferTime(transaction.elementAt(8)
						.toString()));
			} else
				info.setCanceltime_e(" ");

			// The result is copied as stored, while the status at index 10 is translated into a
			// localized label.
			info.setResult(transaction.elementAt(9).toString()); // result

			info.setSuperiorAddress(transaction.elementAt(11).toString());

			info.setTransactionStatus(makeStatusString(transaction, 10));

			al.add(info);
			// The list always holds exactly this one element, and the result page reads it from
			// the session rather than the request.
			request.getSession().setAttribute("WF_TransactionList", al);

			// 在下级资源表获得列表信息
			ArrayList alInferior = new ArrayList();
			// A second connection is opened for the inferior query instead of reusing the first
			// one.
			connection = new ConnectionDB().getConnection(
					serverMeta.getDBaddress(), serverMeta.getDBUser(),
					serverMeta.getDBPWD());
			inferior = InferResourceInfo.queryInfo(connection, txID);
			// A null result is an error, but an empty Vector just produces an empty
			// WF_InferiorList.
			if (inferior == null) {
                throw new WorkflowException(AdminResBundle.getMessage(
						"util.error.nullRes", "Transaction ID"));
			}

			for (int i = 0; i < inferior.size(); i++) {
				// Each inferior row is its own Vector: 0 ID, 1 status, and 2 to 7 the prepare,
				// confirm and cancel begin/end times, following the same blank rule as the
				// transaction row.
				Vector oneInfo = (Vector) inferior.get(i);
				InferiorInfoMeta infoI = new InferiorInfoMeta();
				infoI.setInferiorID(oneInfo.elementAt(0).toString());

				infoI.setInferiorStatus(makeStatusString(oneInfo, 1));

				if (null != oneInfo.elementAt(2)
						&& !oneInfo.elementAt(2).toString().equals("")
						&& !oneInfo.elementAt(2).toString().equals("0")) {
					infoI.setPreparetime_b(transferTime(oneInfo.elementAt(
							2).toString()));
				} else
					infoI.setPreparetime_b(" ");

				if (null != oneInfo.elementAt(3)
						&& !oneInfo.elementAt(3).toString().equals("")
						&& !oneInfo.elementAt(3).toString().equals("0")) {
					infoI.setPreparetime_e(transferTime(oneInfo.elementAt(
							3).toString()));
				} else
					infoI.setPreparetime_e(" ");

				if (null != oneInfo.elementAt(4)
						&& !oneInfo.elementAt(4).toString().equals("")
						&& !oneInfo.elementAt(4).toString().equals("0")) {
					infoI.setConfirmtime_b(transferTime(oneInfo.elementAt(
							4).toString()));
				} else
					infoI.setConfirmtime_b(" ");

				if (null != oneInfo.elementAt(5)
						&& !oneInfo.elementAt(5).toString().equals("")
						&& !oneInfo.elementAt(5).toString().equals("0")) {
					infoI.setConfirmtime_e(transferTime(oneInfo.elementAt(
							5).toString()));
				} else
					infoI.setConfirmtime_e(" ");

				if (null != oneInfo.elementAt(6)
						&& !oneInfo.elementAt(6).toString().equals("")
						&& !oneInfo.elementAt(6).toString().equals("0")) {
					infoI.setCanceltime_b(transferTime(oneInfo.elementAt(6)
							.toString()));
				} else
					infoI.setCanceltime_b(" ");

				if (null != oneInfo.elementAt(7)
						&& !oneInfo.elementAt(7).toString().equals("")
						&& !oneInfo.elementAt(7).toString().equals("0")) {
					infoI.setCanceltime_e(transferTime(oneInfo.elementAt(7)
							.toString()));
				} else
					infoI.setCanceltime_e(" ");

				alInferior.add(infoI);
			}

			// 得到下级资源了
			request.getSession().setAttribute("WF_InferiorList", alInferior);

			// set session for tree back if transaction changed
			setHistorySession(request, txID);
		} // end try
		catch (Exception ex) {
			// On failure the back page is the blank page. The message is the localized text with
			// txID, a space and the exception message, and the stack trace goes to
			// Util_ErrorDetail as HTML.
			request.getSession().setAttribute("Util_FailBackPage",
					"/blank.jsp");
			String tmp = AdminResBundle.getMessage(
					"wf.process.error.tranList", txID);
			tmp = new StringBuffer().append(tmp).append(" ").append(ex.getMessage()).toString();
			request.getSession().setAttribute("Util_ErrorInfo", tmp);
			request.getSession().setAttribute("Util_ErrorDetail",
					Utils.FormatExceptionToHtml(ex));
			return mapping.findForward("Failure");
		}

		// Only setHistorySession sets this attribute, and only when the viewed transaction
		// changed. The tree page is then told to come back to processTransaction.jsp after
		// refreshing.
		if (request.getAttribute("WF_NeedUpdateTree") != null) {
			request.removeAttribute("WF_NeedUpdateTree"); // reset before forwarding
			request.getSession().setAttribute("Util_AfterUpdateTree",
					"/workflow/process/processTransaction.jsp");
			return mapping.findForward("UpdateTree");
		} else
			return mapping.findForward("Forward");
	}

	// set session for tree back if transaction changed
	private void setHistorySession(HttpServletRequest request, String ID) {
		// The first view in a session (no stored ID) counts as a change. For example, stored "T1"
		// and ID "T2" stores T2 and raises the flag, while "T1" again leaves both untouched.
		String hisTxID = (String) request.getSession().getAttribute(
				"WF_History_TransactionID");
		if (hisTxID == null || !hisTxID.equals(ID)) {
			request.getSession().setAttribute("WF_History_TransactionID", ID);
			request.setAttribute("WF_NeedUpdateTree", Boolean.TRUE);
		}
	}

	/**
	 * Compares the raw value at index n case-insensitively against fixed words and returns the
	 * matching localized label. "Cancelled" maps to a key spelled "Canceled", an empty value
	 * becomes a single space, and any other value such as "Prepared" is returned unchanged. A null
	 * element throws NullPointerException, which reaches execute's catch.
	 */
	private String makeStatusString(Vector oneInfo, int n) {
		String status = oneInfo.elementAt(n).toString();
		if (status.equalsIgnoreCase("Begun"))
			return AdminResBundle
					.getMessage("wf.process.table.status.transaction.Begun");
		else if (status.equalsIgnoreCase("Confirmed"))
			return AdminResBundle
					.getMessage("wf.process.table.status.transaction.Confirmed");
		else if (status.equalsIgnoreCase("Cancelled"))
			return AdminResBundle
					.getMessage("wf.process.table.status.transaction.Canceled");
		else if (status.equalsIgnoreCase("true"))
			return AdminResBundle
					.getMessage("wf.process.table.status.transaction.true");
		else if (status.equalsIgnoreCase("false"))
			return AdminResBundle
					.getMessage("wf.process.table.status.transaction.false");
		else if (status.equalsIgnoreCase("Active"))
			return AdminResBundle
					.getMessage("wf.process.table.status.inferior.Active");
		else {
			if (status.equalsIgnoreCase(""))
				return " ";
			else
				return status;
		}

	}

	private static String transferTime(String timeOrg) {
		// The input must be milliseconds since the epoch. The output uses the default time zone
		// and a colon before the milliseconds, so 0 in a UTC zone becomes "1970-01-01
		// 00:00:00:000". A new formatter is built on each call because SimpleDateFormat instances
		// are not thread-safe.
		long millis = Long.parseLong(timeOrg);

		// 时间戳包括日期和时分秒三部分，通过java.util.Date来解析
		Date date = new Date();
		date.setTime(millis);

		// date必须用java dateformat的format变为字符串来输出
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
		String formatted = sdf.format(date).toString();
		return formatted;
	}
}
