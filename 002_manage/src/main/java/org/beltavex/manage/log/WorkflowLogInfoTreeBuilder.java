/*
 * Adds one "LogInfo" entry under the Workflow side of a navigation tree, with the Workflow icon
 * and the "Workflow" group value. buildTree gathers the Struts message resources and the session
 * locale, then calls addSubtree. addSubtree appends a single TreeControlNode to the root it is
 * given.
 */
package org.beltavex.manage.log;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.beltavex.manage.controls.SubTreeBuilder;
import org.beltavex.manage.controls.TreeControlNode;
import org.beltavex.manage.util.Utils;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.util.MessageResources;

public class WorkflowLogInfoTreeBuilder implements SubTreeBuilder{

    public WorkflowLogInfoTreeBuilder() {
        try {
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
	public void buildTree(TreeControlNode treeNode,ActionServlet servlet,HttpServletRequest request) {
       
        // The label passed below is the literal "LogInfo", so these lookups do not affect the node
        // that is added.
        MessageResources resources = (MessageResources)servlet.getServletContext().getAttribute("org.apache.struts.action.MESSAGE");
		              
        HttpSession session = request.getSession();
        Locale locale = (Locale)session.getAttribute("org.apache.struts.action.LOCALE");
        
     
		try {   
					
			addSubtree(treeNode,resources,locale);
           
		}catch(Exception e) {
			e.printStackTrace();		
		}                
        		              
	}
    
    protected void addSubtree(
                  TreeControlNode root, 
                  MessageResources resources, 
                  Locale locale) throws Exception {
        // The id "Workflow_LogInfo" is also the key given to Utils.checkTreeNodeState with false,
        // and the node receives that call's result.
        TreeControlNode subtree = new TreeControlNode("Workflow_LogInfo",
        "Workflow.gif","LogInfo","log/logInfo.jsp", "content",
        Utils.checkTreeNodeState("Workflow_LogInfo",false),"Workflow");
        root.addChild(subtree);
    }
    
    private void jbInit() throws Exception {
    }
}
