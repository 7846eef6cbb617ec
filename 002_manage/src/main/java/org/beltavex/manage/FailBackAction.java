/*
 * Struts action that redirects to the page stored in the session under "Util_FailBackPage".
 * ACTActionServlet sets this to /blank.jsp when a right is refused.
 */
package org.beltavex.manage;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class FailBackAction extends Action {

    public FailBackAction() {
    }

    /**
     *
     * @param mapping ActionMapping
     * @param form ActionForm
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return ActionForward
     * @throws ServletException
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                     HttpServletRequest request,
                                     HttpServletResponse response) throws
        ServletException {
      HttpSession session = request.getSession();
      String backPage = (String) session.getAttribute("Util_FailBackPage");
      // With no page recorded, for example when this action is reached directly, the user lands on
      // /blank.jsp.
      if(null == backPage) {
        backPage = "/blank.jsp";
      }
      // Redirect, not forward, so the browser URL shows the target page.
      ActionForward af = new ActionForward(backPage, true);

      return af;
    }
}
