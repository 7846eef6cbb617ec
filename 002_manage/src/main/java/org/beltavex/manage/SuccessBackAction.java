/*
 * Struts action that redirects to the page stored in the session under "Util_SucBackUrl", falling
 * back to /blank.jsp when it is unset.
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

public class SuccessBackAction extends Action {

    public SuccessBackAction() {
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
      String backPage = (String) session.getAttribute("Util_SucBackUrl");
      // A null URL, for example when this is reached directly, falls back to the same blank page
      // that FailBackAction uses.
      if( null == backPage) {
        backPage="/blank.jsp";
      }
      // Redirect, so the browser issues a fresh request and the target must come from the session.
      ActionForward af = new ActionForward(backPage, true);

      return af;
    }
}
