/*
 * Struts action that lists, a page at a time, the array that the engine's WSDD service returns for
 * one node, with per-row checkbox state kept in the session. It resolves the node's server address
 * and passes the same hierarchy-consistency gate as the instance list. It then copies the
 * hierarchy text into the session, folds the form's checkbox ids into the session string through
 * setCheckBoxValue, and asks the engine for the array to paginate. The gate field is volatile. Its
 * first check and its update run in a block synchronized on the action, while the re-check for
 * state 1 reads the field outside the lock.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.workflow.instance;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import Manager.XService_Workflow_Manager.src.org.act.manage.workflow.engine.CallWfEngine;
import Manager.XService_Workflow_Manager.src.org.act.manage.workflow.engine.ServerInfo;
import Manager.XService_Workflow_Manager.src.org.act.manage.workflow.util.Utils;

/**
 * list Deployed Process's XService_WF_UML in WebServer.
 * 
 */

public class ShowWFWsddAction extends Action {
	private boolean needUpdateTree;
	/**
	 * The three states match the other actions. Volatile makes a write from one request thread
	 * visible to a later read in another.
	 */
	private volatile int has_inconsistent_hierarchy;// 0 - not init, 1 - found, -1 -not found

	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		WFWsddForm wfWsddForm = ((WFWsddForm) form);
		
		String nodeName = Utils.getEngineNodeName(request);
		String address = "";
		
		ServerInfo server = null;
		CallWfEngine engineService = CallWfEngine.getInstance();
		try{
			server = (ServerInfo) engineService.getServer(nodeName);
			// A null server throws here and is treated like a failed lookup. The address is shown
			// later under the nodeName attribute.
			address = server.getAddress();
		} catch (Exception e){
			return mapping.findForward("failure");
		}
		String param = request.getParameter(Constants.ACTION_COLLAPSE_NODE);
		if(has_inconsistent_hierarchy == 1)
		{
			JGroups2GraphEvol JGS2G = JGroups2GraphEvol.getInstance(); 
			if(JGS2G.thereAreInconsistentHierarchied())
				return mapping.findForward("failure_JGroups2Dif");
		}
		param = request.getParameter(Constants.ACTION_FIX_WRONG_HIERARCHY);
		// The lock makes the first check and the flag update one step, so two requests cannot both
		// find state 0 and both run the check.
		synchronized (this) {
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
   		// Unlike the instance list, missing hierarchy text is rejected with the failure page.
   		if(hierarchy_info == null)
   			return mapping.findForward("failure");
   		request.getSession().setAttribute(Constants.HIERARCHY_JGS2G, hierarchy_info);
		
		String selectAllCheck = wfWsddForm.getSelectAllCheck();
		// Only the NONE and ALL constants act; any other value is left on the form.
		if(selectAllCheck != null)
		{
			if (Constants.NONE.equals(selectAllCheck)) {
				wfWsddForm.setSelectAllCheck(null);
				Map table = this.setCheckBoxValue(request, false,wfWsddForm);
				request.getSession().setAttribute(Constants.CHECK_BOX_ARRAY, table);
			} else if(Constants.ALL.equals(selectAllCheck))
			{
				wfWsddForm.setSelectAllCheck(null);
				Map table = this.setCheckBoxValue(request, true,wfWsddForm);
				request.getSession().setAttribute(Constants.CHECK_BOX_ARRAY, table);
			}
		}
		
		String[] list = (String[]) wfWsddForm.getCheckCount();
		Map table = new HashMap();
		table = (Map) request.getSession().getAttribute(
				Constants.CHECK_BOX_ARRAY);
		if (table == null)
			table = this.setCheckBoxValue(request, false, wfWsddForm);
		// Each submitted id is appended to the session's string as ",<TRUE> id" and marked
		// TRUE in the rebuilt map.
		if (list != null) {
			request.getSession().removeAttribute(Constants.SHOW_WFWSDD_KEY);
			// Starting from an emptied session string, each id is appended in submission order.
			// There is no duplicate check, so an id sent twice appears twice in the string but
			// only once in the map.
			table = this.setCheckBoxValue(request, false, wfWsddForm);
			for (int i = 0; i < list.length; i++) {
				table.put(list[i], Constants.TRUE);
				String checked = (String) request.getSession()
						.getAttribute(
								Constants.SHOW_WFWSDD_KEY);
				if (checked == null) {
					checked = "";
				}
				checked += ","
						+ table.get(list[i]).toString() + " "
						+ list[i];
				request.getSession().setAttribute(
						Constants.SHOW_WFWSDD_KEY, checked);
			}
		}
		request.getSession().setAttribute(Constants.CHECK_BOX_ARRAY, table);

		Object[] obj = new Object[1];
		obj[0] = nodeName;
			 // The reply replaces the argument array; a null reply shows the XService failure
			 // page.
			 obj = (Object[])engineService.call(Constants.ENGINE_WSDD_SERVICE,obj);
			 if(obj == null)
			 {
				request.setAttribute("error", "true");
				return mapping.findForward("failure_XService");
			 }
			int totalCount = obj.length; //Get the total instances' count.
		int pagesize = 0;
		// The page size uses the same PAGENO session attribute as the other lists, so a size
		// chosen on one list carries over to the next.
		if(request.getSession().getAttribute("PAGENO")!=null)
		{
			pagesize = Integer.parseInt(request.getSession().getAttribute("PAGENO").toString());
		}
		else
		{
			pagesize = 10;
			request.getSession().setAttribute("PAGENO", 10);
		}
		Paginator paginator = new Paginator(request,
				pagesize, totalCount, "WFWSDD_PAGENO", "WFWSDD_PAGESIZE");
		request.getSession().setAttribute("PAGENO", paginator.getPageSize());
		obj = Utils.paginatorCompute((Object)obj, paginator);
		request.setAttribute("allPIs", obj[0]);//use request or session to store the result.
		request.setAttribute("totalCount", totalCount);
		// The attribute named nodeName carries the server address, not the node name.
		request.setAttribute("nodeName", address);

		return mapping.findForward("success");
	}
	/**
	 * Parses the string the same way as the instance list but keys the all-rows entry by
	 * WFWSDD_KEY. Every token must contain a space: without one, indexOf gives -1 and substring(0,
	 * -1) throws StringIndexOutOfBoundsException. Example: the token "x b" maps b to "x".
	 */
	private Map setCheckBoxValue(HttpServletRequest request,
			boolean flag, WFWsddForm wfWsddForm) {
		TreeMap table = new TreeMap();
		String list = (String) request.getSession()
				.getAttribute(Constants.SHOW_WFWSDD_KEY);
		// With no stored string the flag is ignored, and only the all-rows key, set to false, is
		// mapped.
		if (list == null) {
			list = "";
			table.put(Constants.WFWSDD_KEY, new Boolean(false));
			wfWsddForm.setCheckCount(null);
		} else {
			table.put(Constants.WFWSDD_KEY, new Boolean(flag));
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
			wfWsddForm.setCheckCount(null);
		}

		request.getSession().setAttribute(Constants.CHECK_BOX_ARRAY, table);
		return table;
	}
}
