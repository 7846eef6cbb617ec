/*
 * Switches the running tool into debug mode with the main toolbar's Debug toggle, then checks
 * breakpoints, start, the steps, watches and terminate on the process built before each test.
 * Buttons are found by their tooltips, and figures by the FigureViewer that shows them. Because
 * the engine runs apart from the event thread, stopsAt polls DebugOp for the figure where the run
 * stands. Each test toggles debug on first, and leaveDebug ends a stopped run and toggles debug
 * off, so the next test starts outside debug mode.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.tree.TreeNode;

import org.beltavex.wsc.bpel4wsmodeling.GuiDriver;
import org.beltavex.wsc.bpel4wsmodeling.debug.engine.WSWF;
import org.beltavex.wsc.bpel4wsmodeling.debug.operate.DebugOp;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Activity;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.GraphLayer;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.SequenceFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.StructFigure;
import org.beltavex.wsc.bpel4wsmodeling.view.processassist.ProcessDesignTest;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Debugging a process against the engine stand-in, from the toolbar, the graph and the output window. */
public class DebugTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The process's figures, set anew for each test: receive, the while, the empty inside it,
	 * assign and reply.
	 */
	Figure receive, loop, inner, assign, reply;

	@BeforeClass
	public static void start() throws Exception {
		ToolDriver.start();
	}

	/** The process: a sequence of receive, while (holding an empty), assign and reply, and a variable "order". */
	@Before
	public void process() throws Exception {
		Project project = ToolDriver.newProject("p" + System.nanoTime(), tmp.newFolder());
		// shop.wsdl is read from the test resources and imported under the name local.
		project.importWSDL("local", new File(getClass().getResource("/shop.wsdl").toURI()).getPath());
		GraphLayer layer = ToolDriver.openProcess();
		ToolDriver.drop("sequence", null);
		SequenceFigure seq = (SequenceFigure) layer.getMainFigure();
		// Drops onto the sequence go to the front, so dropping in reverse leaves receive, while,
		// assign and reply in the order the indexes below read them.
		String[] backwards = {"reply", "assign", "while", "receive"};
		for (int i = 0; i < backwards.length; i++) {
			ToolDriver.drop(backwards[i], seq);
		}
		receive = (Figure) seq.getFigures().get(0);
		loop = (Figure) seq.getFigures().get(1);
		assign = (Figure) seq.getFigures().get(2);
		reply = (Figure) seq.getFigures().get(3);
		// The while's placeholder is replaced by an empty, which becomes its first child.
		ToolDriver.drop("empty", (Figure) ((StructFigure) loop).getFigures().get(0));
		inner = (Figure) ((StructFigure) loop).getFigures().get(0);
		// Adds the variable order, which the variables tree and the watches below show.
		ProcessDesignTest.variable(null, "order");
	}

	@After
	public void leaveDebug() throws Exception {
		// Debug mode is left only when it is on, and a stopped run is terminated before the
		// toggle.
		if (debugSwitch().isSelected()) {
			if (DebugOp.getInstance().getStopFigure() != null) {
				DebugOp.getInstance().terminateDebug();
			}
			GuiDriver.onEdt(new Runnable() {
				public void run() {
					debugSwitch().doClick();
				}
			});
		}
	}

	static javax.swing.JToggleButton debugSwitch() {
		return (javax.swing.JToggleButton) GuiDriver.find(ToolDriver.frame.mainToolBar, javax.swing.JToggleButton.class, "Debug");
	}

	/**
	 * A null tip toggles debug mode. Otherwise every JButton on the main toolbar whose tooltip
	 * equals tip is clicked on the event thread; a tip that matches no button clicks nothing.
	 */
	static void toolbar(final String tip) throws Exception {
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				if (tip == null) {
					debugSwitch().doClick();
					return;
				}
				Component[] cs = ToolDriver.frame.mainToolBar.getComponents();
				for (int i = 0; i < cs.length; i++) {
					if (cs[i] instanceof JButton && tip.equals(((JButton) cs[i]).getToolTipText())) {
						((JButton) cs[i]).doClick();
					}
				}
			}
		});
	}

	/** Waits for the engine to stop at that figure, or to end for null. */
	static void stopsAt(Figure f) throws Exception {
		// Polls up to 100 times at 50 ms, about five seconds, then asserts the stop, so a slow or
		// wrong run fails here.
		for (int i = 0; i < 100 && DebugOp.getInstance().getStopFigure() != f; i++) {
			Thread.sleep(50);
		}
		assertSame(f, DebugOp.getInstance().getStopFigure());
		// the output window takes the stop on the event thread
		GuiDriver.onEdt(new Runnable() {
			public void run() {
			}
		});
	}

	static void doubleClick(final Figure f) throws Exception {
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				Component[] cs = ToolDriver.viewer().getComponents();
				for (int i = 0; i < cs.length; i++) {
					if (cs[i] instanceof org.beltavex.wsc.bpel4wsmodeling.view.graphic.FigureViewer
							&& ((org.beltavex.wsc.bpel4wsmodeling.view.graphic.FigureViewer) cs[i]).getFigure() == f) {
						// A two-click BUTTON1 MOUSE_CLICKED event at (3, 3) goes only to the
						// viewer showing f.
						cs[i].dispatchEvent(new MouseEvent(cs[i], MouseEvent.MOUSE_CLICKED, 0, 0, 3, 3, 2, false, MouseEvent.BUTTON1));
					}
				}
			}
		});
	}

	@Test
	public void debugModeBringsTheDebugButtonsAndTabsAndTakesThemAway() throws Exception {
		toolbar(null);
		// Debug mode adds 5 buttons to the 8 the toolbar holds outside it, 13 in all.
		assertEquals(5 + 8, ToolDriver.frame.mainToolBar.getComponentCount());
		assertTrue(ToolDriver.frame.outputWindow.indexOfTab("variables") >= 0);
		assertTrue(ToolDriver.frame.outputWindow.indexOfTab("watch") >= 0);
		toolbar(null);
		assertEquals(8, ToolDriver.frame.mainToolBar.getComponentCount());
		assertEquals(-1, ToolDriver.frame.outputWindow.indexOfTab("variables"));
		assertTrue(ToolDriver.frame.outputWindow.indexOfTab("message") >= 0);
	}

	@Test
	public void doubleClickSetsAndClearsABreakpointThatTheProcessFileKeeps() throws Exception {
		toolbar(null);
		doubleClick(assign);
		assertTrue(((Activity) assign.getServicesSet()).isBreakPoint());
		// The flag is written as breakPoint="true" and, once cleared, as "false" rather than being
		// left out.
		assertTrue(ToolDriver.bpel().matches("(?s).*<assign [^>]*breakPoint=\"true\".*"));
		doubleClick(assign);
		assertFalse(((Activity) assign.getServicesSet()).isBreakPoint());
		assertTrue(ToolDriver.bpel().matches("(?s).*<assign [^>]*breakPoint=\"false\".*"));
	}

	@Test
	public void startStopsAtTheFirstBreakpointAndShowsTheVariables() throws Exception {
		toolbar(null);
		doubleClick(assign);
		toolbar("start");
		// With the only breakpoint on assign, the run passes receive and the while and halts
		// there.
		stopsAt(assign);
		assertTrue(assign.isStopped());
		TreeNode root = (TreeNode) ToolDriver.frame.outputWindow.dataPane.tree.getModel().getRoot();
		assertEquals("order", root.getChildAt(0).toString());
		// The variables tree lists order with its id part, still an empty string at this stop.
		assertEquals("id = \"\"", root.getChildAt(0).getChildAt(0).toString());
		toolbar(null);
		assertFalse("quitting debugging clears the stop", assign.isStopped());
	}

	@Test
	public void startAtAStopLeavesOnlyTheNewStop() throws Exception {
		toolbar(null);
		doubleClick(receive);
		toolbar("start");
		stopsAt(receive);
		toolbar("stepOver");
		// stepOver from receive halts at the next activity in the sequence, the while.
		stopsAt(loop);
		toolbar("start");
		// Start from a stop runs again from the beginning, halting at the breakpoint on receive.
		stopsAt(receive);
		assertFalse("starting again clears the old stop", loop.isStopped());
	}

	@Test
	public void resumeAndTheStepsGoOnToWhereTheyShouldStop() throws Exception {
		toolbar(null);
		doubleClick(receive);
		toolbar("start");
		stopsAt(receive);
		toolbar("stepOver");
		stopsAt(loop);
		toolbar("stepInto");
		stopsAt(inner);
		// After stepInto the run halts in the while's body, and the loop's debug id is on WSWF's
		// stack.
		assertTrue(WSWF.inStack(((Activity) loop.getServicesSet()).getAtDebugIdValue()));
		toolbar("stepOut");
		// stepOut leaves the loop and halts at assign, the activity after it.
		stopsAt(assign);
		toolbar("resume");
		// With no later breakpoint, resume runs to the end, where the stop figure is null.
		stopsAt(null);
	}

	@Test
	public void watchesAreAddedDeletedAndCleanedAndFollowTheValue() throws Exception {
		toolbar(null);
		doubleClick(receive);
		toolbar("start");
		stopsAt(receive);
		final WatchPane watches = ToolDriver.frame.outputWindow.watchPane;
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				ToolDriver.frame.outputWindow.setSelectedIndex(ToolDriver.frame.outputWindow.indexOfTab("watch"));
			}
		});
		watch(watches, "order", "id");
		// A watch is shown as variable.part = value.
		assertEquals("order.id = \"\"", watches.getModel().getElementAt(0).toString());
		// The new value shows in the watch only after the next stop.
		WSWF.setVarPartValue("order", "id", "42");
		toolbar("stepOver");
		stopsAt(loop);
		assertEquals("order.id = \"42\"", watches.getModel().getElementAt(0).toString());
		watch(watches, "order", "amount");
		// With two watches, Delete on the selected first one leaves one, and Clean then removes
		// the rest.
		watches.setSelectedIndex(0);
		menu(watches, "Delete");
		assertEquals(1, watches.getModel().getSize());
		menu(watches, "Clean");
		assertEquals(0, watches.getModel().getSize());
	}

	@Test
	public void terminateEndsTheRun() throws Exception {
		toolbar(null);
		doubleClick(receive);
		toolbar("start");
		stopsAt(receive);
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				// the action of the toolbar's terminate button, which the bar does not show
				ToolDriver.frame.mainToolBar.terminateButton_actionPerformed(null);
			}
		});
		stopsAt(null);
		// After terminate the engine holds no variables.
		assertEquals(0, WSWF.getVars().getChilds().size());
	}

	/** Watch > Add watch: the variable's name (Enter lists its parts), then the part. */
	static void watch(WatchPane watches, final String var, final String part) throws Exception {
		// The dialog handler is registered before the menu item that opens the dialog is chosen.
		GuiDriver.Waiter w = GuiDriver.when(AddWatchDialog.class, new GuiDriver.Act() {
			public void on(Window w) {
				JTextField name = (JTextField) GuiDriver.find(w, JTextField.class, null);
				name.setText(var);
				// postActionEvent fires the field's action as Enter does, so the combo box lists
				// the variable's parts before one is chosen.
				name.postActionEvent();
				((JComboBox) GuiDriver.find(w, JComboBox.class, null)).setSelectedItem(part);
				((JButton) GuiDriver.find(w, JButton.class, "OK")).doClick();
			}
		});
		menu(watches, "Add watch");
		w.join();
	}

	static void menu(final WatchPane watches, String item) throws Exception {
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				// A right-click at (3, 3) flagged as a popup trigger opens the pane's menu. The
				// menu is then taken from the first element of MenuSelectionManager's selected
				// path, and the item is chosen in it.
				watches.dispatchEvent(new MouseEvent(watches, MouseEvent.MOUSE_CLICKED, 0, 0, 3, 3, 1, true, MouseEvent.BUTTON3));
			}
		});
		ToolDriver.choose((JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0], item);
	}
}
