/*
 * Struts action that lists the transactions the engine currently reports, a page at a time, with
 * checkbox state kept in the session. The node named by the request is only looked up, and a
 * thrown exception ends the request; the transaction list call itself takes no arguments. The
 * hierarchy gate runs entirely inside a block synchronized on the action. The form's checkbox ids
 * are then merged into the session string through setCheckBoxValue, with each append guarded by a
 * lock on the servlet context. A reply of type InvocationTargetException becomes a
 * ServletException and a Vector is paginated. Any other reply gives a null allPIs and a count of
 * 0.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.workflow.instance;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import Manager.XService_Workflow_Manager.src.org.act.manage.workflow.engine.CallWfEngine;
import Manager.XService_Workflow_Manager.src.org.act.manage.workflow.engine.ServerInfo;
import Manager.XService_Workflow_Manager.src.org.act.manage.workflow.util.AdminResBundle;
import Manager.XService_Workflow_Manager.src.org.act.manage.workflow.util.Utils;

/**
 * Show ALL Now Transaction Informations.
 * 
 */

public class TransactionNowInfoAction extends Action {
	private boolean needUpdateTree;
	/**
	 * This field is not volatile, but every read and write of it happens inside synchronized
	 * (this).
	 */
	private int has_inconsistent_hierarchy;// 0 - not init, 1 - found, -1 -not found

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		TransactionNowInfoForm tnInfoForm = (TransactionNowInfoForm) form;
		CallWfEngine engineService = CallWfEngine.getInstance();
		String nodeName = Utils.getEngineNodeName(request);
		ServerInfo server = null;
		try{
			server = (ServerInfo) engineService.getServer(nodeName);
		} catch (Exception e){
			return mapping.findForward("failure");
		}
		String param = request.getParameter(Constants.ACTION_COLLAPSE_NODE);
		// Both the re-check for state 1 and the first check run under the lock, so a slow
		// hierarchy check holds up other requests on this action.
		synchronized (this) {
		if(has_inconsistent_hierarchy == 1)
		{
			JGroups2GraphEvol JGS2G = JGroups2GraphEvol.getInstance(); 
			if(JGS2G.thereAreInconsistentHierarchied())
				return mapping.findForward("failure_JGroups2Dif");
		}
		param = request.getParameter(Constants.ACTION_FIX_WRONG_HIERARCHY);
		if(has_inconsistent_hierarchy == 0 && param == null)//has not been checked
		{
			JGroups2GraphEvol JGS2G = JGroups2GraphEvol.getInstance();
			if(JGS2G.thereAreInconsistentHierarchied())
			{
				has_inconsistent_hierarchy = 1;//found inconsistent hierarchy
				return mapping.findForward("failure_JGroups2Dif");
			}
			else
				has_inconsistent_hierarchy = -1;//not found inconsistent hierarchy
		}
		if(param != null)
			has_inconsistent_hierarchy = 1;//found inconsistent hierarchy
		}
   		String hierarchy_info = (String)request.getSession().getServletContext().getAttribute(Constants.HIERARCHY_JGS2G);
   		// Missing hierarchy text ends the request with the failure page.
   		if(hierarchy_info == null)
   			return mapping.findForward("failure");
   		request.getSession().setAttribute(Constants.HIERARCHY_JGS2G, hierarchy_info);

		String selectAllCheck = tnInfoForm.getSelectAllCheck();
		if (selectAllCheck != null) {
			if (Constants.NONE.equals(selectAllCheck)) {
				tnInfoForm.setSelectAllCheck(null);
				Map table = this.setCheckBoxValue(request, false,
						tnInfoForm);
				request.getSession().setAttribute(Constants.CHECK_BOX_ARRAY,
						table);
			} else if (Constants.ALL.equals(selectAllCheck)) {
				tnInfoForm.setSelectAllCheck(null);
				Map table = this.setCheckBoxValue(request, true,
						tnInfoForm);
				request.getSession().setAttribute(Constants.CHECK_BOX_ARRAY,
						table);
			}
		}

		String[] list = (String[]) tnInfoForm.getCheckCount();
		Map table = new HashMap();
		table = (Map) request.getSession().getAttribute(
				Constants.CHECK_BOX_ARRAY);
		if (table == null)
			table = this.setCheckBoxValue(request, false, tnInfoForm);
		// Submitted ids are marked TRUE and appended as ",<TRUE> id" to the session's string.
		if (list != null) {
			request.getSession().removeAttribute(Constants.SHOW_USER_INFOTRANSACTIONNOW_KEY);
			// Emptying the session string first means the submitted ids replace the previous
			// selection. Duplicates are not skipped, so an id sent twice is appended twice.
			table = this.setCheckBoxValue(request, false, tnInfoForm);
			for (int i = 0; i < list.length; i++) {
				table.put(list[i], Constants.TRUE);
				// Each read-append-write of the session string holds the servlet context lock, so
				// appends through this block cannot interleave.
				synchronized (request.getSession().getServletContext()) {
				String checked = (String) request.getSession()
						.getAttribute(
								Constants.SHOW_USER_INFOTRANSACTIONNOW_KEY);
				if (checked == null) {
					checked = "";
				}
				checked += "," + table.get(list[i]).toString() + " " + list[i];
				request.getSession().setAttribute(
						Constants.SHOW_USER_INFOTRANSACTIONNOW_KEY, checked);
				}
			}
		}

