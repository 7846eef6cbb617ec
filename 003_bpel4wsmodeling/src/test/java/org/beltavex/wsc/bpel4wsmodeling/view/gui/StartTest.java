/*
 * Starts the tool through the welcome dialog's main method, picks English and confirms, then
 * checks that the main window comes up with its four menus, tool bar, tree pane and output window.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JMenuBar;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;

import org.beltavex.wsc.bpel4wsmodeling.GuiDriver;
import org.junit.Test;

/** The tool's start: the welcome dialog asks for the language and opens the main window. */
public class StartTest {
	@Test
	public void welcomeDialogOpensMainWindowInChosenLanguage() throws Exception {
		WelcomeDlg.main(new String[0]);
		// The dialog is reached by waiting for a window of its class, since main returns no
		// reference to it.
		final Window dlg = GuiDriver.waitFor(WelcomeDlg.class);
		// The radio button and OK are worked on the event thread, where Swing expects its
		// components to be used.
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				((JRadioButton) GuiDriver.find(dlg, JRadioButton.class, "English")).setSelected(true);
				((JButton) GuiDriver.find(dlg, JButton.class, "OK")).doClick();
			}
		});
		final MainFrame frame = (MainFrame) GuiDriver.waitFor(MainFrame.class);
		JMenuBar bar = frame.getJMenuBar();
		assertEquals(4, bar.getMenuCount());
		// English titles show the language choice took effect; joining the four with spaces lets
		// one comparison check both their order and their text.
		assertEquals("File Project Tool Help", bar.getMenu(0).getText() + " " + bar.getMenu(1).getText()
				+ " " + bar.getMenu(2).getText() + " " + bar.getMenu(3).getText());
		assertNotNull(GuiDriver.find(frame, JToolBar.class, null));
		assertTrue(frame.jTreePane.isShowing());
		assertTrue(frame.outputWindow.isShowing());
		assertNotNull(GuiDriver.find(frame.outputWindow, JTabbedPane.class, null));
	}
}
