/*
 * Gathers one set of transaction statistics for the server picked in the session from two remote
 * calls to the workflow engine and a count read from that server's database. The connection is
 * opened with the server's stored database address and credentials before the remote calls and is
 * closed in the finally block. Whatever fails, the request gets "TXStaInfo" as a Vector holding
 * either one TransactionStatisticMeta or nothing, and the action forwards to "Forward".
 */
package org.beltavex.manage.transaction;

import java.sql.Connection;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.namespace.QName;

import org.beltavex.manage.util.CallWfEngine;
import org.beltavex.manage.util.ConnectionDB;
import org.beltavex.manage.util.ServerInfo;
import org.beltavex.manage.util.ServerInfoMeta;
import org.beltavex.manage.workflow.db.SuperInfo;
import org.beltavex.soap.util.TMConstants;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class TransactionStatisticAction extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws ServletException {

		HttpSession session = request.getSession();

		String backPage = (String) session
				.getAttribute("Util_SucBackUrl");

		String serverType = (String) request.getSession().getAttribute(
				"ServerType");
		String server = (String) request.getSession().getAttribute("Server");
		String uri = ServerInfo.getServerAddress(server, serverType)
				.getAddress();
		
		//用于获得WorkflowTA测试中事务监控信息表中的相关信息
		ServerInfoMeta serverMeta = ServerInfo.getServerAddress(server, serverType);
		Connection connection = (new ConnectionDB()).getConnection(serverMeta.getDBaddress(),
		serverMeta.getDBUser(), serverMeta.getDBPWD());
		
		Vector al = new Vector();
		
		// 获得事务统计信息
		String result = "";
		try {
			result = (String) CallWfEngine
					.invoke(
							"getTxStatisticInfo", uri,
							TMConstants.XSD_STRING, new QName[] {}, new Object[] {});
			
			// The reply must carry at least five '#'-separated fields in this order; fewer throws
			// an index error, which is caught below and leaves the Vector empty.
			String[] txStaInfo = result.split("#");
			TransactionStatisticMeta txs = new TransactionStatisticMeta();
			txs.setAvgConfirmTime(txStaInfo[0]);
			txs.setAvgPrepareTime(txStaInfo[1]);
			txs.setConfirmTxNum(txStaInfo[2]);
			txs.setCancelTxNum(txStaInfo[3]);
			txs.setTimeoutTxNum(txStaInfo[4]);
			
			//获得正在活动的事务数
			String resultTxList = (String) CallWfEngine
				.invoke(
						"getDeciderList", uri,
						TMConstants.XSD_STRING, new QName[] {}, new Object[] {});
			// An empty reply is tested on its own because "".split("#") has length 1; otherwise
			// "a#b#c" counts as 3 active transactions.
			if (resultTxList.equals("")) {
				
				txs.setActiveNum(0);
			} else {
				txs.setActiveNum(resultTxList.split("#").length);
			}
			//获得已启动的事务数，从WorkflowTA测试中事务监控信息表中获得
			int startNum = SuperInfo.queryStartedNum(connection);
			txs.setStartNum(startNum);

			// Added only after every step above succeeded, so a partly filled record never reaches
			// the view.
			al.add(txs);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (connection != null) {
				try {
					connection.close();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}

		request.setAttribute("TXStaInfo", al);

		return mapping.findForward("Forward");
	}
}
