/*
 * Stand-in for JBuilder's com.borland.jbcl.layout.XYLayout, which no registry serves: an absolute
 * layout that places each component at its XYConstraints, inside a container whose preferred
 * size is the width and height set here. Only what the modelling tool's WelcomeDlg uses.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

public class XYLayout implements LayoutManager2 {
	private int width;
	private int height;
	private Map constraints = new HashMap();

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void addLayoutComponent(Component comp, Object constraint) {
		if (constraint instanceof XYConstraints) {
			constraints.put(comp, constraint);
		}
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
		constraints.remove(comp);
	}

	public Dimension preferredLayoutSize(Container parent) {
		Insets in = parent.getInsets();
		return new Dimension(width + in.left + in.right, height + in.top + in.bottom);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public Dimension maximumLayoutSize(Container parent) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public void layoutContainer(Container parent) {
		Insets in = parent.getInsets();
		Component[] comps = parent.getComponents();
		for (int i = 0; i < comps.length; i++) {
			XYConstraints c = (XYConstraints) constraints.get(comps[i]);
			if (c != null) {
				Dimension pref = comps[i].getPreferredSize();
				comps[i].setBounds(in.left + c.x, in.top + c.y,
						c.width < 0 ? pref.width : c.width, c.height < 0 ? pref.height : c.height);
			}
		}
	}

	public float getLayoutAlignmentX(Container target) {
		return 0.5f;
	}

	public float getLayoutAlignmentY(Container target) {
		return 0.5f;
	}

	public void invalidateLayout(Container target) {
	}
}
