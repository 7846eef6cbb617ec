/*
 * Tabbed output area that follows the debugger's state; the constructor registers it with DebugOp,
 * which then drives the callbacks below. Outside a debug session only the message tab is shown.
 * entered swaps it for the variables and watch tabs, pause enables and refreshes both, start and
 * running disable them, terminate clears the variables, and quited brings back the message tab.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.beltavex.wsc.bpel4wsmodeling.debug.operate.DebugOp;
import org.beltavex.wsc.bpel4wsmodeling.debug.operate.IDebugStateListener;

public class OutputWindow extends JTabbedPane implements IDebugStateListener {
	MessagePane messagePane = new MessagePane();
	DataPanel dataPane = new DataPanel();
	WatchPane watchPane = new WatchPane();
	
	
	public OutputWindow() {
		jbInit();
		DebugOp.getInstance().addListener(this);
	}

	private void jbInit() {
		addTab("message", new JScrollPane(messagePane));

	}

	public void entered() {
		// Tabs are looked up by title, so these strings must match the ones passed to addTab.
		remove(indexOfTab("message"));
		addTab("variables", new JScrollPane(dataPane));
		addTab("watch", new JScrollPane(watchPane));
		setSelectedIndex(indexOfTab("variables"));
		updateUI();
		validate();
		repaint();

	}

	public void start() {
		dataPane.setEnabled(false);

		watchPane.setEnabled(false);
	}

	public void running() {
		dataPane.setEnabled(false);
		watchPane.setEnabled(false);
	}

	public void pause() {
		dataPane.setEnabled(true);
		dataPane.updateVariables();
		watchPane.setEnabled(true);
		watchPane.updateWatch();
	}

	public void terminate() {
		dataPane.clearAll();
		dataPane.setEnabled(false);
		watchPane.setEnabled(false);
	}

	public void quited() {
		// Assumes entered ran first: indexOfTab returns -1 for a missing title, and remove needs a
		// valid index.
		remove(indexOfTab("variables"));
		remove(indexOfTab("watch"));
		addTab("message", new JScrollPane(messagePane));
		updateUI();
	}

	public MessagePane getMessagePane() {
		return messagePane;
	}

}
