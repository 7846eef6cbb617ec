/*
 * Fetches one remote reading from a managed server and keeps a running history of it in the
 * session. The server name and type come from session attributes. WSRuntime uses CallServer and
 * WorkflowEngine uses CallWfEngine to invoke getJVMFreeM at the resolved address, and any other
 * type forwards to Fail. The result, or a fallback, is saved as JVMInfo and appended to the
 * JVMInfoLine list before forwarding to JVMInfo.
 */
package org.beltavex.manage.jvm;

import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.XMLType;

import org.beltavex.manage.util.CallServer;
import org.beltavex.manage.util.CallWfEngine;
import org.beltavex.manage.util.ServerInfo;
import org.beltavex.soap.util.TMConstants;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class JVMInfoAction extends Action {
    public JVMInfoAction() {
    }

    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest request,
                                 HttpServletResponse response) throws
            ServletException {
    	
        HttpSession session = request.getSession();
        
      //back page for success saving
        String backPage = (String) session.getAttribute("Util_SucBackUrl");
		
		String ServerType = (String) request.getSession().getAttribute("ServerType");		
		String Server = (String) request.getSession().getAttribute("Server");		
		
		String uri =null;
		String jvmInfo = null;
		
		
		uri = ServerInfo.getServerAddress(Server,ServerType).getAddress();
		
		if(ServerType.equals("WSRuntime")){
		
		   try{		    	
		    	// An exception here is printed and leaves jvmInfo null, which triggers the
		    	// fallback below.
		    	jvmInfo = (String) CallServer.invoke("getJVMFreeM", uri, TMConstants.XSD_STRING, new QName[] { XMLType.XSD_INT },
		    	            	new Object[] { new Integer(1) });
		    }catch(Exception e){ e.printStackTrace(); }
		}else if(ServerType.equals("WorkflowEngine")){
			 try{		    	
				    	jvmInfo = (String) CallWfEngine.invoke("getJVMFreeM", uri, TMConstants.XSD_STRING, new QName[] { XMLType.XSD_INT },
		            	new Object[] { new Integer(1) });
				    }catch(Exception e){ e.printStackTrace(); }        
		 }else{
			 return mapping.findForward("Fail");
		 } 
		
		 // fall back to the last known value when the call failed
		 if(jvmInfo==null){
			// Example: a failed first call with no JVMInfo stored yields "0"; a later failure
			// repeats the last stored value instead.
			if(session.getAttribute("JVMInfo") == null)
				jvmInfo = "0";
			else
				jvmInfo = (String) session.getAttribute("JVMInfo");
		 }
				
		session.setAttribute("JVMInfo",jvmInfo);
		ArrayList<String> newLine = new ArrayList<String>();
		if(session.getAttribute("JVMInfoLine") == null){
			newLine.add(new String(jvmInfo));
		}else{
			// The existing session list is appended to in place, so each request adds exactly one
			// entry, e.g. ["0"] and then ["0", "12"] after a call returning "12".
			newLine = (ArrayList<String>)session.getAttribute("JVMInfoLine");
			newLine.add(new String(jvmInfo));			
		}			
		
		session.setAttribute("JVMInfoLine",newLine);
		
		String[] newLineArr = newLine.toArray(new String[0]);	
		
		return mapping.findForward("JVMInfo");
    }

}
