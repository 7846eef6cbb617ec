/*
 * Forwards every request straight to the success mapping without reading the form, request or
 * response, so this action supplies no search results to the page.
 */
package src.org.act.webadmin.workflow.statistic;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.beltavex.webadmin.AdminUtils;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class TypeStatisticSearchAction extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest req, HttpServletResponse res)
		throws ServletException, IOException, Exception {
		
		
		return mapping.findForward(AdminUtils.SUCCESS);
	}

}
