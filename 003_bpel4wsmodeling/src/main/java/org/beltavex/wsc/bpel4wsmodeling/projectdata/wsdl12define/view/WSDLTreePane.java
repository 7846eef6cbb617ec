/*
 * Shows a WSDL definition as a Swing tree inside a LayerViewer. Either constructor first binds a
 * DefinitionEx and a WSDLLayer that share one model, then jbInit builds a root node wrapping that
 * definition with six fixed group children and attaches a mouse listener. Each constructor ends by
 * storing the new pane in the static instance field, so it holds the pane built most recently.
 * main shows a fresh, empty pane in a frame on its own.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view;

import java.awt.BorderLayout;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.DefinitionEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.WSDLLayer;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.LayerViewer;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * 
 * <p>
 * Title: WSDL树面板
 * </p>
 * <p>
 * Description: 以树结构显示WSDL定义。
 * </p>
 * 
 */

public class WSDLTreePane extends LayerViewer {
	HashMap labelToNode = new HashMap();
	// 国际化
	private ResourceBundle res = ResChoose.getLanguage();
	// WSDL定义
	DefinitionEx definitions = null;

	// wsdl树
	JTree WSDLTree;

	// 根节点
	MyTreeNode root;

	// 导入节点
	MyTreeNode imports;

	// 类型节点
	MyTreeNode types;

	// 消息节点
	MyTreeNode messages;

	// 端口类型节点
	MyTreeNode portTypes;

	// 绑定节点
	MyTreeNode bindings;

	// Web服务节点
	MyTreeNode services;

	/**
	 * 名字
	 */
	private String name = res.getString("WSDLTP_NoName"); // 无名视图

	// 类实例
	public static WSDLTreePane instance = null;

	/**
	 * 要来构造"WSDLTreePane"实例的默认构造函数
	 */
	public WSDLTreePane() {
		// The default constructor starts from an empty definition and wraps it in a new layer, so
		// the layer and the tree see the same DefinitionEx.
		this.definitions = new DefinitionEx();
		this.layer = new WSDLLayer(definitions);

		// jbInit reads definitions for the view name and the root node, so it must run only after
		// definitions is set.
		jbInit();

		instance = this;
	}

	/**
	 * 要来构造"WSDLTreePane"实例的构造函数
	 * 
	 * @param layer
	 *            层
	 */
	public WSDLTreePane(WSDLLayer layer) {
		this.layer = layer; // 设置层
		// The definition is taken from the given layer rather than created, so tree and layer stay
		// on one model.
		this.definitions = layer.getDefinitionEx(); // 获取WSDL定义

		jbInit();

		instance = this;
	}

	/**
	 * 初始化WSDL树
	 */
	private void jbInit() {
		// Replaces the NoName default set by the field initializer with the definition's name plus
		// a localized suffix.
		name = definitions.getName() + res.getString("WSDLTP_UDWSDL"); // 命名
		// Only the root node carries the DefinitionEx; the six group nodes below carry a fixed
		// string.
		root = new MyTreeNode(definitions, 0, this);
		imports = new MyTreeNode("imports", 1, this);
		types = new MyTreeNode("types", 1, this);
		messages = new MyTreeNode("messages", 1, this);
		portTypes = new MyTreeNode("portTypes", 1, this);
		bindings = new MyTreeNode("bindings", 1, this);
		services = new MyTreeNode("services", 1, this);

		// The order of these adds is the order the groups appear under the root.
		root.add(imports);
		root.add(types);
		root.add(messages);
		root.add(portTypes);
		root.add(bindings);
		root.add(services);

		WSDLTree = new JTree(root);

		this.setLayout(new BorderLayout());
		// Added with no constraint, so BorderLayout places the tree in its center area.
		this.add(WSDLTree);

		WSDLTree.addMouseListener(new MyMouseAdapter(this)); // 鼠标监听

	}

	/**
	 * 获取WSDL树
	 * 
	 * @return WSDL树
	 */
	public JTree getWSDLTree() {
		return WSDLTree;
	}

	/**
	 * 获取设计板上的所有Label
	 * 
	 * @return HashMap 设计板的所有Labels
	 */
	public HashMap getLabelToNode() {
		return labelToNode;
	}

	public DefinitionEx getDefinitions() {
		return definitions;
	}

	public String getName() {
		return name;
	}

	public void setName(String s) {
		name = s;
	}

	public void setController() {

	}

	public static void main(String[] args) {
		WSDLTreePane treePane = new WSDLTreePane();

		final JFrame frame = new JFrame();
		frame.setSize(800, 600);
		frame.getContentPane().add(new JScrollPane(treePane));
		frame.show();
		frame.addWindowListener(new WindowListener() {
			public void windowActivated(WindowEvent e) {
			}

			public void windowClosed(WindowEvent e) {
			}

			// Of all the window callbacks, only closing does anything: it disposes the test frame.
			public void windowClosing(WindowEvent e) {
				frame.dispose();
			}

			public void windowDeactivated(WindowEvent e) {
			}

			public void windowDeiconified(WindowEvent e) {
			}

			public void windowIconified(WindowEvent e) {
			}

			public void windowOpened(WindowEvent e) {
			}
		});
	}
}
