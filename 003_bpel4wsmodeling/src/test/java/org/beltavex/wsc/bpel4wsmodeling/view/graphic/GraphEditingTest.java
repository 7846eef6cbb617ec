/*
 * Drives the running editor through ToolDriver to drop palette activities onto a process graph,
 * edit attributes and use the figures' right-click menus. Each test then checks both the figure
 * tree and the BPEL text that ToolDriver.bpel returns. The tool is started once per class, and
 * each test gets a fresh project in its own temporary folder whose process holds one sequence,
 * kept in seq. The count helper turns the BPEL into counts of start tags, so the assertions need
 * no XML parser.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.beltavex.wsc.bpel4wsmodeling.GuiDriver;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.GetActiveProjectDir;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.WorkSpace;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.FlowFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.GraphLayer;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.PickFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.SequenceFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.StructFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.SwitchFigure;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.ToolDriver;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Editing the process graph: the palette, the attribute table and the figures' right-click menus. */
public class GraphEditingTest {
	/**
	 * The activity names dropped in turn by the first test; its expected tag counts are derived
	 * from this array's length, 15.
	 */
	static final String[] ACTIVITIES = {"receive", "reply", "invoke", "assign", "throw", "empty", "wait",
			"terminate", "sequence", "switch", "while", "pick", "flow", "scope", "transaction"};

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	SequenceFigure seq;

	@BeforeClass
	public static void start() throws Exception {
		ToolDriver.start();
	}

	/** A new project whose process is a sequence dropped on the blank canvas. */
	@Before
	public void processWithSequence() throws Exception {
		// The nanoTime suffix keeps two tests in the shared tool from creating projects with the
		// same name.
		ToolDriver.newProject("p" + System.nanoTime(), tmp.newFolder());
		GraphLayer layer = ToolDriver.openProcess();
		// A null target drops onto the blank canvas, which makes the sequence the process's main
		// figure.
		ToolDriver.drop("sequence", null);
		seq = (SequenceFigure) layer.getMainFigure();
	}

	/**
	 * Counts the non-overlapping matches of regex in text. For example, count("<a/><a >", "<a[
	 * />]") is 2; the result is 0 when nothing matches.
	 */
	public static int count(String text, String regex) {
		Matcher m = Pattern.compile(regex).matcher(text);
		int n = 0;
		while (m.find()) {
			n++;
		}
		return n;
	}

	@Test
	public void paletteDropsEachActivityOnAJoinPointAndOnAPlaceholder() throws Exception {
		assertTrue(ToolDriver.bpel().contains("<sequence "));
		ToolDriver.drop("while", seq);
		// A drop onto seq puts the new figure first, so index 0 is the while just dropped.
		StructFigure loop = (StructFigure) seq.getFigures().get(0);
		for (int i = 0; i < ACTIVITIES.length; i++) {
			// after the while, on its join end
			ToolDriver.drop(ACTIVITIES[i], loop.getEnd());
		}
		for (int i = 0; i < ACTIVITIES.length; i++) {
			ToolDriver.drop("while", seq);
			StructFigure w = (StructFigure) seq.getFigures().get(0);
			// on the placeholder inside the new while
			ToolDriver.drop(ACTIVITIES[i], (Figure) w.getFigures().get(0));
			// A filled placeholder is no longer a NominalFigure, so this shows the drop replaced
			// it.
			assertFalse(w.getFigures().get(0).getClass().getSimpleName().equals("NominalFigure"));
		}
		String bpel = ToolDriver.bpel();
		for (int i = 0; i < ACTIVITIES.length; i++) {
			// Every activity is dropped twice, once after the first while and once into a new
			// while, which gives 2. For while, add the first loop and the 15 new loops: 2 + 1 + 15
			// = 18. For sequence, add the main one: 3. The trailing [ />] stops a name from
			// matching a longer tag that starts with it.
			int expected = ACTIVITIES[i].equals("while") ? 2 + 1 + ACTIVITIES.length : ACTIVITIES[i].equals("sequence") ? 3 : 2;
			assertEquals(ACTIVITIES[i], expected, count(bpel, "<" + ACTIVITIES[i] + "[ />]"));
		}
		// The main sequence holds the first while, the 15 activities dropped on its join end and
		// the 15 new whiles: 1 + 2 × 15 = 31.
		assertEquals(1 + 2 * ACTIVITIES.length, seq.getFigures().size());
	}

