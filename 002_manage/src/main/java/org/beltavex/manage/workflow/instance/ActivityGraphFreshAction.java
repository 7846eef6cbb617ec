/*
 * Rebuilds the activity list for the process already recorded in the session's WF_History_Process
 * and places it in the request as WF_ActivityList, without generating a graph. The engine's
 * backtick-separated reply is used when it is non-empty; otherwise the rows come from
 * ActivityInfo.queryActivityInfo against the database configured for the selected server. Failures
 * store error text in the session and forward to Failure. The forward is UpdateTree only while the
 * needUpdateTree field is true, and the field is reset when that happens.
 */
package org.beltavex.manage.workflow.instance;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.beltavex.manage.util.AdminResBundle;
import org.beltavex.manage.util.CallWfEngine;
import org.beltavex.manage.util.ConnectionDB;
import org.beltavex.manage.util.ServerInfo;
import org.beltavex.manage.util.ServerInfoMeta;
import org.beltavex.manage.util.Utils;
import org.beltavex.manage.workflow.WorkflowException;
import org.beltavex.manage.workflow.db.ActivityInfo;
import org.beltavex.manage.workflow.meta.ActivityInfoMeta;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ActivityGraphFreshAction extends Action {
    /**
     * Held by the Action object, not the request, so its value is set by setHistorySession and
     * carries over to the next execute call.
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
            // Null when no process was recorded in the session; it is passed to the engine as is.
            pro = (String) request.getSession().getAttribute(
                    "WF_History_Process");
            ArrayList al = new ArrayList();
            String type = (String) request.getSession().getAttribute(
                    "WF_History_Type");
            String serverType = (String) request.getSession().getAttribute(
                    "ServerType");
            String server = (String) request.getSession().getAttribute(
                    "Server");
            CallWfEngine callServer = new CallWfEngine(ServerInfo.
                    getServerAddress(server, serverType).getAddress());

            String actis = callServer.getActivity(pro);
            // A null or empty reply switches to the database path.
            if (actis == null || actis.equals("")) {
                // 引擎未返回活动信息时，从数据库查询

                ServerInfoMeta serverMeta = ServerInfo.getServerAddress(
                        server, serverType);

                // Built from the server's configured database address, user and password; the
                // finally below closes it even when the query throws.
                Connection con = new ConnectionDB().getConnection(serverMeta.
                        getDBaddress(), serverMeta.getDBUser(), serverMeta.
                        getDBPWD());
                Vector processs;
                try {
                    processs = ActivityInfo.queryActivityInfo(con, pro);
                }
                finally {
                    con.close();
                }
                // A null result becomes a WorkflowException, which the catch below turns into the
                // Failure forward naming the process ID.
                if (processs == null)
                    throw new WorkflowException(AdminResBundle.
                                                getMessage("util.error.nullRes",
                            "Activity Process ID"));

                // Row columns are 0 name, 1 type, 2 begin, 3 end, 4 status and 5 TxID. Columns 0–4
                // must be non-null or toString throws and leads to Failure, and the end time is
                // used as is, without the "null" mapping of the engine path.
                for (int i = 0; i < processs.size(); i++) {
                    Vector oneInfo = (Vector) processs.get(i);
                    ActivityInfoMeta info = new ActivityInfoMeta();
                    info.setName(oneInfo.get(0).toString());
                    info.setBeginTime(oneInfo.get(2).toString());
                    info.setEndTime(oneInfo.get(3).toString());
                    info.setType(oneInfo.get(1).toString());
                    info.setStatus(oneInfo.get(4).toString());
                    // Only a value equal to the String "null" is skipped; any other non-null value
                    // is set through toString.
                    if (oneInfo.get(5) != null &&
                        !oneInfo.get(5).equals("null")) {
                        info.setTxID(oneInfo.get(5).toString());
                    }
                    al.add(info);
                }

            }
            else {

                // 每个活动占6个字段，以`分隔
                String[] activity = actis.split("`");
                // Same six-field grouping as the graph action: 12 fields give two activities, and
                // leftover fields are ignored.
                for (int j = 0; j < activity.length / 6; j++) {
                    ActivityInfoMeta act = new ActivityInfoMeta();
                    act.setName(activity[j * 6 + 0]);
                    act.setType(activity[j * 6 + 1]);
                    act.setBeginTime(activity[j * 6 + 2]);
                    // A literal "null", in any letter case, means no end time and becomes an empty
                    // string.
                    if (activity[j * 6 + 3].equalsIgnoreCase("null")) {
                        act.setEndTime("");
                    }
                    else {
                        act.setEndTime(activity[j * 6 + 3]);
                    }
                    act.setStatus(activity[j * 6 + 4]);
                    if (activity[j * 6 + 5] != null &&
                        !activity[j * 6 + 5].equals("null")) {
                        act.setTxID(activity[j * 6 + 5]);
                    }
                    al.add(act);
                }
            }
            // Request-scoped, so the list lasts only for this forward.
            request.setAttribute("WF_ActivityList", al);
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
        // Reset before forwarding, so the next call goes to Forward unless setHistorySession sets
        // the flag again.
        if (needUpdateTree) {
            needUpdateTree = false;
            request.getSession().setAttribute("Util_AfterUpdateTree",
                    "/workflow/process/processActivityGraph.jsp");
            return mapping.findForward("UpdateTree");
        }
        else {
            return mapping.findForward("Forward");
        }
    }

    /**
     * Same comparison as in ActivityGraphAction, but a changed ID is recorded in the
     * needUpdateTree field instead of a request attribute.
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

            needUpdateTree = true;

        }



    }
}
