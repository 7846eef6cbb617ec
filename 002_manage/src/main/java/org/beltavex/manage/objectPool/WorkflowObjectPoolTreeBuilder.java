/*
 * Adds the object pool entry to the Workflow side of the navigation tree, using the Workflow icon
 * and the id "Workflow_ObjectPoolInfo". It shares the action path objectPool/ObjectPoolList.do and
 * the label key "tree.ObjectPoolInfo" with ObjectPoolTreeBuilder. buildTree fetches the message
 * resources and session locale, and addSubtree turns them into one localized node on the given
 * root.
 */
package org.beltavex.manage.objectPool;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.beltavex.manage.controls.SubTreeBuilder;
import org.beltavex.manage.controls.TreeControlNode;
import org.beltavex.manage.util.Utils;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.util.MessageResources;

public class WorkflowObjectPoolTreeBuilder implements SubTreeBuilder{

    public WorkflowObjectPoolTreeBuilder() {
        try {
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
	public void buildTree(TreeControlNode treeNode,ActionServlet servlet,HttpServletRequest request) {
       
        // A missing resources attribute leaves this null, which makes the label lookup in
        // addSubtree throw. That exception is caught below, so the node is skipped instead of the
        // build failing.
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
        // The node id and the key passed to Utils.checkTreeNodeState are both
        // "Workflow_ObjectPoolInfo", and the label comes from the locale-specific message.
        TreeControlNode subtree = new TreeControlNode("Workflow_ObjectPoolInfo",
        "Workflow.gif",resources.getMessage(locale,"tree.ObjectPoolInfo"),"objectPool/ObjectPoolList.do", "content",
        Utils.checkTreeNodeState("Workflow_ObjectPoolInfo",false),"Services");
        root.addChild(subtree);
    }
    
    private void jbInit() throws Exception {
    }
}
