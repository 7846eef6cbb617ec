/*
 * List of watched variable parts for the debugger, with a right-click menu to add, delete or clear
 * entries. Each entry is a WatchVariable holding a variable name, an optional part name and its
 * last fetched value. OutputWindow calls updateWatch when execution pauses; it re-reads every
 * value from WSWF and then queues a repaint on the event thread.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.beltavex.wsc.bpel4wsmodeling.debug.engine.WSWF;
import org.beltavex.wsc.bpel4wsmodeling.debug.operate.WatchVariable;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class WatchPane extends JList implements MouseListener {
	ResourceBundle res = ResChoose.getLanguage();

	/**
	 * This class adds only WatchVariable objects to the model, and the casts in updateWatch and
	 * the delete action rely on that.
	 */
	DefaultListModel listModel = new DefaultListModel();

	public WatchPane() {
		setModel(listModel);
		addMouseListener(this);
	}

	public void updateWatch() {
		WatchVariable watchVar;
		for (int i = 0; i < listModel.toArray().length; i++) {
			watchVar = (WatchVariable) listModel.toArray()[i];
			// Entries without a variable or part name are skipped and keep whatever value they
			// already had.
			if (watchVar.getVarName() != null && watchVar.getPartName() != null) {
				watchVar.setValue(WSWF.getVarPartValue(watchVar.getVarName(),
						watchVar.getPartName()));
			}
		}
		// The repaint is queued with invokeLater so that it runs on the event dispatch thread even
		// when this method is called from another thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				validate();
				updateUI();
			}
		});
	}

	public void mouseClicked(MouseEvent evt) {
		// Only a single right-button click opens the menu, and a new popup with new listeners is
		// built on every such click.
		if ((evt.getButton() == MouseEvent.BUTTON3) && evt.getClickCount() == 1) {
			JPopupMenu pop = new JPopupMenu();
			JMenuItem addItem = new JMenuItem(res.getString("addWatch"));
			JMenuItem deleteItem = new JMenuItem(res.getString("delete"));
			JMenuItem cleanUp = new JMenuItem(res.getString("clean"));
			pop.add(addItem);
			pop.add(deleteItem);
			pop.add(cleanUp);
			addItem.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					AddWatchDialog dlg = new AddWatchDialog();
					dlg.show();
					String vName = dlg.getVName();
					String pName = dlg.getPName();

					// A null variable name adds nothing. A watch with a null part name is still
					// listed, but it gets no value here or later in updateWatch.
					if (vName != null) {
						WatchVariable watchVar = new WatchVariable(vName, pName);
						if (vName != null && pName != null) {
							watchVar
									.setValue(WSWF.getVarPartValue(vName, pName));
						}
						listModel.addElement(watchVar);
					}
				}

			});
			deleteItem.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					// Removes the first model entry equal to the selection; with nothing selected
					// the action does nothing.
					WatchVariable watchVar = (WatchVariable) getSelectedValue();
					if (watchVar != null) {
						listModel.removeElement(watchVar);
					}
				}

			});
			cleanUp.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					listModel.removeAllElements();
				}

			});
			pop.show(evt.getComponent(), evt.getX(), evt.getY());
		}
	}

	/**
	 * Left empty because only clicks matter, but MouseListener requires these methods.
	 */
	public void mouseEntered(MouseEvent evt) {
	}

	public void mouseExited(MouseEvent evt) {
	}

	public void mousePressed(MouseEvent evt) {
	}

	public void mouseReleased(MouseEvent evt) {
	}
}
