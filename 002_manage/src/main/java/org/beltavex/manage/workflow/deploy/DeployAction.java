/*
 * Handles an archive upload. It resolves the engine address from the session's Server and
 * ServerType, asks the engine for its '#'-separated deployment listing, refuses a name that is
 * already listed, and otherwise sends the file bytes under that name through CallWfEngine. Any
 * exception, including a null listing, forwards to DeployFailed, and the uploaded file is
 * destroyed before returning.
 */
package org.beltavex.manage.workflow.deploy;

import java.util.Arrays;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.beltavex.manage.util.CallWfEngine;
import org.beltavex.manage.util.ServerInfo;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

public class DeployAction extends Action {

    public DeployAction() {
    }

    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws
            ServletException {
        BARUpLoadForm uploadForm = (BARUpLoadForm) form;

        String serviceName = uploadForm.getServiceName();

        FormFile file = uploadForm.getBarFile();

        String serverType = (String) request.getSession().getAttribute(
                "ServerType");
        String server = (String) request.getSession().getAttribute("Server");
        // The same address is looked up twice, once as testAttach's argument and once for the
        // engine client.
        String serverAdd = ServerInfo.getServerAddress(server, serverType).getAddress();
        CallWfEngine callServer = new CallWfEngine(ServerInfo.getServerAddress(
                server, serverType).getAddress());
        try {
            // With a listing "hdr#a#b", the name b has index 2 and is refused, while a name equal
            // to the header (index 0) is let through.
            String listServices = callServer.getDeployedInstances(); //可以返回的是string
            // The name is refused when it equals an entry of the engine's listing; index 0 is its header.
            if (Arrays.asList(listServices.split("#")).lastIndexOf(serviceName) > 0) { //如果存在了，

                return mapping.findForward("DeployFailed");
            }
            // getFileData loads the whole upload into memory before it is sent.
            callServer.testAttach(serverAdd, file.getFileData(), serviceName);

        } catch (Exception e) {
            e.printStackTrace();
            return mapping.findForward("DeployFailed");
        } finally {
            // The uploaded file is released on every path.
            if (file != null) {
                file.destroy();
            }
        }

        // Reached only when the name was not listed and testAttach did not throw.
        return mapping.findForward("DeploySuccess");
    }

}
