/*
 * Drives the File and Tool menu items, the toolbar's project box and the About dialog of one
 * MainFrame started for the whole class. Effects are checked on disk through ProjectReader and in
 * the WorkSpace singleton. Modal dialogs are met by registering a GuiDriver.when handler or an
 * answer before the menu item is clicked on the event thread. Because the workspace carries
 * projects from test to test, tests that may meet an active project first set up a NO answer for
 * the question it brings.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.beltavex.wsc.bpel4wsmodeling.GuiDriver;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.ProjectReader;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.ProjectWriter;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.WorkSpace;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The project jobs of the File and Tool menus, the toolbar's project box and the About dialog. */
public class ProjectJobsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The single frame that every test acts on.
	 */
	static MainFrame frame;

	@BeforeClass
	public static void start() throws Exception {
		frame = ToolDriver.start();
	}

	@Test
	public void newProjectMakesFoldersAndProjectFile() throws Exception {
		File root = tmp.newFolder();
		ToolDriver.newProject("demo", root);
		File dir = new File(root, "demo");
		// A new project gets db, imports, output/bpel and temp folders, and a demo.awp that reads
		// back the name.
		assertTrue(new File(dir, "db").isDirectory() && new File(dir, "imports").isDirectory()
				&& new File(dir, "output/bpel").isDirectory() && new File(dir, "temp").isDirectory());
		assertEquals("demo", new ProjectReader(new File(dir, "demo.awp").getPath()).getProjectName());
		assertEquals("demo", WorkSpace.getInstance().getActiveProject().getProjectName());
		assertEquals("demo", frame.mainToolBar.getJComboBoxImportedProject().getSelectedItem());
	}

	@Test
	public void newProjectDialogRefusesEmptyName() throws Exception {
		final File root = tmp.newFolder();
		final NewProjectDialog[] dialog = new NewProjectDialog[1];
		GuiDriver.when(NewProjectDialog.class, new GuiDriver.Act() {
			public void on(Window w) {
				dialog[0] = (NewProjectDialog) w;
				dialog[0].jTxtName.setText("");
				dialog[0].jTxtPath.setText(root.getPath());
				// The OK answer closes the warning that clicking OK with an empty name brings up.
				GuiDriver.answer(JOptionPane.OK_OPTION);
				dialog[0].btnOk.doClick();
				// still open after the warning: the user cancels
				dialog[0].btnCancel.doClick();
			}
		});
		if (WorkSpace.getInstance().getActiveProject() != null) {
			GuiDriver.answer(JOptionPane.NO_OPTION);
		}
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				frame.JMenuItemNewProject.doClick();
			}
		});
		assertTrue(dialog[0].bCanceled);
		// Cancelled with nothing made: the chosen root stays empty.
		assertEquals(0, root.list().length);
	}

	@Test
	public void openSwitchSaveAndCloseProjects() throws Exception {
		// a project from an earlier session, on disk only
		File root = tmp.newFolder();
		new File(root, "old/output/bpel").mkdirs();
		final File awp = new File(root, "old/old.awp");
		// ProjectWriter writes an .awp directly, so this project exists only on disk.
		ProjectWriter writer = new ProjectWriter(awp.getPath());
		writer.setProjectName("old");
		writer.write();
		// File > Open takes the .awp in the chooser
		if (WorkSpace.getInstance().getActiveProject() != null) {
			GuiDriver.answer(JOptionPane.NO_OPTION);
		}
		final boolean[] filters = new boolean[2];
		GuiDriver.when(JFileChooser.class, new GuiDriver.Act() {
			public void on(Window w) {
				JFileChooser chooser = (JFileChooser) GuiDriver.find(w, JFileChooser.class, null);
				// The chooser's filter must accept the .awp and reject a .txt beside it.
				filters[0] = chooser.getFileFilter().accept(awp);
				filters[1] = chooser.getFileFilter().accept(new File(awp.getParentFile(), "old.txt"));
				chooser.setSelectedFile(awp);
				chooser.approveSelection();
			}
		});
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				frame.JMenuItemOpenProject.doClick();
			}
		});
		assertTrue(filters[0] && !filters[1]);
		assertEquals("old", WorkSpace.getInstance().getActiveProject().getProjectName());
		ToolDriver.newProject("other", root);
		// switch back in the toolbar's box
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				// Selecting a name in the box makes that project active again.
				frame.mainToolBar.getJComboBoxImportedProject().setSelectedItem("old");
			}
		});
		assertEquals("old", WorkSpace.getInstance().getActiveProject().getProjectName());
		// save rewrites the project file
		awp.delete();
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				frame.JMenuItemSaveProject.doClick();
			}
		});
		assertEquals("old", new ProjectReader(awp.getPath()).getProjectName());
		// close asks whether to save
		GuiDriver.answer(JOptionPane.NO_OPTION);
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				frame.JMenuItemCloseProject.doClick();
			}
		});
		// After close the active project is either none or another one, but not old.
		assertFalse("old".equals(WorkSpace.getInstance().getActiveProject() == null ? null
				: WorkSpace.getInstance().getActiveProject().getProjectName()));
	}

	@Test
	public void aboutDialogAndToolMenuToggles() throws Exception {
		final String[] title = new String[1];
		GuiDriver.when(AboutDialog.class, new GuiDriver.Act() {
			public void on(Window w) {
				title[0] = ((AboutDialog) w).getTitle();
				((AboutDialog) w).jButton.doClick();
			}
		});
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				frame.JMenuItemAbout.doClick();
			}
		});
		assertEquals("About the Web Service Workflow Designer", title[0]);
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				// Items 2 and 3 of the Tool menu toggle the toolbar and the output window; one
				// click hides each, and a second shows it again.
				frame.jMenuTool.getItem(2).doClick();
				frame.jMenuTool.getItem(3).doClick();
			}
		});
		// The hidden toolbar is taken out of its parent, while the output window only stops
		// showing.
		assertNull(frame.mainToolBar.getParent());
		assertFalse(frame.outputWindow.isShowing());
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				frame.jMenuTool.getItem(2).doClick();
				frame.jMenuTool.getItem(3).doClick();
			}
		});
		assertTrue(frame.mainToolBar.isShowing());
		assertTrue(frame.outputWindow.isShowing());
	}

	@Test
	public void quitAsksToSaveThenExits() throws Exception {
		File root = tmp.newFolder();
		ToolDriver.newProject("last", root);
		final File awp = new File(root, "last/last.awp");
		// Deleted first, so a readable .awp afterwards proves that the Yes answer saved the
		// project.
		awp.delete();
		final int[] status = {-1};
		// A SecurityManager that allows everything but turns System.exit into an exception,
		// recording the code so the test JVM keeps running.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(java.security.Permission perm) {
			}

			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit " + code);
			}
		});
		try {
			quit(JOptionPane.CLOSED_OPTION);
			assertEquals("closing the question keeps the tool running", -1, status[0]);
			quit(JOptionPane.YES_OPTION);
		} finally {
			// Removed in finally, so later tests run without the exit check.
			System.setSecurityManager(null);
		}
		// Yes saved the project and exited with status 0.
		assertEquals(0, status[0]);
		assertEquals("last", new ProjectReader(awp.getPath()).getProjectName());
	}

	/** Project > Quit, answering its question with the option. */
	private static void quit(int option) throws Exception {
		GuiDriver.answer(option);
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				try {
					// The SecurityException from exit is caught so it does not escape the
					// event-thread task.
					frame.JMenuItemQuit.doClick();
				} catch (SecurityException e) {
				}
			}
		});
	}
}
