/*
 * Adds one JVM information node beneath a given tree node when the navigation tree is built.
 * buildTree looks up the Struts message resources from the servlet context and the locale from the
 * session. addSubtree then creates the child whose label is the localized tree.JVMInfo text and
 * whose link is jvm/JVMList.do.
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

public class JVMTreeBuilder implements SubTreeBuilder {
    public JVMTreeBuilder() {
    	try {
    		jbInit();
    	}
    	catch(Exception e) {
    		e.printStackTrace();
    	}
    }
    
    //build JVM tree node
    public void buildTree(TreeControlNode treeNode, ActionServlet servlet, HttpServletRequest request) {
        MessageResources resources = (MessageResources)servlet.getServletContext().getAttribute(Globals.MESSAGES_KEY);
	    HttpSession session = request.getSession();
	    Locale locale = (Locale) session.getAttribute(Globals.LOCALE_KEY);
	    // Any exception while adding the node is printed and dropped, so tree building goes on
	    // without this node.
	    try{
	    addSubtree(treeNode, resources, locale);
	    }catch(Exception e){
	      e.printStackTrace();
	    }
    }
    
    //add JVM info node to the given root
    protected void addSubtree(TreeControlNode root, MessageResources resources, Locale locale) throws Exception {
        TreeControlNode subtree = new TreeControlNode("JVMInfo", "XLinker.gif", 
        		resources.getMessage(locale, "tree.JVMInfo"), 
        		"jvm/JVMList.do", "content", Utils.checkTreeNodeState("JVMInfo",false), "Services");
		
        root.addChild(subtree);
    }

	private void jbInit() throws Exception {
	}    
}
