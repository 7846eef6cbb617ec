/*
 * Base popup menu for nodes of the WSDL tree: it keeps the node it was opened for and two items,
 * rename and delete. Only the delete item gets behavior here. Subclasses add their own items and
 * add removeItem to the menu themselves. Delete removes the node's label from the nearest ancestor
 * that has a label, which is either the parent or, when the parent is a group node, the
 * grandparent.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.IDerivedLabel;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.WSDLLabel;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.MyTreeNode;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * 
 * <p>
 * Title: 抽象树按钮菜单
 * </p>
 * <p>
 * Description: 抽象树按钮菜单是一个Swing的JPopupMenu，用在Label的树结构中。
 * </p>
 * 
 */

public abstract class AbstractTreeRightMenu extends JPopupMenu {
	/**
	 * 当前处理的树结点
	 */
	MyTreeNode myTreeNode;

	// 国际化
	private ResourceBundle res = ResChoose.getLanguage();

	/**
	 * 重命名选项
	 */
	JMenuItem renameItem = new JMenuItem(res.getString("ATRM_Rename"), null); // 重命名

	/**
	 * 删除选项
	 */
	JMenuItem removeItem = new JMenuItem(res.getString("ATRM_Delete"), null); // 删除

	/**
	 * 构造方法，设置按钮树结点当前正在处理的树结点变量，并初始化删除选项的功能
	 * 
	 * @param myTreeNode
	 *            当前要处理的树结点
	 */
	public AbstractTreeRightMenu(MyTreeNode myTreeNode) {
		this.myTreeNode = myTreeNode;

		// Removal happens only when the ancestor label is an IDerivedLabel; any other ancestor
		// label leaves the model unchanged.
		removeItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MyTreeNode myTreeNodeParent = (MyTreeNode) myTreeNode
						.getParent();

				WSDLLabel wsdlLabel;

				if ((wsdlLabel = myTreeNodeParent.getWsdlLabel()) != null) {
					// 父节点有Label, 从父节点的Label中去掉当前节点的Label
					if (wsdlLabel instanceof IDerivedLabel) {
						((IDerivedLabel) wsdlLabel).removeChild(myTreeNode
								.getWsdlLabel());
					}
				} else {
					// 父节点是壳节点 (例如types节点）, 从祖父节点的Label中去掉当前节点的Label
					WSDLLabel wsdlLabel1;

					// A group node such as types has no label, so the owner is looked up one level
					// higher, at the grandparent.
					if ((wsdlLabel1 = ((MyTreeNode) myTreeNodeParent
							.getParent()).getWsdlLabel()) != null) {
						if (wsdlLabel1 instanceof IDerivedLabel) {
							((IDerivedLabel) wsdlLabel1).removeChild(myTreeNode
									.getWsdlLabel());
						}
					}
				}

			}
		});
	}
}
