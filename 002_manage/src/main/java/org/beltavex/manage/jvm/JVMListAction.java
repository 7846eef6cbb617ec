/*
 * Reads three values from a managed server's remote getJVMFreeM, getJVMTotalM and getJVMMaxM
 * operations and exposes them to the view as request attributes. The session's ServerType chooses
 * CallServer for WSRuntime or CallWfEngine for WorkflowEngine, and any other type forwards to
 * Fail. Only the free value gets a fallback and is recorded, under the same JVMInfo and
 * JVMInfoLine session keys that JVMInfoAction uses, so both actions extend one shared history.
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

public class JVMListAction extends Action {
    public JVMListAction() {
    }
    
    public ActionForward execute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response)
	   throws ServletException{
        HttpSession session = request.getSession();
        
        //back page for success saving
        String backPage = (String) session.getAttribute("Util_SucBackUrl");
	
		String ServerType = (String) request.getSession().getAttribute("ServerType");		
		String Server = (String) request.getSession().getAttribute("Server");
		
		String uri =null;	
		String jvmFree = null;
		String jvmTotal = null;
		String jvmMax = null;
		
		
		uri = ServerInfo.getServerAddress(Server,ServerType).getAddress();
		if(ServerType.equals("WSRuntime")){
			   // The three calls share one try block: if getJVMTotalM throws, jvmFree keeps its
			   // value while jvmTotal and jvmMax stay null, and if the first call throws, all
			   // three stay null.
			   try{
			    	jvmFree = (String) CallServer.invoke("getJVMFreeM", uri, TMConstants.XSD_STRING, new QName[] { XMLType.XSD_INT },
			            	new Object[] { new Integer(1) });
			    	jvmTotal = (String) CallServer.invoke("getJVMTotalM", uri, TMConstants.XSD_STRING, new QName[] { XMLType.XSD_INT },
			            	new Object[] { new Integer(1) });		    
			    	jvmMax = (String) CallServer.invoke("getJVMMaxM", uri, TMConstants.XSD_STRING, new QName[] { XMLType.XSD_INT },
			            	new Object[] { new Integer(1) });		    
			    }catch(Exception e){ e.printStackTrace(); }
		}else if(ServerType.equals("WorkflowEngine")){
			  
			   try{
			    	jvmFree = (String) CallWfEngine.invoke("getJVMFreeM", uri, TMConstants.XSD_STRING, new QName[] { XMLType.XSD_INT },
			            	new Object[] { new Integer(1) });	
			    	jvmTotal = (String) CallWfEngine.invoke("getJVMTotalM", uri, TMConstants.XSD_STRING, new QName[] { XMLType.XSD_INT },
			            	new Object[] { new Integer(1) });
			    	
			    	jvmMax = (String) CallWfEngine.invoke("getJVMMaxM", uri, TMConstants.XSD_STRING, new QName[] { XMLType.XSD_INT },
			            	new Object[] { new Integer(1) });		    
			    	
			    }catch(Exception e){ e.printStackTrace(); }
			   
		 }else{
			 return mapping.findForward("Fail");
		 } 

		 // fall back to the last known value when the call failed
		 if(jvmFree==null){
			// Falls back to the last stored JVMInfo, or to "0" when none exists; jvmTotal and
			// jvmMax get no such fallback and may reach the request as null.
			if(session.getAttribute("JVMInfo") == null)
				jvmFree = "0";
			else
				jvmFree = (String) session.getAttribute("JVMInfo");
		 }
				
		session.setAttribute("JVMInfo",jvmFree);
		ArrayList<String> newLine = new ArrayList<String>();
		if(session.getAttribute("JVMInfoLine") == null){
			newLine.add(new String(jvmFree));
		}else{
			// Appends to the session's existing list object in place, adding one entry per
			// request.
			newLine = (ArrayList<String>)session.getAttribute("JVMInfoLine");
			newLine.add(new String(jvmFree));			
		}
		// The view reads these three request attributes; the history list stays in the session for
		// later requests.
		request.setAttribute("jvmFree", jvmFree);		
		request.setAttribute("jvmTotal", jvmTotal);			
		request.setAttribute("jvmMax", jvmMax);			
		session.setAttribute("JVMInfoLine",newLine);
		
		String[] newLineArr = newLine.toArray(new String[0]);	
		return mapping.findForward("JVMInfo");
    }
}
