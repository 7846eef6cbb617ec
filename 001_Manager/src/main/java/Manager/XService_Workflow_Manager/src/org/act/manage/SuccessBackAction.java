/*
 * A Struts action that forwards every request to /index.jsp and ignores the mapping's forwards and
 * all request data.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage;

import org.apache.struts.action.*;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class SuccessBackAction extends Action {
	/**
	 * @roseuid 45CDACF30042
	 */
	public SuccessBackAction() {
		return;
	}

	/*执行成功返回操作，返回操作页，是index.jsp*/
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws ServletException {
		HttpSession session = request.getSession();
		// The path is context-relative, and this is a server-side forward because a new
		// ActionForward does not redirect by default.
		ActionForward forward = new ActionForward("/index.jsp");
		return forward;
	}
}
