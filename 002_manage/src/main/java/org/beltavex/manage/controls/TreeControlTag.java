/*
 * Renders the menu tree held in the session as nested div elements, indenting each level, starting
 * from the root's children; the root itself is never printed. render recurses only into expanded
 * nodes, so a collapsed branch writes just its own line. A branch node gets a +/- link to the
 * configured action carrying its key as the tree parameter, and the selected node's label is set
 * in bold.
 */
package org.beltavex.manage.controls;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.beltavex.manage.util.Utils;

/**
 * Tag writing the session's menu tree: below the root, each node with its icon and its link, and
 * the children of an open node. A node with children gets a +/- link to the action that opens or
 * closes it.
 */
public class TreeControlTag extends TagSupport
{
    /**
     * Name of the session attribute under which the TreeControl is looked up.
     */
    private String tree = "treeControl";

    private String action = "treeControlAction.do";

    private String images = "images";

    public void setTree( String tree )
    {
        this.tree = tree;
    }

    public void setAction( String action )
    {
        this.action = action;
    }

    public void setImages( String images )
    {
        this.images = images;
    }

    public int doEndTag() throws JspException
    {
        TreeControl control = ( TreeControl ) pageContext.getSession().getAttribute( tree );
        // With no tree in the session, the tag writes nothing and the page goes on.
        if ( control == null )
            return EVAL_PAGE;
        try
        {
            TreeControlNode[] nodes = control.getRoot().findChildren();
            for ( int i = 0; i < nodes.length; i++ )
                render( pageContext.getOut(), nodes[i], 0 );
        }
        catch ( IOException e )
        {
            throw new JspException( e.toString() );
        }
        return EVAL_PAGE;
    }

    private void render( JspWriter out, TreeControlNode node, int level ) throws IOException
    {
        // Each level indents 16 pixels. A child of the root (level 0) gets padding-left:0px, its
        // children 16px and theirs 32px.
        out.print( "<div style=\"padding-left:" + ( level * 16 ) + "px;white-space:nowrap\">" );
        if ( !node.isLeaf() )
            out.print( "<a href=\"" + action + "?tree=" + node.getKey() + "\" target=\"_self\">"
                    + ( node.isExpanded() ? "-" : "+" ) + "</a> " );
        if ( node.getIcon() != null )
            out.print( "<img src=\"" + images + "/" + node.getIcon() + "\" align=\"absmiddle\"> " );
        // A label passes through Utils.FilterStringToHtml before output. A node without a label
        // shows its key instead, and the key is printed as it is.
        String label = node.getLabel() == null ? node.getKey() : Utils.FilterStringToHtml( node.getLabel() );
        if ( node.isSelected() )
            label = "<b>" + label + "</b>";
        // A node without an action is plain text. Otherwise its link opens in the node's own
        // target frame.
        if ( node.getAction() == null )
            out.print( label );
        else
            out.print( "<a href=\"" + node.getAction() + "\" target=\"" + node.getTarget() + "\">" + label + "</a>" );
        out.println( "</div>" );
        if ( node.isExpanded() )
        {
            TreeControlNode[] children = node.findChildren();
            for ( int i = 0; i < children.length; i++ )
                render( out, children[i], level + 1 );
        }
    }

    public void release()
    {
        // Restores the defaults so that a pooled tag does not keep another page's attribute
        // values.
        tree = "treeControl";
        action = "treeControlAction.do";
        images = "images";
    }
}
