/*
 * Switches the logged-in session to the server named by the ServerName request parameter. It
 * re-points the tree builders held by the session's RBACManager, then stores the chosen server,
 * the list of the other servers and the server type as session attributes. If the session holds no
 * RBACManager under ACTRBAC, the request goes to the Blank forward and nothing changes.
 */
package org.beltavex.manage.tree;

import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.beltavex.manage.RBACManager;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SwitchTreeAction extends Action
{
  private boolean needUpdateTree = false;

  public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
      throws ServletException
  {
    HttpSession session = request.getSession();
    // LoginAction stores this manager on a successful login and LogoutAction clears it, so null
    // here means no one is logged in.
    RBACManager rbac = (RBACManager)session.getAttribute("ACTRBAC");

    if (rbac==null) return mapping.findForward("Blank");

    String server = request.getParameter("ServerName");
    rbac.changeTreeBuilders(server);
    ArrayList serverList = new ArrayList();
    serverList = rbac.getMUserServerList();
    // Only the first entry equal to the chosen server is removed, so ServerList holds the
    // alternatives. A null server matches no entry and leaves the list whole.
    for(int i=0;i<serverList.size();i++)
    {
      if(((String)serverList.get(i)).equals(server))
      {
        serverList.remove(i);
        break;
      }
    }
    request.getSession().setAttribute("Server",server);
    request.getSession().setAttribute("ServerList",serverList);
    String serverType = rbac.getMServerType();
    request.getSession().setAttribute("ServerType",serverType);
    boolean needUpdateTree = true;
    if (needUpdateTree)
    {
      needUpdateTree = false;
      request.getSession().setAttribute("Util_AfterUpdateTree","banner.jsp");
      return mapping.findForward("UpdateTree");
    }

    return mapping.findForward("Forward");
  }
}
