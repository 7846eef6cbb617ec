/*
 * Built like the process statistics entry action: it takes the JMX connection from the session and
 * the node ID from the UI path. On failure it saves a not-running error and redirects to the
 * node's workflow management page.
 */
package src.org.act.webadmin.workflow.statistic;

import java.io.IOException;

import javax.management.MBeanServerConnection;
import javax.management.MBeanServerInvocationHandler;
import javax.management.ObjectName;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.beltavex.webadmin.AdminResBundle;
import org.beltavex.webadmin.AdminUtils;
import org.beltavex.webadmin.Globals;
import org.beltavex.wf.WFUtils;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Entry action for type statistics. It only checks that the workflow MBean for the node is
 * registered, then forwards to success.
 */
public class TypeStatisticAction extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest req, HttpServletResponse res)
			throws ServletException, IOException, Exception {
		
		

		MBeanServerConnection mbsc = (MBeanServerConnection)
			req.getSession().getAttribute(Globals.JAAS_CONNECTION_KEY);
		// Get and validate the current path
		String path = req.getParameter(AdminUtils.UI_PATH);
		// Characters 1 to 12 of the path are the node ID, so the path needs at least 13
		// characters.
		String nodeID = path.substring(1, 13);
		ActionErrors errors = new ActionErrors();
		ObjectName wfUtilsName = AdminUtils.getObjectName(nodeID);
		WFUtils wfUtils = (WFUtils)MBeanServerInvocationHandler.newProxyInstance
			(mbsc, wfUtilsName, WFUtils.class, false);
		// isRegistered queries the MBean server over the session's connection, so it catches a
		// node whose workflow MBean is absent, which the proxy alone does not reveal.
		if (wfUtils == null || !mbsc.isRegistered(wfUtilsName)) {
			errors.add(ActionErrors.GLOBAL_ERROR, new ActionError("message.detail",
				AdminResBundle.getErrorMessages(AdminResBundle.WF_NOT_RUNNING)));
			saveErrors(req, errors);
			return new ActionForward("/ManageWorkflows.do?nodeid="+nodeID);
		}
        
             
		return mapping.findForward(AdminUtils.SUCCESS);
	}

}
