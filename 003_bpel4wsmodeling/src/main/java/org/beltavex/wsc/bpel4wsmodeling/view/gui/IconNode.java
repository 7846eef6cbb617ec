/*
 * A Swing tree node that carries a plain, an open and a closed icon plus three icon names, each
 * with a setter and a getter. IconNodeRenderer reads the three icons when it draws a row. The name
 * getters return a name that was set, or else derive one from the node's user object.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * 这是一个封装的DefaultTreeMutableTreeNode，包括对图标的封装
 * 根结点和进程结点应该使它们的图标彼此不同。
 */
public class IconNode extends DefaultMutableTreeNode
{
  protected Icon icon;
  protected Icon openIcon;
  protected Icon closedIcon;
  protected String iconName;
  protected String openIconName;
  protected String closedIconName;
  public IconNode()
  {
    this(null);
  }
  public IconNode(Object userObject)
  {
    // Delegates with children allowed and no icon, so all three icons start out null.
    this(userObject, true, null);
  }
  public IconNode(Object userObject, boolean allowsChildren, Icon icon)
  {
    super(userObject, allowsChildren);
    this.icon=icon;
  }
  public void setIcon(Icon icon)
  {
    this.icon=icon;
  }
  public Icon getIcon()
  {
    return icon;
  }
  public void setOpenIcon(Icon openIcon)
  {
    this.openIcon=openIcon;
  }
  public Icon getOpenIcon()
  {
    return openIcon;
  }
  public void setClosedIcon(Icon closedIcon)
  {
    this.closedIcon=closedIcon;
  }
  public Icon getClosedIcon()
  {
    return closedIcon;
  }
  /**
   * Without a set name, this returns the text after the last dot of the user object's string:
   * "a.b.Invoke" gives "Invoke", and "Invoke" with no dot gives null. In that case the user object
   * must be non-null.
   */
  public String getIconName()
  {
    if (iconName != null)
    {
      return iconName;
    }
    else
    {
      String str = userObject.toString();
      int index = str.lastIndexOf(".");
      if (index != -1)
      {
        return str.substring(index + 1);
      }
      else
      {
        return null;
      }
    }
  }
  public void setIconName(String iconName)
  {
    this.iconName=iconName;
  }
  /**
   * Uses the same fallback as getIconName, so unset plain, open and closed names all resolve to
   * the same suffix.
   */
  public String getOpenIconName()
  {
    if (openIconName != null)
    {
      return openIconName;
    }
    else
    {
      String str = userObject.toString();
      int index = str.lastIndexOf(".");
      if (index != -1)
      {
        return str.substring(index + 1);
      }
      else
      {
        return null;
      }
    }
  }
  public void setOpenIconName(String openIconName)
  {
    this.openIconName=openIconName;
  }
  public String getClosedIconName()
  {
    if (closedIconName != null)
    {
      return closedIconName;
    }
    else
    {
      String str = userObject.toString();
      int index = str.lastIndexOf(".");
      if (index != -1)
      {
        return str.substring(index + 1);
      }
      else
      {
        return null;
      }
    }
  }
  public void setClosedIconName(String closedIconName)
  {
    this.closedIconName=closedIconName;
  }
}
