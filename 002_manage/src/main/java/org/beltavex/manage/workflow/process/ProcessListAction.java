/*
 * Reads the process rows of the type named by the Type request parameter from the database of the
 * server kept in the session. Each row becomes a ProcessInfoMeta with its status text, and each
 * finished row also gets its elapsed time. The list, the average time of the finished rows and the
 * paging values go into the session. After that, setHistorySession resets the history attributes
 * when the type has changed and flags the request, so execute forwards to UpdateTree instead of
 * Forward. Any exception on the way becomes session error attributes and the Failure forward.
 */
package org.beltavex.manage.workflow.process;

import java.sql.Connection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.beltavex.manage.util.AdminResBundle;
import org.beltavex.manage.util.ConnectionDB;
import org.beltavex.manage.util.DateCal;
import org.beltavex.manage.util.ServerInfo;
import org.beltavex.manage.util.ServerInfoMeta;
import org.beltavex.manage.util.Utils;
import org.beltavex.manage.workflow.WorkflowException;
import org.beltavex.manage.workflow.db.ProcessInfo;
import org.beltavex.manage.workflow.meta.ProcessInfoMeta;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Lists the process instances of one process type and their average execution time.
 */
public class ProcessListAction extends Action
{	
  /**
   * setHistorySession marks the request with the WF_NeedUpdateTree attribute when the requested type
   * differs from the one stored in the session. execute reads that attribute to choose the UpdateTree forward.
   */
  private boolean needUpdateTree = false;
	
  /**
   * Returns Failure on any exception. Otherwise it returns UpdateTree when setHistorySession
   * flagged this same request, and Forward in every other case.
   */
  public ActionForward execute(ActionMapping mapping,
		           ActionForm form,
                   HttpServletRequest request,
                   HttpServletResponse response) throws ServletException{
    // Declared outside the try so that the catch block can name the type in its error message.
    String type = "";
    
    try{
	  	ArrayList  al = new ArrayList();  
	  
	  	type = request.getParameter("Type");
	  	String pageNum = request.getParameter("PageNum");
	  	int page;
	  	// A missing or empty PageNum means page 1. A value that is not a number throws
	  	// NumberFormatException, which the outer catch turns into the Failure forward.
	  	if (pageNum == null || pageNum.equals(""))
			page = 1;
		else 
			page = new Integer(pageNum).intValue();

	  	String serverType = (String)request.getSession().getAttribute("ServerType");
	  	String server = (String)request.getSession().getAttribute("Server");
	  	// The server name and server type stored in the session choose which database the query
	  	// below runs against.
	  	ServerInfoMeta serverMeta = ServerInfo.getServerAddress( server,serverType);
	  
	  	Connection connection = (new ConnectionDB()).getConnection(serverMeta.getDBaddress(), serverMeta.getDBUser(),serverMeta.getDBPWD());
	  	Vector	processes;
	  	// The finally closes the connection once the query returns or throws, before any rows are
	  	// processed.
	  	try{
	  		processes = ProcessInfo.queryTypeInfo(connection,type);
	  	}finally{
	  		connection.close();
	  	}
	  	
	  	// A null result is turned into a WorkflowException, which the catch below handles like any
	  	// other failure.
	  	if (processes == null)
	  		throw new WorkflowException(AdminResBundle.getMessage("util.error.nullRes", "Processes"));
	  	// number of finished processes, used for the average
	  	int num = processes.size();
	  	long sum=0;
	  	for (int i=0;i<processes.size();i++)
		{
	  		// Each row is a Vector read by position: 0 is the process id, 2 the begin time, 3 the
	  		// end time and 4 the status.
	  		Vector oneInfo = (Vector)processes.get(i);
	  		ProcessInfoMeta info = new ProcessInfoMeta();
	  		info.setProcessID(oneInfo.get(0).toString());
	  		info.setBeginTime(oneInfo.get(2).toString());
	  		// Only rows with a non-null, non-empty end time add to sum. The other rows get a blank
	  		// end time and are taken off num.
	  		if(null!=oneInfo.get(3) && !oneInfo.get(3).equals("")){
			  	info.setEndTime(oneInfo.get(3).toString());
			  	// Both time columns must follow this pattern, which has a colon and not a dot
			  	// before the milliseconds, e.g. 10:15:30:250.
			  	SimpleDateFormat sdf =   new  SimpleDateFormat( "yyyy-MM-dd HH:mm:ss:SSS");  
			    Date date1 = null;
				Date date2 = null;
				try{   
				     date1 = sdf.parse(oneInfo.get(2).toString());   
				     date2 = sdf.parse(oneInfo.get(3).toString());  
				}catch(ParseException e){   
				      System.out.println("Unable to parse ");   
				}   
				long executeTime = DateCal.ElapsedMillis(date1,date2);
				info.setExecuteTime(executeTime);
				sum = sum + executeTime;
	  		}
	  		else{
	  			info.setEndTime(" ");
	  			num--;
	  		}
	  		info.setStatus(makeStatusString(oneInfo));
	  		al.add(info);
	  	}	
		// Integer average over the finished rows only. For example, three rows where two finished
		// in 3000 and 5000 ms give num 2 and 4000. When no row has finished, the result is 0
		// rather than a division by zero.
		long avgTime = num > 0 ? sum / num : 0;
	    String avgT = DateCal.calcHMS(avgTime);
	  	
			request.getSession().setAttribute("WF_ProcessAVGTime", avgT);		
		request.getSession().setAttribute("WF_ProcessList",al);
		request.getSession().setAttribute("WF_Page_Process", new Integer(page));
		// Index of the first item on the requested page at 15 items per page, the same size stored
		// in Util_PageSize: page 3 gives 30.
		request.getSession().setAttribute("WF_Page_ProcessItem", new Integer((page-1)*15));
		request.getSession().setAttribute("Util_PageSize", new Integer(15));
		
		// Runs only after every list attribute is stored, so the tree-update flag is set only when
		// loading succeeded.
		setHistorySession(request, type);
	}catch(Exception ex){
		// The error page reads these session attributes; the detail is the exception rendered as
		// HTML.
		request.getSession().setAttribute("Util_FailBackPage", "/blank.jsp");
		String tmp = AdminResBundle.getMessage("wf.process.error.list", type);
		tmp =  tmp + " " + ex.getMessage();
		request.getSession().setAttribute("Util_ErrorInfo", tmp);
		request.getSession().setAttribute("Util_ErrorDetail", Utils.FormatExceptionToHtml(ex));
		return mapping.findForward("Failure");
		}
		// This attribute is set by setHistorySession during this request only. The session also
		// records the page to show once the tree has been rebuilt.
		if (request.getAttribute("WF_NeedUpdateTree") != null){
			request.getSession().setAttribute("Util_AfterUpdateTree", "/workflow/process/processInstances.jsp");
			return mapping.findForward("UpdateTree");
		}
		else
			return mapping.findForward("Forward");
	}
	
