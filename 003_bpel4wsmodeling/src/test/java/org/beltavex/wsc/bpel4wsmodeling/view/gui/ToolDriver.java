package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.JTree;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

import org.beltavex.wsc.bpel4wsmodeling.GuiDriver;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.GetActiveProjectDir;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.WorkSpace;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.GraphLayer;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.FigureViewer;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.GraphLayerViewer;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * Works the modelling tool as a user does, through its menus, tree, palette and mouse events.
 * Call from the test thread; each step runs on the event thread.
 */
public class ToolDriver {
	public static MainFrame frame;

	/** The main window in English, as the welcome dialog opens it. */
	public static MainFrame start() throws Exception {
		ResChoose.setLanguage(ResChoose.res_us);
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				new GUI();
			}
		});
		frame = MainFrame.getmainFrame();
		return frame;
	}

	/** File > New, filled in; answers "no" if asked to save the active project. */
	public static Project newProject(final String name, final File root) throws Exception {
		if (WorkSpace.getInstance().getActiveProject() != null) {
			GuiDriver.answer(JOptionPane.NO_OPTION);
		}
		GuiDriver.when(NewProjectDialog.class, new GuiDriver.Act() {
			public void on(Window w) {
				NewProjectDialog d = (NewProjectDialog) w;
				d.jTxtName.setText(name);
				d.jTxtPath.setText(root.getPath());
				d.btnOk.doClick();
			}
		});
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				frame.JMenuItemNewProject.doClick();
			}
		});
		return WorkSpace.getInstance().getActiveProject();
	}

	/** Left-clicks the process node of the navigation tree: the model tab opens. */
	public static GraphLayer openProcess() throws Exception {
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				JTree tree = frame.navigationpane.navigationTree;
				Rectangle r = tree.getRowBounds(1);
				tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 2, r.y + 2, 1,
						false, MouseEvent.BUTTON1));
			}
		});
		return (GraphLayer) viewer().getLayer();
	}

	/** Right-clicks the root node of the navigation tree and returns the menu that opens. */
	public static JPopupMenu treeMenu() throws Exception {
		clickTreeRoot(MouseEvent.BUTTON3);
		return (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
	}

	/** Clicks the root node of the navigation tree with the given button. */
	public static void clickTreeRoot(final int button) throws Exception {
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				JTree tree = frame.navigationpane.navigationTree;
				Rectangle r = tree.getRowBounds(0);
				tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 2, r.y + 2, 1,
						false, button));
			}
		});
	}

	public static GraphLayerViewer viewer() {
		return (GraphLayerViewer) GuiDriver.find(frame.editPane, GraphLayerViewer.class, null);
	}

	/** Chooses a palette button by its tool tip, then releases the mouse on the figure (on the canvas for null). */
	public static void drop(final String tip, final Figure on) throws Exception {
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				Component[] cs = frame.editPane.toolBar.getComponents();
				for (int i = 0; i < cs.length; i++) {
					if (cs[i] instanceof JToggleButton && tip.equals(((JToggleButton) cs[i]).getToolTipText())) {
						((JToggleButton) cs[i]).setSelected(true);
					}
				}
				mouse(on, MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON1);
			}
		});
	}

	/** Clicks a figure (the blank canvas for null) with the given button. */
	public static void click(final Figure on, final int button) throws Exception {
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				mouse(on, MouseEvent.MOUSE_CLICKED, button);
			}
		});
	}

	/** Right-clicks a figure (the blank canvas for null) and returns the menu that opens. */
	public static JPopupMenu menu(Figure on) throws Exception {
		click(on, MouseEvent.BUTTON3);
		MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
		return (JPopupMenu) path[0];
	}

	/** Right-clicks a row of a table and returns the menu that opens. */
	public static JPopupMenu menu(final JTable table, final int row) throws Exception {
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				// the row is chosen with the left button first
				table.setRowSelectionInterval(row, row);
				Rectangle r = table.getCellRect(row, 0, true);
				table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, 0, r.x + 2, r.y + 2, 1,
						false, MouseEvent.BUTTON3));
				table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, 0, 0, r.x + 2, r.y + 2, 1,
						true, MouseEvent.BUTTON3));
				table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 2, r.y + 2, 1,
						false, MouseEvent.BUTTON3));
			}
		});
		MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
		return (JPopupMenu) path[0];
	}

	/**
	 * Clicks the menu's item of that text, for its action and for the mouse listeners that some
	 * menus use instead; dialogs it opens are to be answered beforehand.
	 */
	public static void choose(final JPopupMenu menu, final String text) throws Exception {
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				menu.setVisible(false);
				JMenuItem item = (JMenuItem) GuiDriver.find(menu, JMenuItem.class, text);
				item.doClick();
				MouseListener[] ls = item.getMouseListeners();
				for (int i = 0; i < ls.length; i++) {
					if (!ls[i].getClass().getName().startsWith("javax.swing.")) {
						ls[i].mouseReleased(new MouseEvent(item, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false,
								MouseEvent.BUTTON1));
					}
				}
			}
		});
	}

	private static void mouse(Figure on, int id, int button) {
		Component target = viewer();
		if (on != null) {
			Component[] cs = viewer().getComponents();
			for (int i = 0; i < cs.length; i++) {
				if (cs[i] instanceof FigureViewer && ((FigureViewer) cs[i]).getFigure() == on) {
					target = cs[i];
				}
			}
		}
		target.dispatchEvent(new MouseEvent(target, id, 0, 0, 3, 3, 1, button == MouseEvent.BUTTON3, button));
	}

	/** The process file of the active project. */
	public static String bpel() throws Exception {
		File dir = new File(GetActiveProjectDir.getactiveprodir(), "output/bpel");
		File[] fs = dir.listFiles();
		for (int i = 0; i < fs.length; i++) {
			if (fs[i].getName().endsWith(".bpel")) {
				return new String(Files.readAllBytes(fs[i].toPath()), "UTF-8");
			}
		}
		return null;
	}

	/** A file of the active project, by its path inside the project folder. */
	public static String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(GetActiveProjectDir.getactiveprodir(), path).toPath()), "UTF-8");
	}
}
