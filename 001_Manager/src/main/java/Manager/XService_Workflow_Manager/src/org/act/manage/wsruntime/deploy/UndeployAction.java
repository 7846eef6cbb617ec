/*
 * Struts action that clears the "undeploynode" entry from the HTTP session and forwards to
 * success; it does no undeploy work itself.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.wsruntime.deploy;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UndeployAction extends Action {
  public UndeployAction() {
    super();
  }
  public ActionForward execute(ActionMapping mapping, ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response) throws IOException, ServletException {
                               // getSession creates a session when none exists, so the removal
                               // always has a session to act on.
                               HttpSession session = request.getSession();
                               session.removeAttribute("undeploynode");
    return (mapping.findForward("success"));
  }
}
