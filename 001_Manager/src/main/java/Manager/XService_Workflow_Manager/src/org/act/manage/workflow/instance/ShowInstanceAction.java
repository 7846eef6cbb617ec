/*
 * Struts action that either finishes a pending deployment or shows one page of process instances
 * for the engine node named by the request. A request from the deploy-choice page hands the upload
 * path held in the servlet context to the engine's deploy service and then removes the files. Any
 * other request first passes a hierarchy-consistency gate. It then merges the submitted checkbox
 * ids into session state through setCheckBoxValue, fetches the node's instance data from the
 * engine and paginates it. The gate's state is an instance field, so it carries over between
 * requests served by the same action object, while checkbox state lives in the session.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.workflow.instance;

import java.io.File;
import java.io.IOException;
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
import Manager.XService_Workflow_Manager.src.org.act.manage.workflow.meta.ProcessInfoMeta;
import Manager.XService_Workflow_Manager.src.org.act.manage.workflow.util.AdminResBundle;
import Manager.XService_Workflow_Manager.src.org.act.manage.workflow.util.Utils;

/**
 * List service instances information.
 * 
 */

public class ShowInstanceAction extends Action {

	private boolean needUpdateTree;
	/**
	 * The three values drive the gate below. At 1, every later request re-checks the hierarchy and
	 * is blocked while it stays inconsistent. At -1 the check has passed and is skipped from then
	 * on.
	 */
	private int has_inconsistent_hierarchy ;// 0 - not init, 1 - found, -1 -not found
	
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {

		InstanceForm instanceForm = (InstanceForm) form;
		String fromPage = instanceForm.getFromPage();
		CallWfEngine engineService = CallWfEngine.getInstance();

		String nodeName = Utils.getEngineNodeName(request);
		ServerInfo server = null;
		try{
			// Only a thrown exception counts as a failed lookup here; a null result passes.
			server = (ServerInfo) engineService.getServer(nodeName);
		} catch (Exception e){
			return mapping.findForward("failure");
		}
		if (fromPage != null && "ChooseDePloy".equals(fromPage)) { // the
																	// request
																	// came from
																	// the
																	// "Choose
																	// what to
																	// deploy"
																	// page
			String path = null;
			// The pending upload path is an application-wide attribute shared by all sessions, not
			// a session attribute.
			path = (String) request.getSession().getServletContext()
					.getAttribute(Constants.NOTUPLOADEDFILE);
			ProcessInfoMeta meta = null;

			boolean flag = false;
			// The deploy arguments are the node name and the file path, in that order.
			Object[] obj = new Object[2];
			obj[0] = nodeName;
			obj[1] = path;
			try {
				// A null or non-Boolean reply throws inside the try, so it is handled like an
				// engine exception and goes to failure_save.
				flag = ((Boolean) engineService.call(
						Constants.ENGINE_DEPLOY_SERVICE, obj)).booleanValue();				
			} catch (Exception e) {
				// On both failure paths the pending path is removed, so a later request no longer
				// finds it.
				request.getSession().getServletContext()
						.removeAttribute(Constants.NOTUPLOADEDFILE);
				request.setAttribute("deploy_result_message",
						"Instance deploy failure");
				return mapping.findForward("failure_save");
			}
			if (!flag) {
				request.getSession().getServletContext()
						.removeAttribute(Constants.NOTUPLOADEDFILE);
				request.setAttribute("deploy_result_message",
						"Instance deploy failure");
				return mapping.findForward("failure_save");
			}
			// Only reached when the engine call succeeded. The uploaded file is deleted, then
			// its ".meta" sibling is read and deleted.
			File file = new File(path);
			file.delete();
			// Swaps the extension, so /up/pkg.zip becomes /up/pkg.meta. The path must contain a
			// dot; otherwise lastIndexOf gives -1 and substring throws.
			path = path.substring(0, path.lastIndexOf(".")) + ".meta";
			file = new File(path);
			// The meta file is read before it is deleted, so these two steps must stay in this
			// order.
			meta = (ProcessInfoMeta) Utils.getPropertyObject(file);
			file.delete();
			request.getSession().getServletContext().removeAttribute(
					Constants.NOTUPLOADEDFILE);
			return mapping.findForward("deploy");
		}

		String param = request.getParameter("collapse");
		// Once an inconsistency has been seen, each request re-checks it and is blocked while it
		// persists. The field stays 1 after the hierarchy clears, so the check keeps running on
		// every request.
		if(has_inconsistent_hierarchy == 1)
		{
			JGroups2GraphEvol JGS2G = JGroups2GraphEvol.getInstance(); 
			if(JGS2G.thereAreInconsistentHierarchied())
				return mapping.findForward("failure_JGroups2Dif");
		}
		param = request.getParameter("wrong");
		// The first check runs only when the wrong parameter is absent. Example: state 0, no
		// wrong, and a consistent hierarchy give -1, and later requests skip the check. When wrong
		// is present, the check is skipped for this request, but the next statement sets the state
		// to 1, so later requests check again.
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
		// Copies the hierarchy text from application scope into the session; a null value is
		// copied here rather than rejected.
		String hierarchy_info = (String) request.getSession()
				.getServletContext().getAttribute(Constants.HIERARCHY_JGS2G);
		request.getSession().setAttribute(Constants.HIERARCHY_JGS2G,
				hierarchy_info);

		String selectAllCheck = instanceForm.getSelectAllCheck();
		// Select none or select all rebuilds the map from the session string with AllInstance
		// false or true. Clearing the form field makes the choice apply only once.
		if ("none".equals(selectAllCheck)) {
			instanceForm.setSelectAllCheck(null);
			Map table = this.setCheckBoxValue(request, false,
					instanceForm);
			request.getSession().setAttribute(Constants.CHECK_BOX_ARRAY, table);
		} else if ("all".equals(selectAllCheck)) {
			instanceForm.setSelectAllCheck(null);
			Map table = this.setCheckBoxValue(request, true,
					instanceForm);
			request.getSession().setAttribute(Constants.CHECK_BOX_ARRAY, table);
		}
		String[] list = (String[]) instanceForm.getCheckCount();
		Map table = new HashMap();
		table = (Map) request.getSession().getAttribute(
				Constants.CHECK_BOX_ARRAY);
		// When no map is stored yet, one is built from the session string.
		if (table == null)
			table = this.setCheckBoxValue(request, false, instanceForm);
		// Submitted ids are marked "true", and the session string is rebuilt from them as
		// ",true id". For example, ids {p1} give ",true p1". An id submitted twice is appended once.
		if (list != null) {
			// Removing the string first makes setCheckBoxValue return only AllInstance=false. The
			// submitted ids therefore replace the earlier selection instead of joining it.
			request.getSession().removeAttribute(Constants.SHOW_INSTANCE_KEY);
			table = this.setCheckBoxValue(request, false, instanceForm);
			for (int i = 0; i < list.length; i++) {
				if ("true".equals(table.get(list[i])))
					continue;
				table.put(list[i], "true");
				String checked = (String) request.getSession()
						.getAttribute(Constants.SHOW_INSTANCE_KEY);
				if (checked == null) {
					checked = "";
				}
				checked += "," + table.get(list[i]).toString() + " " + list[i];
				request.getSession().setAttribute(
						Constants.SHOW_INSTANCE_KEY, checked);
			}
		}
		// The map is stored on every path that reaches this point, even when nothing changed.
		request.getSession().setAttribute(Constants.CHECK_BOX_ARRAY, table);

		Object[] obj = new Object[1];
		obj[0] = nodeName;
		
		// The call is outside any try, so an engine exception leaves execute. A null reply shows
		// the XService failure page with error set to true.
		Vector processInfoMetas = (Vector) engineService.call(Constants.ENGINE_GETWFDATA_SERVICE,obj);
		if(processInfoMetas == null)
		{
			request.setAttribute("error", "true");
			return mapping.findForward("failure_XService");
		}
		int totalCount = processInfoMetas.size(); // Get the total instances'
													// count.
		int pagesize = 0;
		// PAGENO holds a page size, not a page number. It starts at 10 and is stored as an
		// Integer, whose toString parses back. A non-numeric stored value makes parseInt throw.
		if(request.getSession().getAttribute("PAGENO")!=null)
		{
			pagesize = Integer.parseInt(request.getSession().getAttribute("PAGENO").toString());
		}
		else
		{
			pagesize = 10;
			request.getSession().setAttribute("PAGENO", 10);
		}
		// The paginator gets the page size plus the names of this list's page-number and page-size
		// request parameters. The size it settles on goes back into the session and carries over
		// to the other lists that read PAGENO.
		Paginator paginator = new Paginator(request, pagesize, totalCount,
				"PI_PAGENO", "PI_PAGESIZE");
		request.getSession().setAttribute("PAGENO",
				paginator.getPageSize());
		// Only element 0 of the returned array, the current page, is exposed; totalCount stays the
		// size of the full list.
		obj = Utils.paginatorCompute(processInfoMetas, paginator);
		request.setAttribute("allPIs", obj[0]); // use request or session to
												// store the result.
		request.setAttribute("totalCount", totalCount);
		return mapping.findForward("show_instance");
	}

