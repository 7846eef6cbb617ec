/*
 * Shows one transaction and its inferiors. execute sends txID to the engine's getTransactionInfo
 * operation through CallWfEngine.invoke and splits the '#'-separated reply into a
 * TransactionInfoMeta and a list of InferiorInfoMeta. Times go through transferTime and statuses
 * through makeStatusString, and both lists are stored in the session. setHistorySession flags the
 * request when the transaction differs from the one remembered, which makes execute forward to
 * UpdateTree rather than Forward. Any exception stores an error message naming txID and returns
 * Failure.
 */
package org.beltavex.manage.workflow.instance;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.XMLType;

import org.beltavex.manage.util.AdminResBundle;
import org.beltavex.manage.util.CallWfEngine;
import org.beltavex.manage.util.ServerInfo;
import org.beltavex.manage.util.Utils;
import org.beltavex.manage.workflow.meta.TransactionInfoMeta;
import org.beltavex.manage.wsruntime.meta.InferiorInfoMeta;
import org.beltavex.soap.util.TMConstants;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 查询事务实例化对象的相关信息.
 * 
 * 
 */

public class TransactionNowInfoAction extends Action {
	/**
	 * Not read. setHistorySession marks the current request instead when the transaction
	 * differs from the one shown last, so the tree is refreshed once per change.
	 */
	private boolean needUpdateTree = false;

	public TransactionNowInfoAction() {
	}

	/**
	 * 查询事务实例化对象的相关信息.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws ServletException {
		String txID = "";

		try {
			ArrayList al = new ArrayList();

			// txID is passed to the engine and to setHistorySession as given, including null when
			// the parameter is absent.
			txID = request.getParameter("txID");
			String transaction = null;

			String serverType = (String) request.getSession().getAttribute(
					"ServerType");
			String server = (String) request.getSession()
					.getAttribute("Server");
			String uri = ServerInfo.getServerAddress(server, serverType)
					.getAddress();

			String result = "";
			// The single argument goes out as an xsd:string. The reply is cast to String, so any
			// other reply type throws ClassCastException and ends in Failure.
			result = (String) CallWfEngine.invoke(
					"getTransactionInfo", uri,
					TMConstants.XSD_STRING, new QName[] { XMLType.XSD_STRING },
					new Object[] { txID });

			TransactionInfoMeta info;
			// Reply fields are begin, confirm, prepare and end times as millisecond values, then
			// status, owner and an optional inferior list. Fewer than six fields, counted after
			// split drops trailing empty ones, throw an index exception and end in Failure.
			String[] txInfo = result.split("#");
			info = new TransactionInfoMeta();
			info.setTxID(txID);
			// The begin time is always converted. Empty text becomes an empty string, and
			// non-numeric text throws NumberFormatException.
			info.setBeginTime(transferTime(txInfo[0]));
			// An empty or 0 time is shown as a single space. Converting 0 would print the epoch
			// instant instead, 1970-01-01 00:00:00:000 in a UTC zone.
			if (null == txInfo[1] || txInfo[1].equals("")
					|| txInfo[1].equals("0")) {
				info.setConfirmTime(" ");
			} else
				info.setConfirmTime(transferTime(txInfo[1]));
			if (null == txInfo[2] || txInfo[2].equals("")
					|| txInfo[2].equals("0")) {
				info.setPreparedTime(" ");
			} else
				info.setPreparedTime(transferTime(txInfo[2]));
			if (null == txInfo[3] || txInfo[3].equals("")
					|| txInfo[3].equals("0")) {
				info.setEndTime(" ");
			} else
				info.setEndTime(transferTime(txInfo[3]));

			// Unknown status text is shown unchanged.
			info.setTransactionStatus(makeStatusString(txInfo[4]));
			info.setOwnerID(txInfo[5]);
			al.add(info);

			request.getSession().setAttribute("WF_TransactionList", al);
			String[] inferior;
			InferiorInfoMeta infoI;

			ArrayList alInferior = new ArrayList();

			// 每个下级参与者占10个字段
			if (txInfo.length > 6) {
				// Inferior fields come in groups of ten: index 1 is status, 2 is ID, 3 is address,
				// then begin and end times for cancel, confirm and prepare; index 0 is not read.
				// Integer division drops an incomplete group, so 25 fields give 2 inferiors. These
				// times go straight to transferTime, so only an empty value is blanked.
				inferior = txInfo[6].split("~");
				for (int i = 0; i < inferior.length / 10; i++) {
					infoI = new InferiorInfoMeta();
					infoI.setInferiorID(inferior[i * 10 + 2]);
					infoI.setInferiorAddress(inferior[i * 10 + 3]);
					infoI.setInferiorStatus(makeStatusString(inferior[i * 10 + 1]));
					infoI.setCanceltime_b(transferTime(inferior[i * 10 + 4]));
					infoI.setCanceltime_e(transferTime(inferior[i * 10 + 5]));
					infoI.setConfirmtime_b(transferTime(inferior[i * 10 + 6]));
					infoI.setConfirmtime_e(transferTime(inferior[i * 10 + 7]));
					infoI.setPreparetime_b(transferTime(inferior[i * 10 + 8]));
					infoI.setPreparetime_e(transferTime(inferior[i * 10 + 9]));
					alInferior.add(infoI);
				}
			}
			// Stored even when empty, replacing the previous transaction's inferiors.
			request.getSession().setAttribute("WF_InferiorList", alInferior);

			setHistorySession(request, txID);

		} catch (Exception ex) {

			request.getSession().setAttribute("Util_FailBackPage",
					"/blank.jsp");
			// The resource message takes the transaction ID as its argument, and the exception's
			// message is appended.
			String tmp = AdminResBundle.getMessage("wf.process.error.tranList",
					txID);
			tmp = tmp + " " + ex.getMessage();
			request.getSession().setAttribute("Util_ErrorInfo", tmp);
			request.getSession().setAttribute("Util_ErrorDetail",
					Utils.FormatExceptionToHtml(ex));
			return mapping.findForward("Failure");
		}
		// setHistorySession sets this attribute when the transaction changed. After the tree
		// refresh /transaction/suInfo.jsp is shown; otherwise the Forward page is used.
		if (request.getAttribute("WF_NeedUpdateTree") != null) {
			request.getSession().setAttribute("Util_AfterUpdateTree",
					"/transaction/suInfo.jsp");
			return mapping.findForward("UpdateTree");
		}
		return mapping.findForward("Forward");

	}

	/**
	 * Only the remembered transaction is compared and updated; the remembered type and process are
	 * left alone. A null remembered ID counts as a change.
	 */
	private void setHistorySession(HttpServletRequest request, String ID) {
		String hisTxID = (String) request.getSession().getAttribute(
				"WF_History_TransactionID");
		if (hisTxID == null || !hisTxID.equals(ID)) {
			request.getSession().setAttribute("WF_History_TransactionID", ID);
			request.setAttribute("WF_NeedUpdateTree", Boolean.TRUE);
		}
	}

