/*
 * Deletes the user element whose username matches the username request parameter from the user
 * configuration XML file, then saves the document to the same path. Both outcomes store a message
 * in the session with /user/userList.do as the back URL and take the Success or Failure forward.
 */
package org.beltavex.manage.user;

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
import org.w3c.dom.NodeList;


public class UserDelAction extends Action
{
  public ActionForward execute(ActionMapping mapping, ActionForm actionForm,
                               HttpServletRequest request,
                               HttpServletResponse servletResponse)
  {

    String username = request.getParameter("username");


    try
    {
      String filePath = Utils.mUserConfigFile;
      Document doc = XMLConfigUtil.loadDocumentFromFile(filePath);

      Element root = doc.getDocumentElement();
      String nodeName = root.getTagName();
      // getElementsByTagName searches all descendants, but removeChild on the root below needs the
      // match to be a direct child; a nested one makes it throw a DOMException, which ends in
      // Failure.
      NodeList nodeList = root.getElementsByTagName("user");
      int i = nodeList.getLength();

      Element ele = null;
      // With no user elements the loop is skipped and ele stays null when it reaches removeChild.
      for (int j = 0; j <= i-1; j++)
      {
        ele = (Element) nodeList.item(j);
        String name = XMLConfigUtil.getTextByPath(doc, ele,
            "username", null, null);
        // Comparing from the file's side means a null username parameter matches nothing and ends
        // at the not-found exception on the last element.
        if (name.equals(username))
        {
          break;
        }
        else
        {
          if (j == i-1)
          {
            // The catch appends this message to the user.error.userdelete text.
            throw new UserException("用户不存在");
          }
        }
      }
      root.removeChild(ele);
      XMLConfigUtil.saveDocumentToFile(doc, filePath);
    }
    catch (Exception ex)
    {
      String backUrl = "/user/userList.do";
      request.getSession().setAttribute("Util_FailBackPage", backUrl);
      String tmp = AdminResBundle.getMessage("user.error.userdelete");
      tmp = new StringBuffer().append(tmp).append(" ")
            .append(ex.getMessage()).toString();
      request.getSession().setAttribute("Util_ErrorInfo", tmp);
      request.getSession().setAttribute("Util_ErrorDetail",
                                        Utils.FormatExceptionToHtml(ex));
      return mapping.findForward("Failure");
    }
    String tmp = AdminResBundle.getMessage("user.success.userdelete");
    request.getSession().setAttribute("Util_SucInfo", tmp);
    request.getSession().setAttribute("Util_SucBackUrl", "/user/userList.do");

    return mapping.findForward("Success");
  }

}
