/*
 * Builds the popup menu for a message node. It offers to add a part or rename the message, plus
 * the inherited remove item. Both actions capture the MessageEx found when the menu is built. The
 * add-part and rename items appear only when the node's label really is a MessageEx; otherwise the
 * menu holds just the remove item.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MessageEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.PartEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class MessageRightMenu extends AbstractTreeRightMenu {
	/**
	 * Declared before addPart, so it is already loaded when addPart's initializer reads the item
	 * text from it.
	 */
	private ResourceBundle res = ResChoose.getLanguage();
	public MessageRightMenu(final MyTreeNode myTreeNodeIn) {
		super(myTreeNodeIn);
		// The guard keeps the cast below from failing. It also decides whether the
		// message-specific items are added at all.
		if (myTreeNodeIn.getWsdlLabel() instanceof MessageEx) {
			final MessageEx messageEx = (MessageEx) myTreeNodeIn.getWsdlLabel();
			renameItem.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// 设定新名字
					String newName = JOptionPane.showInputDialog(
							MainFrame.getmainFrame(),
							res.getString("MESRM_Newname"),
							res.getString("MESRM_Rename"),
							JOptionPane.QUESTION_MESSAGE);
					// JOptionPane returns null when the dialog is cancelled, and whatever comes
					// back is handed to reName.
					messageEx.reName(newName);
				}
			});
			add(addPart);
			addPart.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// The owning definition acts as the factory for the new part. Creating the
					// part does not attach it; the next line adds it to this message.
					PartEx partEx = (PartEx) messageEx.getDefinitionEx().createPart();
					messageEx.addPart(partEx);
				}
			});
			// Items appear in the order add part, rename, then remove, regardless of the order
			// their listeners were attached.
			add(renameItem);
		}
		add(removeItem);
	}
	
	/**
	 * Initialized after super() returns but before the constructor body runs, so it is non-null by
	 * the time the body uses it.
	 */
	JMenuItem addPart = new JMenuItem(res.getString("MESRM_APart"));
}
