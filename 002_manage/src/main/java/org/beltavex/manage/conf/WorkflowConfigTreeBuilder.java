/*
 * Adds the same two-level branch as ConfigTreeBuilder, named "Workflow_Config", with the
 * Workflow.gif icon and the same two message keys, so both branches show the same labels. All work
 * happens inline in buildTree with no exception handler, so a missing resources attribute or a
 * failing lookup reaches the caller.
 */
package org.beltavex.manage.conf;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.beltavex.manage.controls.SubTreeBuilder;
import org.beltavex.manage.controls.TreeControlNode;
import org.beltavex.manage.util.Utils;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.util.MessageResources;

public class WorkflowConfigTreeBuilder implements SubTreeBuilder
{
    public void buildTree( TreeControlNode treeNode, ActionServlet servlet, HttpServletRequest request )
    {
        MessageResources resources = ( MessageResources ) servlet.getServletContext().getAttribute( "org.apache.struts.action.MESSAGE" );

        HttpSession session = request.getSession();
        Locale locale = ( Locale ) session.getAttribute( "org.apache.struts.action.LOCALE" );

        TreeControlNode subTree = new TreeControlNode( "Workflow_Config", "Workflow.gif",
                resources.getMessage( locale , "wf.config.treeBuilder.config" ),
                "treeControlAction.do?tree=Workflow_Config&select=Workflow_Config",
                "_self",
                Utils.checkTreeNodeState( "Workflow_Config" , false ), "Workflow_Config" );

        // The child opens the editor in the "content" frame, while the parent reloads in its own
        // frame.
        TreeControlNode types = new TreeControlNode( "Workflow_Config_Runtime", "Workflow.gif",
                resources.getMessage( locale , "wf.config.treeBuilder.runtime" ),
                "workflow/config/configEdit.do",
                "content",
                Utils.checkTreeNodeState( "Workflow_Config_Runtime" , false ), "Workflow_Config" );

        // Attaching comes after both nodes are built, so an exception above leaves treeNode
        // without a partial branch.
        treeNode.addChild( subTree );
        subTree.addChild( types );
    }
}
