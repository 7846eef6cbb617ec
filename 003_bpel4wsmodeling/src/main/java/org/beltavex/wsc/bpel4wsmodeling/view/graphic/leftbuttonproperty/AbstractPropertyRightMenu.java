/*
 * Popup menu holding two items whose labels come from the language bundle's editproperty and
 * delete keys, read once per menu instance.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import java.util.ResourceBundle;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class AbstractPropertyRightMenu extends JPopupMenu {

	ResourceBundle res = ResChoose.getLanguage();

	private JMenuItem editProperty = new JMenuItem(res.getString("editproperty"));
	private JMenuItem delete = new JMenuItem(res.getString("delete"));

	public AbstractPropertyRightMenu() {
		add(editProperty);
		add(delete);
	}

}
