/*
 * Builds the popup menu for an output node. It offers to set the output's name, to pick its
 * message from the messages defined in the owning definition, and the inherited remove item. The
 * set-name and set-message items are added only when the node's label is an OutputEx. A null
 * result from the editor leaves the current value unchanged.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JMenuItem;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MessageEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.OutputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.PropertyEditorFactory;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class OutputRightMenu extends AbstractTreeRightMenu {
	/**
	 * Placed before the item fields so their texts can be read from the bundle during
	 * initialization.
	 */
	private ResourceBundle res = ResChoose.getLanguage();
	public OutputRightMenu(MyTreeNode myTreeNodeIn) {
		super(myTreeNodeIn);
		// The inherited myTreeNode is used here instead of the constructor parameter, and the
		// captured OutputEx is the one present when the menu is built.
		if (myTreeNode.getWsdlLabel() instanceof OutputEx) {
			final OutputEx outputEx = (OutputEx) myTreeNode.getWsdlLabel();
			setName.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// The current name pre-fills the editor.
					String oldName = outputEx.getName();
					// 对话框设定新名字
					String newName = PropertyEditorFactory.showEditor("name: ", res.getString("OUTRM_Set") + "name", oldName);
					if(newName != null){
						outputEx.setName(newName);
					}
				}
			});
			add(setName);
			setMessage.addActionListener(new ActionListener() {
				@SuppressWarnings("unchecked")
				@Override
				public void actionPerformed(ActionEvent e) {
					// Turns the QName of every message in the definition into a string, giving the
					// editor its list of choices.
					List<String> strings = new Vector<String>();
					for (MessageEx messageEx : (Collection<MessageEx>)outputEx.getDefinitionEx().getMessages().values()) {
						strings.add(outputEx.getDefinitionEx().QNameToString(messageEx.getQName()));
					}
					// Stays null when the output has no message yet, so the editor opens with no
					// current value.
					String oldString = null;
					if (outputEx.getMessage() != null) {
						oldString = outputEx.getDefinitionEx().QNameToString(outputEx.getMessage().getQName());
					}
					// 对话框设定
					String newString = PropertyEditorFactory.showEditor("message: ", res.getString("OUTRM_Set") + "message", oldString, strings);
					if (newString != null) {
						// The chosen string is turned back into a QName, and the message is looked
						// up in the same definition whose messages filled the list.
						outputEx.setMessage(outputEx.getDefinitionEx().getMessage(outputEx.getDefinitionEx().StringToQName(newString)));
					}
				}
			});
			add(setMessage);
		}
		add(removeItem);
	}
	/**
	 * Both items are created during field initialization, before the constructor body runs. Their
	 * order of addition gives the menu order set name, set message, remove.
	 */
	JMenuItem setMessage = new JMenuItem(res.getString("OUTRM_SetMessage"));
	private JMenuItem setName = new JMenuItem(res.getString("OUTRM_SetName"));

}
