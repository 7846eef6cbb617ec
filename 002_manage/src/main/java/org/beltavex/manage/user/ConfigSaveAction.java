/*
 * Overwrites the user configuration file with the text submitted in a UserConfigForm, encoded as
 * UTF-8, as the counterpart of ConfigEditAction. On success it stores a confirmation message and a
 * back URL to /user/configEdit.do in the session and takes the Success forward. Any exception goes
 * to Failure with error details in the session.
 */
package org.beltavex.manage.user;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.beltavex.manage.util.AdminResBundle;
import org.beltavex.manage.util.Utils;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;


public class ConfigSaveAction extends Action
{
  public ActionForward execute(ActionMapping mapping, ActionForm form,
                               HttpServletRequest request, HttpServletResponse response)
      throws ServletException
  {
    String backUrl = "/blank.jsp";

    try
    {
      // The cast throws ClassCastException if the mapping supplies another form type, and that
      // ends in the catch like any I/O error.
      UserConfigForm configForm = (UserConfigForm) form;
      String confFile = configForm.getText();

      File userConfigFile = null;
      userConfigFile = new File(Utils.mUserConfigFile);


      // FileOutputStream opens the file for overwrite rather than append, so the old content is
      // truncated as soon as the stream is created. The finally block closes the stream even when
      // the write throws.
      FilterOutputStream output = new FilterOutputStream(new FileOutputStream(Utils.mUserConfigFile));
      try
      {
        output.write(confFile.getBytes("UTF-8"));
      }
      finally
      {
        output.close();
      }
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
    request.getSession().setAttribute("Util_SucInfo", AdminResBundle.getMessage("wf.config.success.Save"));
    request.getSession().setAttribute("Util_SucBackUrl", "/user/configEdit.do");
    return mapping.findForward("Success");
  }
}
