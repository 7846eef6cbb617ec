/*
 * Counts process instances per process type on the database of the session's server. It builds one
 * TypeInfo per type, holding the type name and its count, and puts the list into the request as
 * WF_TypeInfoList. Any exception sends the Failure forward, with the error text and the HTML
 * detail placed in the session.
 */
package org.beltavex.manage.workflow.process;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.beltavex.manage.util.AdminResBundle;
import org.beltavex.manage.util.ConnectionDB;
import org.beltavex.manage.util.ServerInfo;
import org.beltavex.manage.util.ServerInfoMeta;
import org.beltavex.manage.util.Utils;
import org.beltavex.manage.workflow.db.ProcessInfo;
import org.beltavex.manage.workflow.meta.TypeInfo;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ProcessTypesListAction extends Action
{
  public ActionForward execute(ActionMapping mapping,
		           ActionForm form,
                   HttpServletRequest request,
                   HttpServletResponse response) throws ServletException
  {
	try {
		ArrayList  al = new ArrayList();
		HashMap typeMap=null;
		String serverType = (String)request.getSession().getAttribute("ServerType");
	  	String server = (String)request.getSession().getAttribute("Server");
	  	String type;
	  	TypeInfo tp = null;
	  	ServerInfoMeta serverMeta = ServerInfo.getServerAddress( server,serverType);
	    Connection connection = (new ConnectionDB()).getConnection(serverMeta.getDBaddress(), serverMeta.getDBUser(),serverMeta.getDBPWD());
	    
	    // number of processes per process type
	    try {
	    // Keys are read as type names and values must be Long, as the cast below requires.
	    typeMap =ProcessInfo.queryNumberInfo(connection);
	    } finally {
	    connection.close();
	    }
	   // A null map leaves the list empty instead of failing.
	   if (typeMap != null){
	   	// The list follows the key set of the returned HashMap, so its order is whatever order
	   	// that map iterates in.
	   	Object[] key = typeMap.keySet().toArray();
	 	for(int i = 0; i < key.length; i++){
	 	    tp = new TypeInfo();
	  	 type = key[i].toString();
	  	 tp.setName(key[i].toString());
	  	 // A value of any other type raises ClassCastException, which the catch below turns into
	  	 // the Failure forward.
	  	 tp.setCount(String.valueOf((Long)typeMap.get(key[i])));
	  	 al.add(tp);
	 	}
	   }

		// Stored in request scope, unlike ProcessListAction, which keeps its list in the session.
		request.setAttribute("WF_TypeInfoList",al);
	}catch(Exception ex){
		request.getSession().setAttribute("Util_FailBackPage", "/blank.jsp");
		String tmp = AdminResBundle.getMessage("wf.process.error.typeList");
		tmp =  tmp + " " + ex.getMessage();
		request.getSession().setAttribute("Util_ErrorInfo", tmp);
		request.getSession().setAttribute("Util_ErrorDetail", Utils.FormatExceptionToHtml(ex));
		return mapping.findForward("Failure");
	}	
    return mapping.findForward("Forward"); 
  }
}