	/**
	 * 将事务状态转换为对应的状态信息.
	 * 
	 * @param status
	 *            事务状态.
	 * @return 对应的状态信息.
	 */
	private String makeStatusString(String status) {
		// Handles both transaction and inferior statuses, matched case-insensitively; Cancelled
		// maps to the key ending in Canceled. Empty text gives a single space, unknown text is
		// returned unchanged, and null throws NullPointerException.
		if (status.equalsIgnoreCase("Begun"))
			return AdminResBundle
					.getMessage("wf.process.table.status.transaction.Begun");
		if (status.equalsIgnoreCase("Confirmed"))
			return AdminResBundle
					.getMessage("wf.process.table.status.transaction.Confirmed");
		if (status.equalsIgnoreCase("Cancelled"))
			return AdminResBundle
					.getMessage("wf.process.table.status.transaction.Canceled");
		if (status.equalsIgnoreCase("true"))
			return AdminResBundle
					.getMessage("wf.process.table.status.transaction.true");
		if (status.equalsIgnoreCase("false"))
			return AdminResBundle
					.getMessage("wf.process.table.status.transaction.false");
		if (status.equalsIgnoreCase("Active"))
			return AdminResBundle
					.getMessage("wf.process.table.status.inferior.Active");
		if (status.equalsIgnoreCase(""))
			return " ";
		return status;
	}

	/**
	 * The text is read as milliseconds since 1970-01-01 UTC and formatted in the JVM's default
	 * time zone with milliseconds after a colon. For example, 1500 in a UTC zone gives 1970-01-01
	 * 00:00:01:500. Null or empty gives an empty string, and non-numeric text throws
	 * NumberFormatException.
	 */
	private String transferTime(String timeOrg) {
		if (timeOrg != null && !timeOrg.equals("")) {
			long time = Long.parseLong(timeOrg);
			Date date = new Date();
			date.setTime(time);
			SimpleDateFormat sdf = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss:SSS");
			String timeText = sdf.format(date).toString();
			return timeText;
		} else
			return "";
	}
}
