/*
 * Adds one JVM information node beneath a given tree node. buildTree fetches the message resources
 * and the session locale. addSubtree then attaches a child keyed Workflow_JVMInfo with the
 * Workflow.gif image, the localized tree.JVMInfo label and the same jvm/JVMList.do link used by
 * JVMTreeBuilder, so both nodes open the same action.
 */
package org.beltavex.manage.jvm;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.beltavex.manage.controls.SubTreeBuilder;
import org.beltavex.manage.controls.TreeControlNode;
import org.beltavex.manage.util.Utils;
import org.apache.struts.Globals;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.util.MessageResources;

public class WorkflowJVMTreeBuilder implements SubTreeBuilder {
    public WorkflowJVMTreeBuilder() {
    	try {
    		jbInit();
    	}
    	catch(Exception e) {
    		e.printStackTrace();
    	}
    }
    public void buildTree(TreeControlNode treeNode, ActionServlet servlet, 
    HttpServletRequest request) {
        MessageResources resources = (MessageResources)servlet.getServletContext().getAttribute(Globals.MESSAGES_KEY);
	    HttpSession session = request.getSession();
	    Locale locale = (Locale) session.getAttribute(Globals.LOCALE_KEY);
	    // An exception from addSubtree is printed and swallowed, leaving the tree without this
	    // node.
	    try{
	    addSubtree(treeNode, resources, locale);
	    }catch(Exception e){
	      e.printStackTrace();
	    }
    }
    
    //add workflow server sub node to JVM view
    protected void addSubtree(TreeControlNode root, MessageResources resources, 
    Locale locale) throws Exception {        
        TreeControlNode subtree = new TreeControlNode("Workflow_JVMInfo", "Workflow.gif", 
        		resources.getMessage(locale, "tree.JVMInfo"), 
        		"jvm/JVMList.do", "content", Utils.checkTreeNodeState("Workflow_JVMInfo",false), "Services");
		
        root.addChild(subtree);
    }

	private void jbInit() throws Exception {
	}
}
