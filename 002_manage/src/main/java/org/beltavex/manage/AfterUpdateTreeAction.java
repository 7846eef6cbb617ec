/*
 * Struts action that sends the browser, by redirect, to the page stored in the session under
 * "Util_AfterUpdateTree".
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

public class AfterUpdateTreeAction extends Action {

    public AfterUpdateTreeAction() {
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
      // Unlike FailBackAction and SuccessBackAction, no default page is supplied here, so the
      // attribute must be set before this action runs.
      String backPage = (String) session.getAttribute("Util_AfterUpdateTree");
      // The true flag makes this a redirect, so the browser makes a new request; that is why the
      // target is kept in the session and not as a request attribute.
      ActionForward af = new ActionForward(backPage, true);

      return af;
    }
}
