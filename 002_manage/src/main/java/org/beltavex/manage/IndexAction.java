/*
 * Struts action that picks the "Login" forward unless the session holds both a user name and an
 * RBAC object, in which case it picks "Main".
 */
package org.beltavex.manage;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class IndexAction extends Action{
    public IndexAction() {
    }
    
    public ActionForward execute(ActionMapping mapping,ActionForm form, HttpServletRequest request,HttpServletResponse response) throws ServletException {
        String user = (String)request.getSession().getAttribute("ACTAdminUser");
        // index.do is exempt from ACTActionServlet's checks, so this test is the only login gate
        // for it.
        if(user == null || request.getSession().getAttribute("ACTRBAC") == null)
        {
          return mapping.findForward("Login");
        }
        return mapping.findForward("Main");
    }

}
