package org.beltavex.wsc.bpel4wsmodeling;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Drives the tool's windows from a test: a dialog that the program shows modally is answered
 * from a helper thread, on the event thread, once it is on screen. An act records what it sees
 * for the test to check afterwards.
 */
public class GuiDriver {
	public interface Act {
		void on(Window w) throws Exception;
	}

	private static final Set handled = new HashSet();

	/** The helper thread of an act; acted tells whether it found its window and acted. */
	public static class Waiter extends Thread {
		public volatile boolean acted;
	}

	/**
	 * Waits (on a helper thread) for a showing window that is, or holds, a component of this type
	 * and that no earlier act took, then acts on it.
	 */
	public static Waiter when(final Class type, final Act act) {
		Waiter t = new Waiter() {
			public void run() {
				final Waiter self = this;
				try {
					final Window w = waitFor(type);
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							try {
								act.on(w);
								self.acted = true;
							} catch (Exception e) {
								// a failed act must not leave a modal dialog blocking the test
								e.printStackTrace();
								w.dispose();
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		t.setDaemon(true);
		t.start();
		return t;
	}

	/** Answers the next option dialog with the given option (JOptionPane.YES_OPTION and so on). */
	public static Waiter answer(final int option) {
		return when(JOptionPane.class, new Act() {
			public void on(Window w) {
				((JOptionPane) find(w, JOptionPane.class, null)).setValue(Integer.valueOf(option));
			}
		});
	}

	/**
	 * Enters the value into the next dialog that asks for one (a JOptionPane input, or an editor
	 * with a text field, a choice or a list) and confirms it.
	 */
	public static Waiter enter(final String value) {
		return when(JDialog.class, new Act() {
			public void on(Window w) {
				JOptionPane pane = (JOptionPane) find(w, JOptionPane.class, null);
				if (pane != null) {
					pane.setInputValue(value);
					pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
					return;
				}
				JComboBox box = (JComboBox) find(w, JComboBox.class, null);
				JList list = (JList) find(w, JList.class, null);
				if (box != null) {
					box.setSelectedItem(value);
				} else if (list != null) {
					list.setSelectedValue(value, false);
				} else {
					((JTextField) find(w, JTextField.class, null)).setText(value);
				}
				((AbstractButton) find(w, AbstractButton.class, "OK")).doClick();
			}
		});
	}

	public static Window waitFor(Class type) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			Window[] ws = Window.getWindows();
			for (int j = 0; j < ws.length; j++) {
				if (ws[j].isShowing() && find(ws[j], type, null) != null) {
					synchronized (handled) {
						if (handled.add(ws[j])) {
							return ws[j];
						}
					}
				}
			}
			Thread.sleep(50);
		}
		throw new IllegalStateException("no window with " + type.getName());
	}

	/** Runs on the event thread and waits for it. */
	public static void onEdt(final Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** The component itself or the first one inside it of that type (with that text, when given). */
	public static Component find(Container c, Class type, String text) {
		List all = new ArrayList();
		collect(c, all);
		for (int i = 0; i < all.size(); i++) {
			Component comp = (Component) all.get(i);
			if (type.isInstance(comp) && (text == null
					|| (comp instanceof AbstractButton && text.equals(((AbstractButton) comp).getText())))) {
				return comp;
			}
		}
		return null;
	}

	private static void collect(Component c, List all) {
		all.add(c);
		if (c instanceof Container) {
			// a menu keeps its items in its own popup
			Component[] cs = c instanceof JMenu ? ((JMenu) c).getMenuComponents() : ((Container) c).getComponents();
			for (int i = 0; i < cs.length; i++) {
				collect(cs[i], all);
			}
		}
	}
}
