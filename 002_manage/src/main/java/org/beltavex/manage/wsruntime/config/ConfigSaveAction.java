/*
 * Sends edited configuration text from the submitted ConfigForm to the server chosen in the
 * session by calling setConfigFile with that text as its one string argument. WSRuntime servers
 * are reached through CallServer and WorkflowEngine servers through CallWfEngine, while any other
 * type returns "Fail". On success it stores a message and a back URL pointing to configEdit.do in
 * the session and returns "Success". Any exception stores error details and returns "Failure".
 */
package org.beltavex.manage.wsruntime.config;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.XMLType;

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
 *保存配置
 */

public class ConfigSaveAction
    extends Action {

  public ConfigSaveAction() {
  }

  /**
   * process
   */
  public ActionForward execute(ActionMapping mapping, ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response) throws
      ServletException {
    String backUrl = "/blank.jsp";

    //获取前台的配置文件内容，生成字符串
    try {
      // The cast requires the mapping to bind a ConfigForm; any other form type throws
      // ClassCastException, which ends at the "Failure" forward.
      ConfigForm configForm = (ConfigForm) form;
      String confFile = configForm.getText();

      String serverTypeName = (String) request.getSession().getAttribute(
          "ServerType");
      String serverName = (String) request.getSession().getAttribute("Server");
      String address = ServerInfo.getServerAddress(serverName, serverTypeName).
          getAddress();

      String result = "";
      // A null ServerType attribute throws here and is reported through the same failure path.
      if (serverTypeName.equals(
          "WSRuntime")) {
        // An exception from the remote save is printed and rethrown, so execution ends at the
        // "Failure" forward.
        try {
          result = (String) CallServer.invoke(
              "setConfigFile",
              address, TMConstants.XSD_STRING,
              new QName[] {XMLType.XSD_STRING},
              new Object[] {confFile});
        }
        catch (Exception e) {
          e.printStackTrace();
          throw e;
        }
      }
      else if (serverTypeName.equals(
          "WorkflowEngine")) {
        try {
          result = (String) CallWfEngine.invoke(
              "setConfigFile",
              address, TMConstants.XSD_STRING,
              new QName[] {XMLType.XSD_STRING},
              new Object[] {confFile});
        }
        catch (Exception e) {
          // Both remote branches rethrow, so a failed save never reaches the success messages
          // below.
          e.printStackTrace();
          throw e;
        }
      }
      else {
        return mapping.findForward("Fail");
      }

    }
    catch (Exception ex) {
      request.getSession().setAttribute("Util_FailBackPage", backUrl);
      // The error text reuses the edit message key, followed by one space and the exception
      // message.
      String tmp = AdminResBundle.getMessage("wf.config.error.edit");
      tmp = tmp + " " + ex.getMessage();
      request.getSession().setAttribute("Util_ErrorInfo", tmp);
      request.getSession().setAttribute("Util_ErrorDetail",
                                        Utils.FormatExceptionToHtml(ex));
      return mapping.findForward("Failure");
    }
    request.getSession().setAttribute("Util_SucInfo",
                                      AdminResBundle.getMessage(
                                          "wf.config.success.Save"));
    //跳回之后首先调用configEdit方法 显示配置文件内容
    request.getSession().setAttribute("Util_SucBackUrl",
                                      "/workflow/config/configEdit.do");
    // Reached only when the remote call returned without throwing; the session attributes set
    // above tell the result page what to show and where to go next.
    return mapping.findForward("Success");

  }
}
