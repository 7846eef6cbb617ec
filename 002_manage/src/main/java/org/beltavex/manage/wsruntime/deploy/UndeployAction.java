/*
 * Removes one deployed service from the server chosen in the session by calling UnDeployService
 * with the name from the "service" request parameter. The remote call always goes through
 * CallServer, whatever the server type. On success it returns "UndeploySuccess". Any exception
 * stores an error message, detail HTML and "/blank.jsp" as the back page in the session, then
 * returns "Failure".
 */
package org.beltavex.manage.wsruntime.deploy;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.XMLType;

import org.beltavex.manage.util.AdminResBundle;
import org.beltavex.manage.util.CallServer;
import org.beltavex.manage.util.ServerInfo;
import org.beltavex.manage.util.Utils;
import org.beltavex.soap.util.TMConstants;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UndeployAction
    extends Action {
  public UndeployAction() {

  }

  /**
   * @param mapping ActionMapping
   * @param form ActionForm
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @return ActionForward
   * @throws ServletException
   */
  public ActionForward execute(ActionMapping mapping, ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response) throws
      ServletException {

    // A missing parameter yields null, which is passed on unchanged to the remote call.
    String serviceName = request.getParameter("service");
    try {
      //获得ServerType和Server
      String serverTypeName = (String) request.getSession().getAttribute(
          "ServerType");
      String serverName = (String) request.getSession().getAttribute("Server");

      String address = ServerInfo.getServerAddress(serverName, serverTypeName).
          getAddress();
      // The remote reply is cast to String, so a reply of another type throws ClassCastException
      // and takes the failure path.
      String result = (String) CallServer.invoke(
          "UnDeployService",
          address, TMConstants.XSD_STRING,
          new QName[] {XMLType.XSD_STRING},
          new Object[] {serviceName});
    }
    catch (Exception e) {
      request.getSession().setAttribute("Util_FailBackPage", "/blank.jsp");
      String tmp = AdminResBundle.getMessage("xl.deploy.unDeploy");
      // The message is the localized undeploy text, a space, then the exception message.
      tmp = tmp + " " + e.getMessage();
      request.getSession().setAttribute("Util_ErrorInfo", tmp);
      request.getSession().setAttribute("Util_ErrorDetail",
                                        Utils.FormatExceptionToHtml(e));
      return mapping.findForward("Failure");
    }

    return mapping.findForward("UndeploySuccess");
  }
}
