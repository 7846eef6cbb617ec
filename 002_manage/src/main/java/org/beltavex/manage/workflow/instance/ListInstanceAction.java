/*
 * Fetches the engine's '#'-separated list of deployed instances and exposes it to the Instances
 * view as a String array in the request attribute Instances. Unlike the tree builder, this action
 * lets engine errors escape as a ServletException.
 */
package org.beltavex.manage.workflow.instance;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.beltavex.manage.util.CallWfEngine;
import org.beltavex.manage.util.ServerInfo;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ListInstanceAction extends Action {

    public ListInstanceAction() {
    }

    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws
            ServletException {

        //取得后退路径
        HttpSession session = request.getSession();
        String backPage = (String) session.getAttribute("Util_SucBackUrl");

        String serverType = (String) request.getSession().getAttribute(
                "ServerType");
        String server = (String) request.getSession().getAttribute("Server");
        CallWfEngine callServer = new CallWfEngine(ServerInfo.getServerAddress(
                server, serverType).getAddress());
        String result = "";
        try {
            // If the call fails, the error is passed on as a ServletException.
            result = callServer.getDeployedInstances();
        } catch (Exception e) {
            e.printStackTrace();
            throw new ServletException(e);
        }
        // The header stays at index 0, for example "hdr#a#b" gives ["hdr","a","b"], the same
        // layout InstanceTreeBuilder skips past.
        request.setAttribute("Instances", result.split("#"));


        return mapping.findForward("Instances");
    }

}