		request.getSession().setAttribute(Constants.CHECK_BOX_ARRAY, table);

		Object transactionList = null;
		// No node name is passed to this call.
		transactionList = CallWfEngine.getInstance()
				.call(Constants.TCC_getNowTransactionList, null);

		Object[] objTranactionList = null;
		int totalCount = 0;
		// An InvocationTargetException returned as a value is rethrown as a ServletException that
		// carries its target exception.
		if (transactionList != null
				&& (transactionList instanceof InvocationTargetException)) {
			throw new ServletException(
					Constants.ERROR_INVOKING_WFENGINE_SERVICE,
					((InvocationTargetException) transactionList)
							.getTargetException());
		} else if (transactionList != null) {
			// Get the total Transaction's count.
			if (transactionList instanceof Vector) {
				totalCount = ((Vector) transactionList).size();
				objTranactionList = ((Vector) transactionList).toArray();
			}
		}

		Paginator paginator = null;
		// Pagination runs only for a Vector reply, even an empty one; otherwise PAGENO is left
		// untouched.
		if (objTranactionList != null) {
			int pagesize = 0;
			if (request.getSession().getAttribute("PAGENO") != null) {
				pagesize = Integer.parseInt(request.getSession().getAttribute(
						"PAGENO").toString());
			} else {
				pagesize = 10;
				request.getSession().setAttribute("PAGENO", 10);
			}
			paginator = new Paginator(request, pagesize, totalCount,
					"ALLTRANSTICTION_PAGENO", "ALLTRANSTICTION_PAGESIZE");
			request.getSession().setAttribute("PAGENO",
					paginator.getPageSize());

			// The whole returned array is stored as allPIs, whereas the other two lists expose
			// only its element 0.
			objTranactionList = Utils.paginatorCompute(objTranactionList,
					paginator);
		}
		request.setAttribute("allPIs", objTranactionList);
		// use request or session to store the result.
		request.setAttribute("totalCount", totalCount);

		return mapping.findForward("success");
	}

	/**
	 * Uses the same string format as the instance list under this page's key. A token without a
	 * space makes substring throw. With no stored string, only the all-rows key, set to false, is
	 * mapped.
	 */
	private Map setCheckBoxValue(HttpServletRequest request, boolean flag,
			TransactionNowInfoForm tnInfoForm) {
		TreeMap table = new TreeMap();
		String list = (String) request.getSession()
				.getAttribute(Constants.SHOW_USER_INFOTRANSACTIONNOW_KEY);
		if (list == null) {
			list = "";
			table.put(Constants.AllTRANSTICTIONNOW_KEY, new Boolean(false));
			tnInfoForm.setCheckCount(null);
		} else {
			table.put(Constants.AllTRANSTICTIONNOW_KEY, new Boolean(flag));
			StringTokenizer st = new StringTokenizer(list, ",");

			while (st.hasMoreTokens()) {
				String id = st.nextToken();
				int k = id.indexOf(" ");
				String status = id.substring(0, k);
				id = id.substring(k + 1);
				if (status.equals(Constants.TRUE)) {
					status = Constants.TRUE;
					table.put(id, new String(Constants.TRUE));
				} else {
					table.put(id, status);
				}
			}
			tnInfoForm.setCheckCount(null);
		}

		request.getSession().setAttribute(Constants.CHECK_BOX_ARRAY, table);
		return table;
	}

	/**
	 * The checks are separate ifs, not else-ifs, so the last match sets the result. A null or
	 * unmatched status gives an empty string.
	 */
	private String makeStatusString(String status)
	{
		String result = "";
		if(Constants.PREPARING.equals(status))
			result = AdminResBundle.getMessage("user_info.preparing");
		if(Constants.CONFIRMED.equals(status))
			result = AdminResBundle.getMessage("user_info.commit");
		if(Constants.CANCEL.equals(status))
			result = AdminResBundle.getMessage("user_info.cancel");
		if(Constants.EXECTING.equals(status))
			result = AdminResBundle.getMessage("user_info.conetexting");
		if(Constants.LOCAL_COMMIT.equals(status))
			result = AdminResBundle.getMessage("user_info.localCommit");
		if(Constants.PREPARED.equals(status))
			result = AdminResBundle.getMessage("user_info.prepared");
		return result;
	}
	/**
	 * Parses text in the pattern yyyy/MM/dd HH:mm:ss:SSS and returns it in the default locale's
	 * form through the deprecated Date.toLocaleString. Text that does not parse gives null. A new
	 * formatter is built on each call.
	 */
	private String transferTime(String timeOrg) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss:SSS");
		try {
			Date date = format.parse(timeOrg);
			String time = date.toLocaleString();
			return time;
		} catch (ParseException e) {
			return null;
		}
	}
}
