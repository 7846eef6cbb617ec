/*
 * Runs the process statistics search. After the same node and proxy check as the entry action, it
 * builds a column list and a filter string for the audit trail query and limits the query to a
 * whole year or to one month. It then asks the workflow engine for grouped rows. The rows are
 * stored back into the search form together with an 11-year option list around the current year,
 * the engine's month list and the searched year, and the success page renders them. The filter is
 * one string joined with the search delimiter, so clauses apply in the order they are appended.
 */
package src.org.act.webadmin.workflow.statistic;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.management.MBeanServerConnection;
import javax.management.MBeanServerInvocationHandler;
import javax.management.ObjectName;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.beltavex.webadmin.AdminResBundle;
import org.beltavex.webadmin.AdminUtils;
import org.beltavex.webadmin.Globals;
import org.beltavex.webadmin.workflow.StatisticSearchForm;
import org.beltavex.wf.TypeInfo;
import org.beltavex.wf.WFUtils;
import org.beltavex.wf.audit.AuditTrailColumns;
import org.beltavex.wf.audit.GroupedAuditTrail;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ProcessStatisticSearchAction extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest req, HttpServletResponse res)
		throws ServletException, IOException, Exception {
		
		MBeanServerConnection mbsc = (MBeanServerConnection) req.getSession().getAttribute(Globals.JAAS_CONNECTION_KEY);
		// Get and validate the current path
		String path = req.getParameter(AdminUtils.UI_PATH);
		String nodeID = path.substring(1, 13);
		ActionErrors errors = new ActionErrors();
		ObjectName wfUtilsName = AdminUtils.getObjectName(nodeID);
		WFUtils wfUtils = (WFUtils)MBeanServerInvocationHandler.newProxyInstance
			(mbsc, wfUtilsName, WFUtils.class, false);
		if (wfUtils == null) {
			errors.add(ActionErrors.GLOBAL_ERROR, new ActionError("message.detail",
				AdminResBundle.getErrorMessages(AdminResBundle.WF_NOT_RUNNING)));
			saveErrors(req, errors);
			return new ActionForward("/ManageWorkflows.do?nodeid="+nodeID);
		}
		StatisticSearchForm searchForm = (StatisticSearchForm)form;
		/*Make sure we are not dealing with a caching problem*/
		searchForm.resetShowList();
		
		
		// Each listed status goes into the IN clause built below, so processes ending in any of
		// these eight states are counted.
		List<String> statusDefine = new ArrayList<String>();
		statusDefine.add(String.valueOf(TypeInfo.OPEN));
		statusDefine.add(String.valueOf(TypeInfo.CLOSED));
		statusDefine.add(String.valueOf(TypeInfo.DRAFT));
		statusDefine.add(String.valueOf(TypeInfo.REVISION));
		statusDefine.add(String.valueOf(TypeInfo.CANCELED));
		statusDefine.add(String.valueOf(TypeInfo.TERMINATED));
		statusDefine.add(String.valueOf(TypeInfo.FAILED));
		statusDefine.add(String.valueOf(TypeInfo.COMPLETED));
		
		int year = Integer.parseInt(searchForm.getYear());
		String tmpMonth = searchForm.getMonth();
		
		// Besides the process name, the columns give distinct and total counts of process
		// instances and the average and summed run time; the last entry orders rows by count.
		Collection<String> column = new ArrayList<String>();
		column.add(AuditTrailColumns.NAME);
		column.add("DISTINCTCOUNT(auditTrail.PROCESSINSTANCEOID)");
		column.add("COUNT(auditTrail.PROCESSINSTANCEOID)");
		column.add("AVG(auditTrail.processenddate-auditTrail.processstartdate)");
		column.add("SUM(auditTrail.processenddate-auditTrail.processstartdate)");
		column.add("orderBy:COUNT(*)");
		String condition = AuditTrailColumns.PROCESSSTARTDATE + "=..." +
		AuditTrailColumns.LOGTYPECODE + "=='ACT_LOG_PROCESSINSTANCE_END'" + 
			AdminUtils.SEARCH_DELIMITER + AuditTrailColumns.AGENTDATA + "=" + AuditTrailColumns.PROCESSENDSTATUS +".in('";
		// Each status is followed by "', '" and the list is then closed with "')". With statuses a
		// and b this gives .in('a', 'b', '').
		for (int k = 0; k < statusDefine.size(); k++) {
			condition += statusDefine.get(k) + "', '";
		}
		condition += "')";
		
		Date date;                                                          //check if only use year as search?
		Calendar cal = Calendar.getInstance();
		
		List<GroupedAuditTrail> auditTrailList = null;
		
		// A null month or "ALL" selects the yearly search; any other value must be a month label
		// known to the engine.
		if ((tmpMonth == null) || ("ALL".equals(tmpMonth))) {							//check if user select month
			auditTrailList = searchYearInfor(wfUtils, nodeID, column, condition, year);
		}
		else {																//if not, search monthly info
			//add condition for month
			Map<String, String> monthList = wfUtils.getMonthScope();
			// The month scope map is keyed "0" to "11", and the index of the matching label gives
			// month i+1, padded to two digits, so index 4 in 2009 adds the clause "2009-05". If no
			// label matches, no month clause is added.
			for (int i = 0; i < 12; i++) {
				if (monthList.get(String.valueOf(i)).equals(tmpMonth)) {
					if (i < 9) {										
						condition += AdminUtils.SEARCH_DELIMITER + AuditTrailColumns.LOGTIME + "=.." +
						String.valueOf(year) + "-0" + String.valueOf(i+1);
					}
					else {
						condition += AdminUtils.SEARCH_DELIMITER + AuditTrailColumns.LOGTIME + "=.." +
						String.valueOf(year) + "-" + String.valueOf(i+1);
					}
					break;
				}
			}
			System.out.println("Condition: " + condition);
			// Unlike the yearly path, no GROUPBY column is added here.
			auditTrailList = (List<GroupedAuditTrail>)wfUtils.getAuditTrailForGroupList(nodeID, null, condition, column);
			date = new Date(System.currentTimeMillis());
			cal.setTime(date);
			cal.set(Calendar.DAY_OF_MONTH, 1);
			cal.set(Calendar.YEAR, year);
			// After '/' becomes '-', the value must be a plain integer. Calendar months are
			// zero-based, so "5" sets MONTH to 4. The day is the first of the month and the rest
			// of the period is the current time.
			tmpMonth = tmpMonth.replace('/', '-');
			cal.set(Calendar.MONTH, Integer.valueOf(tmpMonth) - 1);
			searchForm.addPeriod(cal.getTime());
		}
		searchForm.setAuditTrailMonthInfor(auditTrailList);					//put monthly info into search form
		
		Map<String, String> month = wfUtils.getMonthScope();   				//get month list from workflow engine
		
		//put year options into search form
		List<Integer> years = new ArrayList<Integer>();
		// Years from five before to five after the current year, 11 in all, become the year
		// options.
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		int from = currentYear - 5;
		int to = currentYear + 5;
		for (int m = from; m <= to; m++) {
			years.add(m);
		}
		
		//put month list into search form
		searchForm.setYearList(years);
		searchForm.setMonth(month);
		searchForm.setYear(String.valueOf(year));
		
		return mapping.findForward(AdminUtils.SUCCESS);
	}
	
	/**
	 * Adds a GROUPBY on log time to the caller's column collection, which is built fresh per
	 * request, and adds a year-only log time clause to a local copy of the condition.
	 */
	private List<GroupedAuditTrail> searchYearInfor(WFUtils wfUtils, String nodeID, Collection<String> column, String condition,
	 	  											int year) {
		column.add("GROUPBY:"+AuditTrailColumns.LOGTIME);
		condition += AdminUtils.SEARCH_DELIMITER + AuditTrailColumns.LOGTIME + "=.." + String.valueOf(year);
		
		List<GroupedAuditTrail> tmp = (List<GroupedAuditTrail>)wfUtils.getAuditTrailForGroupList(nodeID, null, condition, column);
		
		return tmp;
	}

}