	/**
	 * Parses the session string of comma-separated "status id" tokens. For example, ",true
	 * p1,false p2" gives {AllInstance=flag, p1="true", p2="false"}. A token with no space is
	 * skipped. When no string is stored, AllInstance is false whatever flag
	 * says. The map is also written to the session.
	 */
	private Map setCheckBoxValue(HttpServletRequest request, boolean flag,
			InstanceForm form) {
		// The TreeMap keeps keys sorted. Its values mix a Boolean under AllInstance and Strings
		// under the ids.
		TreeMap table = new TreeMap();
		String list = (String) request.getSession()
				.getAttribute(Constants.SHOW_INSTANCE_KEY);
		if (list == null) {
			list = "";
			table.put("AllInstance", new Boolean(false));
			// The form's submitted ids are cleared in both branches so they are not applied again.
			form.setCheckCount(null);
		} else {
			table.put("AllInstance", new Boolean(flag));
			StringTokenizer st = new StringTokenizer(list, ",");

			while (st.hasMoreTokens()) {
				String id = st.nextToken();
				int k = id.indexOf(" ");
				if (k < 0)
					continue;
				String status = id.substring(0, k);
				id = id.substring(k + 1);
				if (status.equals("true")) {
					status = "true";
					table.put(id, new String("true"));
				} else {
					table.put(id, status);
				}
			}
			form.setCheckCount(null);
		}
		request.getSession().setAttribute(Constants.CHECK_BOX_ARRAY, table);
		return table;
	}

	// Looks up the display text for an instance status.
	private String makeStatusString(String oneInfo)
	{
		// A null status yields an empty string. Otherwise the key is built by suffix, so status
		// running looks up instance.status.running.
		if(oneInfo == null)
			return "";
		return AdminResBundle.getMessage("instance.status." + oneInfo);
	}
}
