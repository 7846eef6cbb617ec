package org.beltavex.manage.controls;

import java.util.HashMap;
import java.util.Map;

/**
 * The menu tree that the tree builders fill under its root; nodes are found by their key.
 */
public class TreeControl
{
    private TreeControlNode root;

    private Map nodes = new HashMap();

    private TreeControlNode selected = null;

    public TreeControl( TreeControlNode root )
    {
        this.root = root;
        root.setTree( this );
    }

    public TreeControlNode getRoot()
    {
        return root;
    }

    void register( TreeControlNode node )
    {
        nodes.put( node.getKey(), node );
    }

    public TreeControlNode findNode( String key )
    {
        return ( TreeControlNode ) nodes.get( key );
    }

    /**
     * Marks the node with the given key as the selected one, and clears the earlier selection.
     */
    public void selectNode( String key )
    {
        if ( selected != null )
            selected.setSelected( false );
        selected = findNode( key );
        if ( selected != null )
            selected.setSelected( true );
    }
}
