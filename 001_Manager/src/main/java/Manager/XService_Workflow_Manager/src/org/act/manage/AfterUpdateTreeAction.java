/*
 * A Struts action that forwards to the mapping forward named by the request's "target" parameter.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage;

import org.apache.struts.action.*;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class AfterUpdateTreeAction extends Action {
	/**
	 * @roseuid 45CDACE60116
	 */
	public AfterUpdateTreeAction() {
		return;
	}

	/*执行更新目录servlet，更新后的返回操作页，可能是另一个数据库类型的xml，也可能是rbac用户列表页 
	 * 依据更新目录servlet带的参数决定目标页*/
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws ServletException {
		HttpSession session = request.getSession();
		ActionForward forward = mapping.findForward(request.getParameter("target"));
		// An unknown target name makes findForward return null, so the request falls back to
		// /index.jsp.
		if (forward == null) {
			forward = new ActionForward("/index.jsp");
		}
		return forward;
	}
}
