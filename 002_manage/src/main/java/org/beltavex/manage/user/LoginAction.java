/*
 * Checks the submitted username and password against the user elements in the user configuration
 * XML file and, on a match, sets up the session for the management pages. A match stores the user
 * name, a new RBACManager logged in for that user, the server it returns, the server type and the
 * list of the other servers. SwitchTreeAction and LogoutAction use the same session keys. A null
 * field returns to Login, and an unknown user, a wrong password or a load error goes to Failure
 * with details in the session.
 */
package org.beltavex.manage.user;

import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.beltavex.manage.RBACManager;
import org.beltavex.manage.util.AdminResBundle;
import org.beltavex.manage.util.Utils;
import org.beltavex.manage.util.XMLConfigUtil;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.w3c.dom.Document;
import org.w3c.dom.Element;


public class LoginAction extends Action
{
  public ActionForward execute(ActionMapping mapping, ActionForm actionForm,
                               HttpServletRequest request,
                               HttpServletResponse servletResponse)
  {

    LoginForm form = (LoginForm) actionForm;
    String username = form.getUsername();
    String password = form.getPassword();

    if (username == null || password == null)
    {
      return mapping.findForward("Login");
    } else
    {
      String filePath = Utils.mUserConfigFile;
      try
      {
        Document doc = XMLConfigUtil.loadDocumentFromFile(filePath);
        Vector elements = null;
        elements = XMLConfigUtil.getElement(doc, null, "user", null);

        int i = 0;
        i = elements.size();
        Element ele = null;
        if (i == 0)
        {
          // Thrown into the catch below, so an empty user list ends like any failed login, with
          // this text appended to the user.error.login message.
          throw new UserException("user doesn't exist!");
        }
        for (int j = 0; j < i; j++)
        {
          ele = (Element) elements.elementAt(j);
          String name = XMLConfigUtil.getTextByPath(doc, ele, "username", null, null);
          String pwd = XMLConfigUtil.getTextByPath(doc, ele, "password", null, null);
          // Only the first element whose username matches is checked. A wrong password there
          // throws at once, even if a later element has the same name with a different password.
          if (username.equals(name))
          {
            if (password.equals(pwd))
            {
              request.getSession().setAttribute("ACTAdminUser", username);
              RBACManager rbac = new RBACManager();
              String server = rbac.login(username);
              ArrayList serverList = new ArrayList();
              serverList = rbac.getMUserServerList();
              // Same removal as in SwitchTreeAction: only the first entry equal to the login
              // server is dropped.
              for(int k=0;k<serverList.size();k++)
              {
                if(((String)serverList.get(k)).equals(server))
                {
                  serverList.remove(k);
                  break;
                }
              }
              String serverType = rbac.getMServerType();
              request.getSession().setAttribute("ServerType",serverType);
              request.getSession().setAttribute("Server",server);
              request.getSession().setAttribute("ACTRBAC", rbac);
              request.getSession().setAttribute("ServerList",serverList);
              return mapping.findForward("Forward");
            } else
            {
              throw new UserException("invalid password!");
            }
          } else
          {
            // Reaching the last element without a name match means the user is unknown. For
            // example, with 3 users and no match, j == 2 throws here.
            if (j == i - 1)
            {
              throw new UserException("user doesn't exist!");
            }
          }
        }
      } catch (Exception ex)
      {
        String backUrl = "login.jsp";
        request.getSession().setAttribute("Util_FailBackPage", backUrl);
        String tmp = AdminResBundle.getMessage("user.error.login");
        tmp = new StringBuffer().append(tmp).append(" ").append(ex.getMessage()).toString();
        request.getSession().setAttribute("Util_ErrorInfo", tmp);
        request.getSession().setAttribute("Util_ErrorDetail", Utils.FormatExceptionToHtml(ex));
        return mapping.findForward("Failure");
      }
    }
    // For a non-empty list the last iteration always returns or throws, and an empty list throws
    // before the loop, so every login attempt leaves through a forward above.
    return null;
  }
}
