/*
 * Builds an SVG graph of one process instance's activities. The instance ID comes from the
 * request, and the engine returns the activities as a backtick-separated string that is cut into
 * six-field ActivityInfoMeta records. GenerateSvg writes the graph, and the file name and size are
 * stored in the session. setHistorySession then records the instance as the session's current
 * history process; when it changes, the request is routed through UpdateTree instead of Forward.
 * Any failure stores error text and detail in the session and forwards to Failure.
 */
package org.beltavex.manage.workflow.instance;

import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.beltavex.manage.util.AdminResBundle;
import org.beltavex.manage.util.CallWfEngine;
import org.beltavex.manage.util.ServerInfo;
import org.beltavex.manage.util.Utils;
import org.beltavex.manage.workflow.meta.ActivityInfoMeta;
import org.beltavex.manage.workflow.process.GenerateSvg;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ActivityGraphAction extends Action {
    /**
     * setHistorySession marks the current request with a request attribute, and execute reads
     * it. Only that request goes to UpdateTree; the next call goes to Forward again.
     */
    private boolean needUpdateTree = false;

    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws
            ServletException {
        String BPELFilePath = "d:/test.bpel";

        String SvgFilePath = "d:/test.svg";
        String pro = "";
        try {
            ArrayList al = new ArrayList();
            String type = (String) request.getSession().getAttribute(
                    "WF_History_Type");
            pro = request.getParameter("ID");
            String serverType = (String) request.getSession().getAttribute(
                    "ServerType");
            String server = (String) request.getSession().getAttribute(
                    "Server");
            CallWfEngine callServer = new CallWfEngine(ServerInfo.
                    getServerAddress(server, serverType).getAddress());

            // A null reply throws at split and ends in the Failure forward.
            String actis = callServer.getActivity(pro);
            // 每个活动占6个字段，以`分隔
            String[] activity = actis.split("`");
            // Integer division drops an incomplete trailing group, so 13 fields give two
            // activities (indexes 0–11) and the thirteenth is ignored.
            for (int j = 0; j < activity.length / 6; j++) {
                ActivityInfoMeta act = new ActivityInfoMeta();
                act.setName(activity[j * 6 + 0]);
                act.setType(activity[j * 6 + 1]);
                act.setBeginTime(activity[j * 6 + 2]);
                // The literal "null", in any letter case, marks an activity that has not ended,
                // and it gets an empty end time.
                if (activity[j * 6 + 3].equalsIgnoreCase("null")) {
                    act.setEndTime("");
                } else {
                    act.setEndTime(activity[j * 6 + 3]);
                }
                act.setStatus(activity[j * 6 + 4]);
                // The TxID match is case-sensitive, unlike the end-time check; for "null", setTxID
                // is not called.
                if (activity[j * 6 + 5] != null &&
                    !activity[j * 6 + 5].equals("null")) {
                    act.setTxID(activity[j * 6 + 5]);
                }
                al.add(act);
            }
            GenerateSvg gs = new GenerateSvg();
            // The file name and the graph's height and width are read only after generation and
            // stored in the session as strings.
            String fileName = gs.GenerateProSvg(ServerInfo.
                    getServerAddress(server, serverType).getAddress(), type, al);
            request.getSession().setAttribute("WF_Activity_Graph", fileName);

            request.getSession().
                    setAttribute("GHeight", String.valueOf(gs.getGHeight()));
            request.getSession().setAttribute("GWidth",
                                              String.valueOf(gs.getGWidth()));

            // Called last in the try, so the history changes only after the graph was built; an
            // earlier exception leaves it untouched.
            setHistorySession(request, pro, type);
        }
        catch (Exception ex) {
            request.getSession().setAttribute("Util_FailBackPage",
                                              "/blank.jsp");
            String tmp = AdminResBundle.getMessage(
                    "wf.process.error.actGrphList",
                    pro);
            tmp = tmp + " " + ex.getMessage();
            request.getSession().setAttribute("Util_ErrorInfo", tmp);
            request.getSession().setAttribute("Util_ErrorDetail",
                                              Utils.FormatExceptionToHtml(ex));
            return mapping.findForward("Failure");
        }
        // Boolean.TRUE.equals treats a missing attribute as false; removing it clears the mark
        // before forwarding.
        if (Boolean.TRUE.equals(request.getAttribute("WF_NeedUpdateTree"))) {
            request.removeAttribute("WF_NeedUpdateTree");
            // Names the page to show once the tree has been refreshed.
            request.getSession().setAttribute("Util_AfterUpdateTree",
                    "/workflow/instance/processActivityGraph.jsp");
            return mapping.findForward("UpdateTree");
        }
        else {
            return mapping.findForward("Forward");
        }
    }

    /**
     * Compares ID with the session's WF_History_Process. On the first visit (null) or a different
     * ID, it stores the new ID, clears WF_History_TransactionID and marks the request; the same ID
     * changes nothing.
     */
    private void setHistorySession(HttpServletRequest request, String ID,
                                   String type) throws Exception {
        String hisID = (String) request.getSession().getAttribute(
                "WF_History_Process");
        if (hisID == null || !hisID.equals(ID)) {
            //更新session中的History和TransactionID
            request.getSession().setAttribute("WF_History_Process", ID);
            request.getSession().setAttribute("WF_History_TransactionID", null);
            //需要更新树

            request.setAttribute("WF_NeedUpdateTree", Boolean.TRUE);

        }



    }
}
