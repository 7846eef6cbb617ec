package org.beltavex.manage.controls;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the menu tree: its key, icon, label, the link that it opens in the target frame,
 * whether its children are shown, and its domain.
 */
public class TreeControlNode
{
    private String key;

    private String icon;

    private String label;

    private String action;

    private String target;

    private boolean expanded;

    private String domain;

    private boolean selected = false;

    private TreeControl tree = null;

    private List children = new ArrayList();

    public TreeControlNode( String key, String icon, String label, String action,
                            String target, boolean expanded, String domain )
    {
        this.key = key;
        this.icon = icon;
        this.label = label;
        this.action = action;
        this.target = target;
        this.expanded = expanded;
        this.domain = domain;
    }

    /**
     * Appends a child; its key, and the keys below it, become known to the tree.
     */
    public void addChild( TreeControlNode child )
    {
        children.add( child );
        if ( tree != null )
            child.setTree( tree );
    }

    void setTree( TreeControl tree )
    {
        this.tree = tree;
        tree.register( this );
        for ( int i = 0; i < children.size(); i++ )
            ( ( TreeControlNode ) children.get( i ) ).setTree( tree );
    }

    public TreeControlNode[] findChildren()
    {
        return ( TreeControlNode[] ) children.toArray( new TreeControlNode[children.size()] );
    }

    public boolean isLeaf()
    {
        return children.isEmpty();
    }

    public String getKey()
    {
        return key;
    }

    public String getIcon()
    {
        return icon;
    }

    public String getLabel()
    {
        return label;
    }

    public String getAction()
    {
        return action;
    }

    public String getTarget()
    {
        return target;
    }

    public boolean isExpanded()
    {
        return expanded;
    }

    public void setExpanded( boolean expanded )
    {
        this.expanded = expanded;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected( boolean selected )
    {
        this.selected = selected;
    }
}
