/*
 * Logs out by clearing the RBACManager, the user name and the stored loginForm from the session,
 * then shows the Login forward.
 */
package org.beltavex.manage.user;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;


public class LogoutAction extends Action
{
  public ActionForward execute(ActionMapping mapping, ActionForm actionForm,
                               HttpServletRequest request,
                               HttpServletResponse servletResponse)
  {
    request.getSession().setAttribute("ACTRBAC",null);
    request.getSession().setAttribute("ACTAdminUser",null);
    request.getSession().setAttribute("loginForm",null);

    return mapping.findForward("Login");

  }

}
