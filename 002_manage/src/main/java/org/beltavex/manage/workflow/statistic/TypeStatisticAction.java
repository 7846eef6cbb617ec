/*
 * Runs the statistic grouped by process type for a date range. It reads the dates and start flag
 * from TypeSearchForm, widens the dates to whole-day bounds and calls
 * ProcessInfo.queryLogInfoGroupbyType, which returns a map from type name to count. Each entry
 * becomes a TypeInfo with name and count. The list and query parameters go into the session for
 * the Forward page, and failures send the user back to the search page through Failure.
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

public class TypeStatisticAction extends Action {

	public TypeStatisticAction() {
	}

	/**
	 * 按过程类型进行统计查询，跳转到结果显示页面
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		
		String backUrl = "/blank.jsp";
		try {
			// Set before anything can throw, so every failure returns to the type search page.
			backUrl = "/workflow/statistic/typeStatisticSearch.jsp"; // 出错时返回页面

			TypeSearchForm typeSearchForm = (TypeSearchForm) form;
			String beginTime = typeSearchForm.getBeginTime();   //获取起始时间
			String endTime = typeSearchForm.getEndTime(); 		//获取结束时间
			String start = typeSearchForm.getStart();          //获取过程起始时间标志
		
			// The dates become inclusive day bounds: "D" becomes "D 00:00:00" and "D 24:00:00", so
			// the whole end day is counted.
			beginTime = new StringBuffer().append(beginTime).append(" 00:00:00").toString();
			endTime = new StringBuffer().append(endTime).append(" 24:00:00").toString();
			Connection connection;
			HashMap m ;

			//获得服务器IP地址和数据库地址
			String serverType = (String) request.getSession().getAttribute("ServerType");
			String server = (String) request.getSession().getAttribute("Server");
			ServerInfoMeta serverMeta = ServerInfo.getServerAddress(server, serverType);
			
			
			connection = new ConnectionDB().getConnection(serverMeta.getDBaddress(), serverMeta.getDBUser(), serverMeta.getDBPWD());
			// Closing the connection in finally keeps it from staying open when the grouped query
			// throws.
			try {
				m = ProcessInfo.queryLogInfoGroupbyType(connection, beginTime, endTime, start);
			} finally {
				connection.close();
			}
			
			// 统计结果的集合
			ArrayList list = new ArrayList();

			// 循环取得类型属性对应的类型名称和数量
			Iterator e = m.keySet().iterator();
			// One TypeInfo is built per type name, with the count turned into text by toString.
			// The list follows HashMap key order, not name or count order.
			while (e.hasNext()) {
				TypeInfo typeInfo = new TypeInfo();
				String name = (String) e.next();
				String count = m.get(name).toString();
				typeInfo.setName(name);
				typeInfo.setCount(count);
				list.add(typeInfo);
			}
			
			//将参数传递到下一个页面
			request.getSession().setAttribute("beginTime", beginTime);	//起始时间
			request.getSession().setAttribute("endTime", endTime);       //结束时间
	        request.getSession().setAttribute("start", start);             //过程起始时间标志
			// "list" is the same session key that ProcessStatisticSearchAction uses, so this
			// result replaces whichever list was stored last.
			request.getSession().setAttribute("list", list);              //统计结果的集合
		} catch (Exception ex) {

			// On failure the user returns to the type search page, with the localized message plus
			// the exception text and the stack trace as HTML.
			request.getSession().setAttribute("Util_FailBackPage", backUrl);
			String tmp = AdminResBundle.getMessage("wf.statistic.err.typeSearch");
			tmp = new StringBuffer().append(tmp).append(" ").append(ex.getMessage()).toString();
			request.getSession().setAttribute("Util_ErrorInfo", tmp);
			request.getSession().setAttribute("Util_ErrorDetail", Utils.FormatExceptionToHtml(ex));
			return mapping.findForward("Failure");
		}
		return mapping.findForward("Forward");
	}

}
