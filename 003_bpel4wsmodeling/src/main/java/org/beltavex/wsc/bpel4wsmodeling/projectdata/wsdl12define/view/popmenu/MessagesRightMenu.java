/*
 * Builds the popup menu for the messages folder node, with a single item that adds a new message.
 * The message is created and registered on the definition held by the folder's parent node.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.DefinitionEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MessageEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.WSDLLabel;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * 消息展开的右键菜单
 */
public class MessagesRightMenu extends AbstractTreeRightMenu {
	/**
	 * Must stay above addItem, because field initializers run in textual order and addItem's text
	 * comes from this bundle.
	 */
	private ResourceBundle res = ResChoose.getLanguage();
	public MessagesRightMenu(final MyTreeNode myTreeNodeIn) {
		super(myTreeNodeIn);
		add(addItem);
		addItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The folder node itself has no label, so the target definition is taken from its
				// parent node when the item is clicked.
				WSDLLabel label = ((MyTreeNode) myTreeNode.getParent()).getWsdlLabel();
				// If the parent's label is not a DefinitionEx, the click does nothing.
				if (label instanceof DefinitionEx) {
					DefinitionEx definitionEx = (DefinitionEx) label;
					// The definition creates the message and then adds it to itself; creating
					// alone does not make the message part of the definition.
					MessageEx messageEx = (MessageEx) definitionEx.createMessage();
					definitionEx.addMessage(messageEx);
				}
			}
		});
	}
	private JMenuItem addItem = new JMenuItem(res.getString("MERM_AMessage"));

}
