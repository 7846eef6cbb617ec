/*
 * Tree node that mirrors one WSDL label and keeps itself in step with the model. The label
 * constructor registers the node as the label's derive listener, so childAdded, childRemoved and
 * lableRenamed reach it as the model changes. Each node made for a label is recorded in the tree
 * pane's label-to-node map, which childRemoved uses to find the node to drop. Under a definition,
 * new children go under fixed group nodes chosen by kind, not under the definition node directly.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.BindingEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.DefinitionEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ImportEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.MessageEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.PortTypeEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.ServiceEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.TypesEx;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.WSDLLabel;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.listeners.IDeriveLabelListener;

// 图形化(可编程化)WSDL ———— WSDL树节点
public class MyTreeNode extends DefaultMutableTreeNode implements IDeriveLabelListener
{
	
	// 所代表的WSDL标签 
	WSDLLabel wsdlLabel = null;
	// 在WSDL文档树中的深度级别
	int level = -1;
	
	WSDLTreePane treePane;
	
	/**
	 * Builds a text-only node: no label is set and no listener is registered, so it receives no
	 * model events.
	 */
	public MyTreeNode(String name, int level, WSDLTreePane treePane)
	{
		super(name);
		this.level = level;
		this.treePane = treePane;
	}
	
	public MyTreeNode(WSDLLabel label, int level, WSDLTreePane treePane)
	{
		// The label must not be null; its name becomes the node's text.
		super(label.getName());
		this.wsdlLabel = label;
		this.level = level;
		this.treePane = treePane;
		wsdlLabel.addIDeriveLabelListeners(this);
	}

	public int getLevel() 
	{
		return this.level;
	}

	public void setLevel(int level) 
	{
		this.level = level;
	}

	public WSDLLabel getWsdlLabel() 
	{
		return wsdlLabel;
	}
	
	public void setWsdlLabel(WSDLLabel label)
	{
		wsdlLabel = label;
	}

	
	public void childAdded(WSDLLabel label)
	{
		int index = -1;
		// For a definition the node must already hold six group children in the order import 0,
		// types 1, message 2, portType 3, binding 4, service 5; for example, a MessageEx goes
		// under child 2. Any other kind leaves index at -1, which getChildAt rejects with an
		// exception.
		if(wsdlLabel instanceof DefinitionEx)
		{
			if(label instanceof ImportEx)
				index = 0;
			else if(label instanceof TypesEx)
				index = 1;
			else if(label instanceof MessageEx)
				index = 2;
			else if(label instanceof PortTypeEx)
				index = 3;
			else if(label instanceof BindingEx)
				index = 4;
			else if(label instanceof ServiceEx)
				index = 5;
		
			// the types node already exists and is only bound to the new label
			if(index == 1)
			{
				((MyTreeNode)this.getChildAt(index)).setWsdlLabel(label);
				// The existing types group node is rebound to the new label and subscribed to it,
				// so the types label's own children are added under that node.
				label.addIDeriveLabelListeners(((MyTreeNode)this.getChildAt(index)));
				treePane.getLabelToNode().put(label, ((MyTreeNode)this.getChildAt(index)));
			}
			else
			{
				MyTreeNode childNode = new MyTreeNode(label, level + 1, treePane);
				treePane.getLabelToNode().put(label, childNode);
				((MyTreeNode)this.getChildAt(index)).add(childNode);
				// The group node is expanded so that the new child is visible at once.
				treePane.getWSDLTree().expandPath(new TreePath(((MyTreeNode)this.getChildAt(index)).getPath()));
			}
		}
		else
		{
			// Outside the definition, the child goes straight under this node, one level deeper.
			MyTreeNode childNode = new MyTreeNode(label, level + 1, treePane);
			treePane.getLabelToNode().put(label, childNode);
			this.add(childNode);
			treePane.getWSDLTree().expandPath(new TreePath(this.getPath()));
		}
		treePane.getWSDLTree().updateUI();
	}
		
	public void childRemoved(WSDLLabel label)
	{
		// A TypesEx node is unbound and unsubscribed but kept, so the types slot at index 1 stays
		// in place for a later types label. Any other node is detached. The label must have an
		// entry in the map, or the lookup returns null.
		if(label instanceof TypesEx)
		{
			((MyTreeNode)treePane.getLabelToNode().get(label)).setWsdlLabel(null);
			label.removeIDeriveLabelListeners(((MyTreeNode)treePane.getLabelToNode().get(label)));
		}
		else
			((MyTreeNode)treePane.getLabelToNode().get(label)).removeFromParent();
		treePane.getLabelToNode().remove(label);
		treePane.getWSDLTree().updateUI();
	}
	
	public void lableRenamed(WSDLLabel label)
	{
		// Only the text changes; the tree is redrawn so the new name shows.
		this.setUserObject(label.getName());
		treePane.getWSDLTree().updateUI();
	}

	public WSDLTreePane getTreePane() {
		return treePane;
	}

	public void setTreePane(WSDLTreePane treePane) {
		this.treePane = treePane;
	}

}
