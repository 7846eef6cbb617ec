/*
 * Handles mouse clicks on the WSDL tree. A single right click shows a popup menu built for the
 * selected node at the click point on the owner pane. A single left click puts a property table
 * for the selected node's label into the property frame through AddPropertyByType. Both act on the
 * tree's current selection, not necessarily the row under the pointer. The other mouse events do
 * nothing.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTree;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu.MenuFactory;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor.WSDLPropertyTable;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty.AddPropertyByType;

class MyMouseAdapter implements MouseListener
{
	WSDLTreePane ownerPane;
	
	public MyMouseAdapter(WSDLTreePane treePane)
	{
		ownerPane = treePane;
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseClicked(MouseEvent e) {
		if(((JTree)e.getSource()).getSelectionPath() == null) return;
		// Only single clicks count; a double click with either button falls through both branches.
		if(e.getButton() == MouseEvent.BUTTON3 && e.getClickCount() == 1) {
			MyTreeNode node = (MyTreeNode)((JTree)e.getSource()).getSelectionPath().getLastPathComponent();
			MenuFactory.createMenuByNode(node).show(ownerPane, e.getX(), e.getY());
			} else if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount() == 1 ) {
				WSDLPropertyTable table = new WSDLPropertyTable(((MyTreeNode)((JTree)e.getSource()).getSelectionPath().getLastPathComponent()).getWsdlLabel());			
				WSDLPropertyTable propertyTable = new WSDLPropertyTable(((MyTreeNode)((JTree)e.getSource()).getSelectionPath().getLastPathComponent()).getWsdlLabel());
				AddPropertyByType.addWSDLPropertyToFrame(propertyTable);
			}
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}
}
