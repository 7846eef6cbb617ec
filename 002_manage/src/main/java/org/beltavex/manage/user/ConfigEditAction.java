/*
 * Reads the user configuration file named by Utils.mUserConfigFile as UTF-8 text into a
 * UserConfigForm and stores it in the session as userConfigForm for editing. ConfigSaveAction
 * writes the edited text back to the same path. Any failure, such as a missing or unreadable file,
 * goes to the Failure forward with the resource message, the exception text and an HTML rendering
 * of the exception in the session.
 */
package org.beltavex.manage.user;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.beltavex.manage.util.AdminResBundle;
import org.beltavex.manage.util.Utils;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ConfigEditAction extends Action
{
  public ActionForward execute(ActionMapping mapping, ActionForm form,
                               HttpServletRequest request, HttpServletResponse response)
      throws ServletException
  {
    String backUrl = "/blank.jsp";

    try
    {
      String confFile = "ok";
      String text = "";

      File userConfigFile = new File(Utils.mUserConfigFile);

      // File.length() gives 0 for a missing file, but the FileInputStream constructor below throws
      // for it anyway, so that case ends in the catch.
      byte[] buffer = new byte[(int) userConfigFile.length()];
      DataInputStream input = new DataInputStream(new BufferedInputStream(
          new FileInputStream(userConfigFile)));

      int readBytes;
      try
      {
        // A single read call may return fewer bytes than the buffer holds. A result of -1 (end of
        // stream) is clamped to 0 below, so the text becomes empty instead of the String
        // constructor throwing.
        readBytes = input.read(buffer);
      }
      finally
      {
        input.close();
      }
      // only the bytes actually read, not the unused tail of the buffer
      text = new String(buffer, 0, Math.max(readBytes, 0), "UTF-8");
      UserConfigForm confForm = new UserConfigForm();
      confForm.setText(text);
      request.getSession().setAttribute("userConfigForm", confForm);
    }
    catch (Exception ex)
    {
      request.getSession().setAttribute("Util_FailBackPage", backUrl);
      String tmp = AdminResBundle.getMessage("wf.config.error.edit");
      tmp = new StringBuffer().append(tmp).append(" ").append(ex.getMessage()).toString();
      request.getSession().setAttribute("Util_ErrorInfo", tmp);
      request.getSession().setAttribute("Util_ErrorDetail", Utils.FormatExceptionToHtml(ex));
      return mapping.findForward("Failure");
    }

    return mapping.findForward("Forward");
  }
}
