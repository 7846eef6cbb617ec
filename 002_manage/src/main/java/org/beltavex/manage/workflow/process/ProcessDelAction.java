/*
 * A Struts action that deletes one workflow process instance, chosen by the ID request parameter,
 * from the database of a server named in the session. The server name and type in the session give
 * the database address and credentials. On success it redirects to the process list for the
 * history type stored in the session. On any failure, including a false result from the delete, it
 * stores the back URL, a localized message and HTML exception detail in the session and forwards
 * to "Failure".
 */
package org.beltavex.manage.workflow.process;

import java.sql.Connection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.beltavex.manage.util.AdminResBundle;
import org.beltavex.manage.util.ConnectionDB;
import org.beltavex.manage.util.ServerInfo;
import org.beltavex.manage.util.ServerInfoMeta;
import org.beltavex.manage.util.Utils;
import org.beltavex.manage.workflow.WorkflowException;
import org.beltavex.manage.workflow.db.ProcessInfo;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 删除流程实例
 **/
public
class ProcessDelAction extends Action
 {
  public ActionForward execute( ActionMapping mapping, 
                                ActionForm form, 
                                HttpServletRequest request, 
                                HttpServletResponse response ) throws ServletException
    {
      String ID = "";
      // Starts as blank.jsp so the failure page still has a back link if something throws before
      // the list URL is built.
      String backUrl="/blank.jsp";
      try
      {
    	ID = request.getParameter("ID");
	    //get the parameters from Session
	    String type =(String)request.getSession().getAttribute("WF_History_Type");
	    // A missing WF_History_Type attribute gives the string "Type=null" in the URL, because
	    // Java string concatenation turns null into "null".
	    backUrl="/workflow/process/processList.do?Type="+type;
	    
	    String serverType=(String)request.getSession().getAttribute("ServerType");
	    String server=(String)request.getSession().getAttribute("Server");

	    ServerInfoMeta serverMeta=ServerInfo.getServerAddress(server,serverType);
	   
	    ConnectionDB dbconn=new ConnectionDB();
	    // A connection is opened for each request; the finally block closes it whether delete
	    // returns or throws, and any error while closing is ignored.
	    Connection connection=dbconn.getConnection(serverMeta.getDBaddress(),serverMeta.getDBUser(),serverMeta.getDBPWD());
	    
	    boolean ret;
	    try {
	        ret = ProcessInfo.delete( connection, ID );
	    } finally {
	        if(connection!=null){
	            try { connection.close(); } catch (Exception closeEx) { }
	        }
	    }
	    // A false result is turned into an exception with an empty message so it takes the same
	    // failure path; the error text then ends with a trailing space.
	    if(ret==false){
	        throw new WorkflowException("");
	    }   
      }catch (Exception ex) {
	      request.getSession().setAttribute("Util_FailBackPage",backUrl);
	      String tmp=AdminResBundle.getMessage("wf.process.error.del", ID);
	      tmp+=" "+ex.getMessage();
	      request.getSession().setAttribute("Util_ErrorInfo", tmp);
	      request.getSession().setAttribute("Util_ErrorDetail", Utils.FormatExceptionToHtml(ex));
	      return mapping.findForward("Failure");
	  }
      // The second argument true makes Struts send the browser a redirect to the list rather than
      // forward to it on the server.
      return new ActionForward(backUrl,true);
  }
}