	/**
	 * Compares the requested type with the one remembered in the session. On the first call or on
	 * a change, it stores the new type and clears the remembered process and transaction id.
	 * ProcessTreeBuilder then stops showing the nodes that belonged to the old type, and the
	 * request is flagged.
	 */
	private void setHistorySession(HttpServletRequest request,String type) throws Exception{
		String hisTypeName = (String)request.getSession().getAttribute("WF_History_Type");
		if (hisTypeName == null || !hisTypeName.equals(type)){ 
			request.getSession().setAttribute("WF_History_Type", type);
			request.getSession().setAttribute("WF_History_Process", null);
			request.getSession().setAttribute("WF_History_TransactionID", null);
			request.setAttribute("WF_NeedUpdateTree", Boolean.TRUE);
		}
	}
  
  // maps the status column of a row to its localized display text
  private String makeStatusString(Vector oneInfo){
  	// Matching ignores case, and any status not listed below maps to a single space.
  	String status = oneInfo.elementAt(4).toString();
  	if (status.equalsIgnoreCase("created"))
  		return AdminResBundle.getMessage("wf.process.table.status.created");
  	else if (status.equalsIgnoreCase("enabled"))
  		return AdminResBundle.getMessage("wf.process.table.status.enabled");
  	else if (status.equalsIgnoreCase("isShutdown"))
  		return AdminResBundle.getMessage("wf.process.table.status.isShutdown");
  	else if (status.equalsIgnoreCase("manualpause"))
  		return AdminResBundle.getMessage("wf.process.table.status.manualpause");
  	else if (status.equalsIgnoreCase("disabled"))
  		return AdminResBundle.getMessage("wf.process.table.status.disabled");
  	else if (status.equalsIgnoreCase("completed"))
  		return AdminResBundle.getMessage("wf.process.table.status.completed");
  	else if (status.equalsIgnoreCase("running"))
	  		return AdminResBundle.getMessage("wf.process.table.status.running");
  	else if (status.equalsIgnoreCase("passivate"))
  		return AdminResBundle.getMessage("wf.process.table.status.passivate");
  	else if (status.equalsIgnoreCase("activate"))
  		return AdminResBundle.getMessage("wf.process.table.status.activate");
  	else if (status.equalsIgnoreCase("sharpen"))
  		return AdminResBundle.getMessage("wf.process.table.status.sharpen");
  	else
  		return " ";
  }
}
