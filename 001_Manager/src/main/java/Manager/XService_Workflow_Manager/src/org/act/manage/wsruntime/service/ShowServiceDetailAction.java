/*
 * Shows the operations of one service. It fetches the service's descriptor text through CallServer
 * and parses it with dom4j. Each operation element under the root becomes a ServiceOperation, and
 * that list is stored in the session together with the service's name, namespace, utility, version
 * and operations values for the success view. A missing descriptor forwards to failed before any
 * session attribute is written.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.wsruntime.service;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

import Manager.XService_Workflow_Manager.src.org.act.manage.wsruntime.meta.ServiceOperation;
import Manager.XService_Workflow_Manager.src.org.act.manage.wsruntime.util.CallServer;
import Manager.XService_Workflow_Manager.src.org.act.manage.wsruntime.util.ServerInfo;

public class ShowServiceDetailAction extends Action {



	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		
		String namespace = request.getParameter("namespace");
		String operations = request.getParameter("operations");
		String serviceutility = request.getParameter("serviceutility");
		String serviceversion = request.getParameter("serviceversion");
		String servicename = request.getParameter("servicename");

        ServerInfo current = (ServerInfo)request.getSession().getAttribute("ServerConfig");
        
        CallServer cs = new CallServer(current);
        
		// Only servicename selects the descriptor; the other request parameters are copied to the
		// session unchanged.
		String returndata = cs.getWsddFromServer(servicename);
		if (returndata == null){
			return mapping.findForward("failed");			
		}

		ArrayList<ServiceOperation> returnlist = new ArrayList<ServiceOperation>();

		// external entities are not resolved for the server's descriptor
		SAXReader reader = new SAXReader();
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		Document doc = reader.read(new StringReader(returndata));
		Element operation;
		// Only direct children of the root named operation are visited. dom4j's element() returns
		// null for an absent child, so an operation without a name or returnType child makes
		// getText throw, and execute ends with that exception.
		for (Iterator it0 = doc.getRootElement().elementIterator("operation"); it0
				.hasNext();) {
			operation = (Element) it0.next();
			ServiceOperation tempop = new ServiceOperation();
			tempop.setName(operation.element("name").getText());
			Element parameters = operation.element("parameters");
			if (parameters!=null){
			   // Only the type attribute of the first parameter child is kept. For example,
			   // parameter type=int followed by parameter type=string yields int.
			   String para = parameters.element("parameter").attributeValue("type");
			   tempop.setParameters(para);
			}else{
				tempop.setParameters(" ");
			}
			// faults is read as an attribute of the operation element itself, so it is null when
			// that attribute is missing.
			tempop.setFaults(operation.attributeValue("faults"));
			tempop.setReturnTypeName(operation.element("returnType").getText());
			tempop.setReturnTypeNamespace(operation.element("returnType").attributeValue("namespace"));
			returnlist.add(tempop);
		}
		
		// The operations request value is stored under serviceparameter rather than its own name,
		// so views must read that key.
		request.getSession().setAttribute("serviceparameter", operations);
		request.getSession().setAttribute("servicenamespace", namespace);
		request.getSession().setAttribute("serviceutility", serviceutility);
		request.getSession().setAttribute("serviceversion", serviceversion);
		request.getSession().setAttribute("servicename", servicename);
		
		request.getSession().setAttribute("serviceoperation", returnlist);
		
		return mapping.findForward("success");
	}

}