	@Test
	public void leftClickShowsTheAttributeTableAndAnEditIsWritten() throws Exception {
		ToolDriver.drop("receive", seq);
		Figure receive = (Figure) seq.getFigures().get(0);
		ToolDriver.click(receive, MouseEvent.BUTTON1);
		// The table is looked up in the property pane after the click. Row 3 naming partnerLink
		// pins down the row layout that the edit of row 0, the name, relies on.
		final JTable table = (JTable) GuiDriver.find(ToolDriver.frame.jPropertyPane, JTable.class, null);
		assertEquals("partnerLink", table.getValueAt(3, 0));
		// Cell editing runs on the event thread; the Enter key event commits the typed name, which
		// then shows in the written BPEL.
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				table.editCellAt(0, 1);
				JTextField name = (JTextField) table.getEditorComponent();
				name.setText("getOrder");
				name.dispatchEvent(new KeyEvent(name, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
			}
		});
		assertTrue(ToolDriver.bpel().contains("<receive name=\"getOrder\""));
	}

	@Test
	public void deleteKeepsOneCaseInASwitchOneOnMessageInAPickAndOneChildInAFlow() throws Exception {
		ToolDriver.drop("switch", seq);
		ToolDriver.drop("pick", seq);
		ToolDriver.drop("flow", seq);
		ToolDriver.drop("empty", seq);
		// Each drop lands at index 0, so these indexes run in the reverse order of the drops.
		Figure empty = (Figure) seq.getFigures().get(0);
		FlowFigure flow = (FlowFigure) seq.getFigures().get(1);
		PickFigure pick = (PickFigure) seq.getFigures().get(2);
		SwitchFigure sw = (SwitchFigure) seq.getFigures().get(3);

		ToolDriver.choose(ToolDriver.menu(empty), "Delete");
		assertFalse(ToolDriver.bpel().contains("<empty"));
		// Each of the flow's first two children is filled with a wait, so deleting one leaves the
		// flow with a single child.
		ToolDriver.drop("wait", (Figure) flow.getFigures().get(0));
		ToolDriver.drop("wait", (Figure) flow.getFigures().get(1));
		ToolDriver.choose(ToolDriver.menu((Figure) flow.getFigures().get(0)), "Delete");
		assertEquals(1, flow.getFigures().size());
		// the refusals each show a message
		for (int i = 0; i < 3; i++) {
			// The answers are set up before the three refused deletes whose messages they close.
			GuiDriver.answer(JOptionPane.OK_OPTION);
		}
		ToolDriver.choose(ToolDriver.menu((Figure) flow.getFigures().get(0)), "Delete");
		ToolDriver.choose(ToolDriver.menu((Figure) sw.getFigures().get(0)), "Delete");
		ToolDriver.choose(ToolDriver.menu((Figure) pick.getFigures().get(0)), "Delete");
		// The refused deletes leave the flow's last child, the switch's only case and the pick's
		// only onMessage in place.
		assertEquals(1, flow.getFigures().size());
		String bpel = ToolDriver.bpel();
		assertEquals(1, count(bpel, "<wait "));
		assertEquals(1, count(bpel, "<case "));
		assertEquals(1, count(bpel, "<onMessage "));
	}

	@Test
	public void switchPickAndFlowMenusAddTheirBranches() throws Exception {
		ToolDriver.drop("switch", seq);
		ToolDriver.drop("pick", seq);
		ToolDriver.drop("flow", seq);
		FlowFigure flow = (FlowFigure) seq.getFigures().get(0);
		PickFigure pick = (PickFigure) seq.getFigures().get(1);
		SwitchFigure sw = (SwitchFigure) seq.getFigures().get(2);
		// Each menu item adds one branch, so case, onMessage and onAlarm each go from one to two,
		// and the flow goes from two children to three.
		ToolDriver.choose(ToolDriver.menu(sw), "Add case");
		ToolDriver.choose(ToolDriver.menu(pick), "Add onMessage");
		ToolDriver.choose(ToolDriver.menu(pick), "Add onAlarm");
		ToolDriver.choose(ToolDriver.menu(flow), "Add activity");
		String bpel = ToolDriver.bpel();
		assertEquals(2, count(bpel, "<case "));
		assertEquals(2, count(bpel, "<onMessage "));
		assertEquals(2, count(bpel, "<onAlarm "));
		assertEquals(3, flow.getFigures().size());
		// a switch takes one otherwise: the new switch's menu no longer offers it
		JPopupMenu menu = ToolDriver.menu(sw);
		assertFalse(GuiDriver.find(menu, javax.swing.JMenuItem.class, "Add otherwise").isEnabled());
	}

	@Test
	public void theProcessOfAnOpenedProjectShowsAsAGraph() throws Exception {
		ToolDriver.drop("receive", seq);
		// The path of the active project's .awp file: the project folder, then the project name
		// with the .awp extension.
		String awp = GetActiveProjectDir.getactiveprodir() + File.separator
				+ WorkSpace.getInstance().getActiveProject().getProjectName() + ".awp";
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				// Reopening runs on the event thread, like a menu action.
				WorkSpace.getInstance().openProject(awp);
			}
		});
		GraphLayer layer = ToolDriver.openProcess();
		SequenceFigure shown = (SequenceFigure) layer.getMainFigure();
		// The shown main figure is a new object, so the graph was rebuilt from the reopened
		// project.
		assertTrue(shown != seq);
		assertEquals("receive", ((Figure) shown.getFigures().get(0)).getServicesSet().getName());
		int viewers = 0;
		for (int i = 0; i < ToolDriver.viewer().getComponentCount(); i++) {
			if (ToolDriver.viewer().getComponent(i) instanceof FigureViewer) {
				viewers++;
			}
		}
		// the sequence, its receive and its join end
		assertEquals(3, viewers);
		// The edit pane's toolbar must hold 16 components once the project is reopened.
		assertEquals(16, ToolDriver.frame.editPane.toolBar.getComponentCount());
	}
}
