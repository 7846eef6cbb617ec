/*
 * Deploys an uploaded WSAR file under a chosen service name to the server selected in the session.
 * It first lists the server's services and refuses a name already present, then sends the file
 * bytes and name to that server. Each path releases the upload with destroy before returning
 * "DeployFailed" or "DeploySuccess".
 */
package org.beltavex.manage.wsruntime.deploy;

import java.util.Arrays;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.beltavex.manage.util.CallServer;
import org.beltavex.manage.util.ServerInfo;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

/**
 *    部署WSAR
 */

public class DeployAction extends Action{
  public DeployAction() {
  }

  public ActionForward execute(ActionMapping mapping, ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response) throws ServletException {
    // The cast requires the mapping to bind a WSARUpLoadForm.
    WSARUpLoadForm wsarUpLoadForm = (WSARUpLoadForm) form;
    String wsarServiceName = wsarUpLoadForm.getServiceName();
    FormFile wsarFile = wsarUpLoadForm.getWsarFile();

    //获取当前服务器信息，对应ip端口：
    String serverTypeName = (String) request.getSession().getAttribute(
        "ServerType");
    String serverName = (String) request.getSession().getAttribute("Server");
    String serverAdd = ServerInfo.getServerAddress(serverName, serverTypeName).
        getAddress();
    //获取CallServer对象,调用相应服务
    CallServer callServer = new CallServer(ServerInfo.getServerAddress(
        serverName, serverTypeName).getAddress());

    try {
      // For the list "hdr#Echo", the name "Echo" sits at index 1 and is refused, while "hdr" sits
      // at index 0 and passes.
      String listServices = callServer.testListServices();
      // The name is refused when it equals an entry of the '#'-joined list; index 0 is its header.
      if (Arrays.asList(listServices.split("#")).lastIndexOf(wsarServiceName) > 0) {
        if (wsarFile != null) {
          wsarFile.destroy();
        }
        return mapping.findForward("DeployFailed");
      }
      // A form without a file throws here; the catch prints it and returns "DeployFailed" without
      // calling destroy on null.
      callServer.testAttach(serverAdd, wsarFile.getFileData(),wsarServiceName);
    }
    catch (Exception e) {
      e.printStackTrace();
      if (wsarFile != null) {
        wsarFile.destroy();
      }
      return mapping.findForward("DeployFailed");
    }
    // The temporary upload is released here on success; the failure paths release it before returning.
    wsarFile.destroy();
    return mapping.findForward("DeploySuccess");

  }

}
