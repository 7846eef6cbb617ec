/*
 * A Struts action that routes to the "login" forward when the session lacks "mTreeBuilders" and to
 * the "index" forward otherwise.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage;

import javax.servlet.ServletException;
import javax.servlet.http.*;
import org.apache.struts.action.*;

public class IndexAction extends Action {
	/**
	 * @roseuid 45CDACE803D3
	 */
	public IndexAction() {
		return;
	}

	/*验证用户是否登录，之后执行跳转，转到登录页或首页*/
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws ServletException {
		// getSession() creates a session if none exists, so a first visit gets an empty session
		// and goes to login.
		if (request.getSession().getAttribute("mTreeBuilders") == null) {
			return mapping.findForward("login");
		}
		return mapping.findForward("index");
	}
}
