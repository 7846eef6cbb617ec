/*
 * Loads the logged-in user's entry from the user configuration XML file into a UserInfoForm for
 * the personal-information edit page. The user is taken from the ACTAdminUser session attribute
 * set at login. The loop finds the first user element with that username, and the password,
 * remark, email and purview/top texts are then read from it. The form goes into the session with
 * op set to modify, and any failure, including an unknown user, goes to Failure.
 */
package org.beltavex.manage.user;

import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.beltavex.manage.util.AdminResBundle;
import org.beltavex.manage.util.Utils;
import org.beltavex.manage.util.XMLConfigUtil;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.w3c.dom.Document;
import org.w3c.dom.Element;


public class PersonEditAction extends Action
{
  public ActionForward execute(ActionMapping mapping,  ActionForm form, HttpServletRequest request, HttpServletResponse servletResponse)
  {
    request.getCookies();

    // Set before the lookup, so this back URL is in the session on both the success and failure
    // paths.
    request.getSession().setAttribute("Util_SucBackUrl", "user/personInfoEdit.jsp");
    // Null when no one is logged in; with at least one user element, username.equals then throws
    // and the catch turns it into the Failure forward.
    String username = (String) request.getSession().getAttribute("ACTAdminUser");
    try
    {
      String filePath = Utils.mUserConfigFile;

      Document doc = XMLConfigUtil.loadDocumentFromFile(filePath);

      Vector elements = XMLConfigUtil.getElement(doc, null, "user", null);
      int i = elements.size();

      Element ele = null;
      // After the break, ele remains on the matching element for the reads below. With an empty
      // list the loop never runs and ele stays null.
      for (int j = 0; j <= i-1; j++)
      {
        ele = (Element) elements.elementAt(j);
        String name = XMLConfigUtil.getTextByPath(doc, ele,
            "username", null, null);
        if (username.equals(name))
        {
          break;
        }
        else
        {
          if (j == i-1)
          {
            throw new UserException("user doesn't exist!");
          }
        }
      }
      String password = XMLConfigUtil.getTextByPath(doc, ele, "password", null,null);
      String remark = XMLConfigUtil.getTextByPath(doc, ele, "remark", null, null);
      String email = XMLConfigUtil.getTextByPath(doc, ele, "email", null, null);
      // Both lists are set empty; nothing in this action fills them.
      ArrayList xlinker = new ArrayList();
      ArrayList workflow = new ArrayList();

      // new Boolean(String) yields true only for "true" in any letter case; any other text or null
      // gives false.
      boolean top = new Boolean(XMLConfigUtil.getTextByPath(doc, ele, "purview/top", null, null)).booleanValue();
      UserInfoForm userInfo = new UserInfoForm();

      userInfo.setUsername(username);
      userInfo.setPassword(password);
      userInfo.setEmail(email);
      userInfo.setRemark(remark);
      userInfo.setXlinker(xlinker);
      userInfo.setWorkflow(workflow);
      userInfo.setTop(top);

      request.getSession().setAttribute("userInfoForm", userInfo);
      request.getSession().setAttribute("op", "modify");
    }
    catch (Exception ex)
    {
      String backUrl = "blank.jsp";
      request.getSession().setAttribute("Util_FailBackPage", backUrl);
      String tmp = AdminResBundle.getMessage("user.error.personinfoedit");
      tmp = new StringBuffer().append(tmp).append(" ")
            .append(ex.getMessage()).toString();
      request.getSession().setAttribute("Util_ErrorInfo", tmp);
      request.getSession().setAttribute("Util_ErrorDetail",
                                        Utils.FormatExceptionToHtml(ex));
      return mapping.findForward("Failure");
    }

    return mapping.findForward("Forward");
  }
}
