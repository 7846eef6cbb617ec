package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class IconNodeRenderer extends DefaultTreeCellRenderer
{
  public IconNodeRenderer()
  {
    super();
  }
  /**
   * Every node in the tree must be an IconNode, or the casts below throw ClassCastException.
   */
  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus)
  {
    // The superclass sets the text and the icon for this row; only non-null node
    // icons override the defaults.
    Icon openIcon = ((IconNode)value).getOpenIcon();
    Icon closedIcon = ((IconNode)value).getClosedIcon();
    Icon icon = ((IconNode)value).getIcon();
    // The renderer is shared by all rows, so its own open and closed icons are restored after
    // this row is rendered.
    Icon rendererOpenIcon = this.getOpenIcon();
    Icon rendererClosedIcon = this.getClosedIcon();
    if (openIcon != null)
    {
      this.setOpenIcon(openIcon);
    }
    if (closedIcon != null)
    {
      this.setClosedIcon(closedIcon);
    }
    super.getTreeCellRendererComponent(tree,value,selected,expanded,leaf,row,hasFocus);
    this.setOpenIcon(rendererOpenIcon);
    this.setClosedIcon(rendererClosedIcon);
    if (icon != null)
    {
      this.setIcon(icon);
    }
    return this;
  }
}
