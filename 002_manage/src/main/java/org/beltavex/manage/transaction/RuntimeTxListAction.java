/*
 * Shows the transactions held by the runtime server picked in the session. It fetches the server's
 * id list, then each transaction's status and inferiors, and hands the result to the view as a
 * request attribute. The address comes from the session values "ServerType" and "Server", which
 * must be set before this runs. Each id costs two more remote calls, and one failing call discards
 * the whole list.
 */
package org.beltavex.manage.transaction;

import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.XMLType;

import org.beltavex.manage.util.CallServer;
import org.beltavex.manage.util.ServerInfo;
import org.beltavex.manage.wsruntime.meta.InferiorInfoMeta;
import org.beltavex.soap.util.TMConstants;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action类，WSRuntime运行时事务列表显示的控制类
 * 
 */
public class RuntimeTxListAction extends Action {

	/**
	 * Builds the runtime transaction list. It fetches the '#'-separated id list, then for each id
	 * fetches its status and its inferior addresses. The result is a Vector of WSRTransactionMeta
	 * stored under "WSRTXList". The return is "Forward" on success and "Failure" if a call fails.
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws ServletException {
		
		HttpSession session = request.getSession();
		
		String backPage = (String) session.getAttribute(
				"Util_SucBackUrl");
		
		String serverType=(String)request.getSession().getAttribute("ServerType");
		String server=(String)request.getSession().getAttribute("Server");
		String uri=ServerInfo.getServerAddress(server, serverType).getAddress();
		
		String result="";
		String[] wsrTx=null;
		try{
			result=(String) CallServer.invoke("getTxIdList",uri,TMConstants.XSD_STRING,new javax.xml.namespace.QName[]{},new Object[]{});
			
			// String.split keeps leading and inner empty pieces, so "#a##b" gives ["", "a", "",
			// "b"] and the empty-id check below skips them; an empty reply gives [""] and so an
			// empty list.
			wsrTx=result.split("#");
			
			Vector inList=new Vector();
			for(int i=0;i<wsrTx.length;i++){
				String txid=wsrTx[i];
				if(!txid.equals("")){
					WSRTransactionMeta wsrT=new WSRTransactionMeta();
					wsrT.setTxID(txid);
					
					String status=(String)CallServer.invoke("getTxStatus",uri,TMConstants.XSD_STRING,new QName[]{XMLType.XSD_STRING},new Object[]{txid});
					wsrT.setTransactionStatus(status);
					
					String inferiorList=(String)CallServer.invoke("getInferiorList",uri,TMConstants.XSD_STRING,new QName[]{XMLType.XSD_STRING},new Object[]{txid});
					// No empty check here: an empty inferior reply still yields one entry with an
					// empty address, since "".split("#") returns [""].
					String[] inferiors=inferiorList.split("#");
					Vector infer=new Vector();
					for(int j=0;j<inferiors.length;j++){
						InferiorInfoMeta inf=new InferiorInfoMeta();
						inf.setInferiorAddress(inferiors[j]);
						infer.add(inf);
					}
					wsrT.setInferiorList(infer);
					
					inList.add(wsrT);
				}
			}
			// Set only after every id succeeded; on any exception the attribute is absent and
			// "Failure" is returned instead.
			request.setAttribute("WSRTXList",inList);
		}catch(Exception e){e.printStackTrace();return mapping.findForward("Failure");}
		return mapping.findForward("Forward");
	}
}
