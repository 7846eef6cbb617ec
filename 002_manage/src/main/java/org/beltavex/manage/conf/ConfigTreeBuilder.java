/*
 * Adds a two-level branch to a navigation tree. The parent node's link reloads the tree controller
 * with itself selected, and its one child's link opens the runtime configuration editor in the
 * "content" frame. buildTree reads the Struts message resources from the servlet context and the
 * locale from the session, then passes both to addSubtree, which labels the nodes and attaches
 * them. Exceptions raised while building are printed and swallowed.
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

public class ConfigTreeBuilder implements SubTreeBuilder
{
    /**
     * Any exception from jbInit is printed, so construction never fails because of it.
     */
    public ConfigTreeBuilder()
    {
        try
        {
            jbInit();
        }
        catch ( Exception ex )
        {
            ex.printStackTrace();
        }
    }

    public void buildTree( TreeControlNode treeNode, ActionServlet servlet, HttpServletRequest request )
    {
        MessageResources resources = ( MessageResources ) servlet.getServletContext().getAttribute( "org.apache.struts.action.MESSAGE" );


        HttpSession session = request.getSession();
        Locale locale = ( Locale ) session.getAttribute( "org.apache.struts.action.LOCALE" );

        try
        {
            // Both nodes are attached only after both are built, so a failing lookup leaves the
            // tree unchanged, and so does a missing resources attribute, which shows up here as a
            // NullPointerException.
            addSubtree( treeNode, resources, locale );
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

    protected void addSubtree( TreeControlNode root, MessageResources resources, Locale locale ) throws Exception
    {
        TreeControlNode subTree = new TreeControlNode( "WSRuntime_Config", "XLinker.gif",
                resources.getMessage( locale , "wf.config.treeBuilder.config" ),
                "treeControlAction.do?tree=WSRuntime_Config&select=WSRuntime_Config",
                "_self",
                Utils.checkTreeNodeState( "WSRuntime_Config" , false ), "WSRuntime_Config" );


        TreeControlNode types = new TreeControlNode( "WSRuntime_Config_Runtime", "XLinker.gif",
                resources.getMessage( locale , "wf.config.treeBuilder.runtime" ),
                "workflow/config/configEdit.do",
                "content",
                Utils.checkTreeNodeState( "WSRuntime_Config_Runtime" , false ), "WSRuntime_Config" );

        root.addChild( subTree );
        subTree.addChild( types );
    }

    private void jbInit() throws Exception
    {
    }
}
