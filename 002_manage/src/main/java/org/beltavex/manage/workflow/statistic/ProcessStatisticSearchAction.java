/*
 * Prepares the process statistic search page. It opens the database of the server named in the
 * session, calls ProcessInfo.queryNumberInfo, and wraps each key of the returned map in a TypeInfo
 * carrying only a name. The list goes into the session as "list", and any failure stores error
 * text and forwards to Failure.
 */
package org.beltavex.manage.workflow.statistic;

import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.beltavex.manage.util.AdminResBundle;
import org.beltavex.manage.util.ConnectionDB;
import org.beltavex.manage.util.ServerInfo;
import org.beltavex.manage.util.ServerInfoMeta;
import org.beltavex.manage.util.Utils;
import org.beltavex.manage.workflow.db.ProcessInfo;
import org.beltavex.manage.workflow.meta.TypeInfo;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ProcessStatisticSearchAction extends Action {

	public ProcessStatisticSearchAction() {
	}
	
	/**
	 * 获得所有过程类型的信息，传递到下一个页面
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		// Never reassigned, so the failure back page is always the blank page.
		String backUrl = "/blank.jsp";
		
		try {
			Connection connection;
			HashMap m ;
			String serverType = (String) request.getSession().getAttribute("ServerType");
			String server = (String) request.getSession().getAttribute("Server");
			ServerInfoMeta serverMeta = ServerInfo.getServerAddress(server, serverType);
			
			connection = new ConnectionDB().getConnection(serverMeta.getDBaddress(), serverMeta.getDBUser(), serverMeta.getDBPWD());
			// The connection is closed in finally whether or not the query succeeds.
			try {
				m = ProcessInfo.queryNumberInfo(connection);
			} finally {
				connection.close();
			}
			
			// Only the map keys are used and the counts in its values are ignored. The list
			// follows HashMap key order, which is unsorted and can differ from one query to the
			// next.
			Iterator e = m.keySet().iterator();
			ArrayList list = new ArrayList();
			
			// 循环取得类型属性对应的类型名称
			while (e.hasNext()) {

				String typeName = (String) e.next();
				TypeInfo info = new TypeInfo();
				info.setName(typeName);
				list.add(info);

			}
			
			//将查询出的结果的集合传递到下一个页面
			request.getSession().setAttribute("list", list);
		} catch (Exception ex) {
			// The error text is the localized message, a space and the exception message, with the
			// stack trace as HTML in Util_ErrorDetail.
			request.getSession().setAttribute("Util_FailBackPage", backUrl);
			String tmp = AdminResBundle.getMessage("wf.statistic.err.processSearch");
			tmp = new StringBuffer().append(tmp).append(" ").append(ex.getMessage()).toString();
			request.getSession().setAttribute("Util_ErrorInfo", tmp);
			request.getSession().setAttribute("Util_ErrorDetail",Utils.FormatExceptionToHtml(ex));
			return mapping.findForward("Failure");
		}
		return mapping.findForward("Forward");
	}

}
