/*
 * Shows the debug engine's process variables as a tree. Each variable from WSWF.getVars() becomes
 * a node whose children are its parts, labelled with name and value. updateVariables builds the
 * nodes on the calling thread and swaps them in on the event dispatch thread. clearAll empties the
 * tree the same way.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.beltavex.metaset.Metaset;
import org.beltavex.wsc.bpel4wsmodeling.debug.engine.WSWF;

public class DataPanel extends JPanel {
	JTree tree;
	DefaultMutableTreeNode root = new DefaultMutableTreeNode();
	List variables = new Vector();

	public DataPanel() {
		jbInit();
	}

	private void jbInit() {
		tree = new JTree(root);
		tree.setBackground(Color.WHITE);
		this.setLayout(new BorderLayout());
		this.add(tree);
	}

	public void clearAll(){
		// The model is changed on the event dispatch thread, after any queued update of the
		// variables.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				root.removeAllChildren();
				tree.updateUI();
			}
		});
	}
	
    public void updateVariables(){
		// Final so the queued Runnable can read it; the tree itself is changed only inside that
		// Runnable.
		final List varNodes=new Vector();
		Iterator vars=WSWF.getVars().getChilds().iterator();
		for(;vars.hasNext();){
			Metaset var=(Metaset)vars.next();
			String varName=var.selector(".\\","name");
			DefaultMutableTreeNode varNode=new DefaultMutableTreeNode(varName);
			varNodes.add(varNode);
			Iterator parts=var.getChilds().iterator();
			for(;parts.hasNext();){
				Metaset part=(Metaset)parts.next();
				String partName=part.selector(".\\","name");
				String value=part.getValue();
				// A part named amount with value 5 shows as amount = "5"; a null value shows as
				// "null".
				DefaultMutableTreeNode partNode = new DefaultMutableTreeNode(partName+" = "+"\""+value+"\"");
				varNode.add(partNode);
			}

		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				root.removeAllChildren();
				for(Iterator it=varNodes.iterator();it.hasNext();){
					root.add((DefaultMutableTreeNode)it.next());
				}
				// The root's children were replaced directly, without model events, so updateUI is
				// called to redraw the tree.
				tree.updateUI();
			}
		});
	}
}
