/*
 * Builds the popup menu for an operation node, with items to add an input, an output or a fault,
 * rename the operation, and remove it. Each listener reads the node's label again when it is
 * clicked. It acts only if that label is an OperationEx, so a node with any other label gets items
 * that do nothing. New children are created by the operation's definition and then attached to the
 * operation.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.FaultEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.InputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.OperationEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.OutputEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.WSDLLabel;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * 操作展开的右键菜单
 */
public class OperationRightMenu extends AbstractTreeRightMenu {
	/**
	 * Must precede the three item fields below, since their initializers read strings from this
	 * bundle.
	 */
	private ResourceBundle res = ResChoose.getLanguage();
	
	public OperationRightMenu(final MyTreeNode myTreeNodeIn) {
		super(myTreeNodeIn);
		// The listener is attached here, but renameItem joins the menu only near the end, so the
		// visible order is add input, add output, add fault, rename, remove.
		renameItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The dialog is shown before the label type is checked, so the user is asked even
				// when the label turns out not to be an operation.
				String newName = JOptionPane.showInputDialog(
						MainFrame.getmainFrame(),
						res.getString("OPERM_NewName"),
						res.getString("OPERM_Rename"),
						JOptionPane.QUESTION_MESSAGE);
				// 设定新名字
				WSDLLabel label = myTreeNode.getWsdlLabel();
				// If the dialog is cancelled, its null result still reaches reName whenever the
				// label is an operation.
				if (label instanceof OperationEx) {
					((OperationEx) label).reName(newName);
				}
			}
		});
		add(addInput);
		addInput.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				WSDLLabel label = myTreeNode.getWsdlLabel();
				if (label instanceof OperationEx) {
					OperationEx operationEx = (OperationEx) label;
					// The definition creates the input, and addInput attaches it; the output and
					// fault items below repeat this create-then-add pattern.
					InputEx inputEx = (InputEx) operationEx.getDefinitionEx().createInput();
					operationEx.addInput(inputEx);
				}
			}
		});
		add(addOutput);
		addOutput.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				WSDLLabel label = myTreeNode.getWsdlLabel();
				if (label instanceof OperationEx) {
					OperationEx operationEx = (OperationEx) label;
					OutputEx outputEx = (OutputEx) operationEx.getDefinitionEx().createOutput();
					operationEx.addOutput(outputEx);
				}
			}
		});
		add(addFault);
		addFault.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				WSDLLabel label = myTreeNode.getWsdlLabel();
				if (label instanceof OperationEx) {
					OperationEx operationEx = (OperationEx) label;
					FaultEx faultEx = (FaultEx) operationEx.getDefinitionEx().createFault();
					operationEx.addFault(faultEx);
				}
			}
		});
		add(renameItem);
		add(removeItem);
	}
	
	/**
	 * Field initializers run after super() returns and before the constructor body, so these items
	 * exist when the body adds them.
	 */
	JMenuItem addInput = new JMenuItem(res.getString("OPERM_AInput"));
	JMenuItem addOutput = new JMenuItem(res.getString("OPERM_AOutput"));
	JMenuItem addFault = new JMenuItem(res.getString("OPERM_AFault"));

}
