/*
 * Adds one fixed "LogInfo" entry under the WSRuntime side of a navigation tree. buildTree takes
 * the Struts message resources from the servlet context and the locale from the session, then
 * passes both to addSubtree. addSubtree appends a single TreeControlNode to the given root.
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

public class LogInfoTreeBuilder implements SubTreeBuilder{

    public LogInfoTreeBuilder() {
        try {
            jbInit();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
	public void buildTree(TreeControlNode treeNode,ActionServlet servlet,HttpServletRequest request) {
       
        // addSubtree passes the literal text "LogInfo" rather than a message lookup, so the
        // resources and locale fetched here do not change this node.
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
        // The same id string is passed to Utils.checkTreeNodeState with false, and the result is
        // handed to the node constructor.
        TreeControlNode subtree = new TreeControlNode("WSRuntime_LogInfo",
        "XLinker.gif","LogInfo","log/logInfo.jsp", "content",
        Utils.checkTreeNodeState("WSRuntime_LogInfo",false),"Services");
        root.addChild(subtree);
    }
    
    private void jbInit() throws Exception {
    }
}
