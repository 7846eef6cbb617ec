/*
 * A Struts action that sends every request to /index.jsp and ignores the mapping's forwards and
 * all request data.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage;

import javax.servlet.ServletException;
import javax.servlet.http.*;
import org.apache.struts.action.*;

public class FailBackAction extends Action {
	/**
	 * @roseuid 45CDACE7038F
	 */
	public FailBackAction() {
		return;
	}

	/*执行错误返回操作，返回操作页，是index.jsp*/
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws ServletException {
		HttpSession session = request.getSession();
		// A new ActionForward does not redirect by default, so this is a server-side forward.
		ActionForward forward = new ActionForward("/index.jsp");
		return forward;
	}
}
