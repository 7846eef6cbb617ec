/*
 * Loads the configuration text of the server chosen in the session and hands it to the edit page.
 * The server type picks the remote client: WSRuntime uses CallServer and WorkflowEngine uses
 * CallWfEngine, each calling getConfigFile with no arguments, while any other type returns the
 * "Fail" forward. The text is stored in a new ConfigForm under the session key "configForm" before
 * forwarding to "Forward". Exceptions fill the session error attributes and return "Failure".
 */
package org.beltavex.manage.wsruntime.config;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.namespace.QName;

import org.beltavex.manage.util.AdminResBundle;
import org.beltavex.manage.util.CallServer;
import org.beltavex.manage.util.CallWfEngine;
import org.beltavex.manage.util.ServerInfo;
import org.beltavex.manage.util.Utils;
import org.beltavex.soap.util.TMConstants;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 获取配置文件的内容，显示在页面中
 */

public class ConfigEditAction
    extends Action {
  public ConfigEditAction() {

  }

  /**
   * process
   */
  public ActionForward execute(ActionMapping mapping, ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response) throws
      ServletException {
    String backUrl = "/blank.jsp";

    try {
      String serverTypeName = (String) request.getSession().getAttribute(
          "ServerType");
      String serverName = (String) request.getSession().getAttribute("Server");
      String address = ServerInfo.getServerAddress(serverName, serverTypeName).
          getAddress();

      String text = "";
      // A missing ServerType attribute makes this equals call throw, and the outer catch turns
      // that into the "Failure" forward.
      if (serverTypeName.equals(
          "WSRuntime")) {
        // A failed remote read is printed and rethrown, so the outer catch forwards "Failure"
        // instead of showing an empty config.
        try {
          text = (String) CallServer.invoke(
              "getConfigFile",
              address, TMConstants.XSD_STRING,
              new QName[] {},
              new Object[] {});
        }
        catch (Exception e) {
          e.printStackTrace();
          throw e;
        }
      }
      else if (serverTypeName.equals(
          "WorkflowEngine")) {
        try {
          text = (String) CallWfEngine.invoke(
              "getConfigFile",
              address, TMConstants.XSD_STRING,
              new QName[] {},
              new Object[] {});
        }
        catch (Exception e) {
          // Here the failure is only printed, so text stays empty and the edit page opens with an
          // empty ConfigForm.
          e.printStackTrace();
        }
      }
      else {
        return mapping.findForward("Fail");
      }

      String confFile = "ok";

      ConfigForm confForm = new ConfigForm();
      confForm.setText(text);
      // The form lives in the session, replacing any earlier "configForm".
      request.getSession().setAttribute("configForm", confForm);

    }
    catch (Exception ex) {
      // Error details go into session attributes for the shared failure page, with "/blank.jsp" as
      // the page to return to.
      request.getSession().setAttribute("Util_FailBackPage", backUrl);
      String tmp = AdminResBundle.getMessage("wf.config.error.edit");
      tmp = tmp + " " + ex.getMessage();
      request.getSession().setAttribute("Util_ErrorInfo", tmp);
      request.getSession().setAttribute("Util_ErrorDetail",
                                        Utils.FormatExceptionToHtml(ex));
      return mapping.findForward("Failure");
    }
    return mapping.findForward("Forward");
  }
}
