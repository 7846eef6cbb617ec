/*
 * Builds a process in the tool through its menus, dialogs and mouse events, then checks the BPEL
 * the tool writes and the property tables it shows. The main window opens once per class. Before
 * each test a fresh project gets the shop WSDL, a buyer role, the shopLT partner link type, the
 * orderId property and a sequence as the process's main figure. The helpers register a waiter for
 * a dialog before choosing the menu item that opens it, fill the dialog in the waiter's act, and
 * join it so that later asserts see the result.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.processassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.beltavex.wsc.bpel4wsmodeling.GuiDriver;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.GraphLayer;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.PickFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.SequenceFigure;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.GraphEditingTest;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.ToolDriver;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The process's own parts: partner links, variables, correlation sets, handlers, copies and correlations. */
public class ProcessDesignTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	Project project;
	SequenceFigure seq;

	@BeforeClass
	public static void start() throws Exception {
		ToolDriver.start();
	}

	/** A project with the shop WSDL, a role, a partner link type and a property, and a sequence process. */
	@Before
	public void designedProject() throws Exception {
		// The nano time keeps each test's project name apart from those the shared workspace
		// already holds.
		project = ToolDriver.newProject("p" + System.nanoTime(), tmp.newFolder());
		project.importWSDL("local", new File(getClass().getResource("/shop.wsdl").toURI()).getPath());
		ProjectDesignTest.role("buyer");
		ProjectDesignTest.partnerLinkType("shopLT", "buyer", null);
		ProjectDesignTest.property("orderId", "string");
		GraphLayer layer = ToolDriver.openProcess();
		// With a null figure the sequence lands on the blank canvas and becomes the main figure
		// that is read back next.
		ToolDriver.drop("sequence", null);
		seq = (SequenceFigure) layer.getMainFigure();
	}

	/** In every combo box of the window, picks the item whose text ends so, where there is one. */
	public static void select(Window w, String text) {
		// Every combo box in the dialog is offered the text; those with no matching item keep
		// their selection.
		Component[] all = all(w);
		for (int i = 0; i < all.length; i++) {
			if (all[i] instanceof JComboBox) {
				ProjectDesignTest.select((JComboBox) all[i], text);
			}
		}
	}

	/**
	 * Flattens the window's component tree into an array, with the window first and each container
	 * followed by its descendants in getComponents order.
	 */
	static Component[] all(Window w) {
		java.util.List found = new java.util.ArrayList();
		collect(w, found);
		return (Component[]) found.toArray(new Component[0]);
	}

	private static void collect(Component c, java.util.List found) {
		found.add(c);
		if (c instanceof java.awt.Container) {
			Component[] cs = ((java.awt.Container) c).getComponents();
			for (int i = 0; i < cs.length; i++) {
				collect(cs[i], found);
			}
		}
	}

	/** Chooses a menu item of a figure (the canvas for null) and fills the dialog that it opens. */
	public static void add(Figure on, String item, Class dialog, GuiDriver.Act act) throws Exception {
		// The waiter is registered before the menu item is chosen, because the item opens the
		// dialog and the act must already be waiting for it; join returns once the act has run.
		Thread t = GuiDriver.when(dialog, act);
		ToolDriver.choose(ToolDriver.menu(on), item);
		t.join();
	}

	public static void variable(Figure on, final String name) throws Exception {
		add(on, "Add variable", VariableDialog.class, new GuiDriver.Act() {
			public void on(Window w) {
				((JTextField) GuiDriver.find(w, JTextField.class, null)).setText(name);
				// Every combo box whose item ends in orderMsg is set, so the variable gets the
				// shop's orderMsg message type.
				select(w, "orderMsg");
				((JButton) GuiDriver.find(w, JButton.class, "OK")).doClick();
			}
		});
	}

	static void correlationSet(Figure on, final String name) throws Exception {
		// Answers the properties dialog that the Edit button below brings up by ticking its first
		// check box; setup made only the one property, orderId.
		GuiDriver.when(PropertiesDialog.class, new GuiDriver.Act() {
			public void on(Window w) {
				PropertiesDialog d = (PropertiesDialog) w;
				((JCheckBox) d.jPanel1.getComponent(0)).setSelected(true);
				d.jButtonOK.doClick();
			}
		});
		add(on, "Add correlationSet", CorrelationSetDialog.class, new GuiDriver.Act() {
			public void on(Window w) {
				CorrelationSetDialog d = (CorrelationSetDialog) w;
				d.jTextFieldName.setText(name);
				// Edit brings up the properties dialog answered by the first waiter; OK then
				// stores the set.
				d.jButtonEdit.doClick();
				d.jButtonOK.doClick();
			}
		});
	}

	@Test
	public void canvasMenuAddsPartnerLinkVariableCorrelationSetAndHandlers() throws Exception {
		// With a null figure the right-click goes to the blank canvas, whose menu adds
		// process-level parts.
		add(null, "Add partnerLink", PartnerLinkDialog.class, new GuiDriver.Act() {
			public void on(Window w) {
				PartnerLinkDialog d = (PartnerLinkDialog) w;
				d.jTextFieldName.setText("shop");
				ProjectDesignTest.select(d.jComboBoxPartnerLinkType, "shopLT");
				d.jButtonOK.doClick();
			}
		});
		variable(null, "order");
		correlationSet(null, "cs");
		// These items open no dialog, so they are chosen without a waiter.
		String[] handlers = {"Add catch", "Add catchAll", "Add compensationHandler", "Add onMessage", "Add onAlarm"};
		for (int i = 0; i < handlers.length; i++) {
			ToolDriver.choose(ToolDriver.menu(null), handlers[i]);
		}
		// Runs of whitespace collapse to one space, so the tool's line breaks and indents don't
		// matter to the string checks below.
		String bpel = ToolDriver.bpel().replaceAll("\\s+", " ");
		assertTrue(bpel, bpel.contains("<partnerLink name=\"shop\" partnerLinkType=\"tns:shopLT\" myRole=\"\" partnerRole=\"buyer\"/>"));
		// The prefix is matched as ns followed by any one digit, so the check does not depend on
		// which number the import gets.
		assertTrue(bpel, bpel.matches(".*<variable name=\"order\" messageType=\"ns\\d:orderMsg\".*"));
		assertTrue(bpel, bpel.contains("<correlationSet name=\"cs\" properties=\"props:orderId\"/>"));
		// Both fault handlers land in one faultHandlers element; the catch has an empty fault name
		// and variable because the menu adds it unfilled.
		assertTrue(bpel, bpel.contains("<faultHandlers> <catch faultName=\"\" faultVariable=\"\"/> <catchAll/> </faultHandlers>"));
		assertTrue(bpel, bpel.contains("<compensationHandler/>"));
		assertTrue(bpel, bpel.matches(".*<eventHandlers> <onMessage [^>]*/> <onAlarm [^>]*/> </eventHandlers>.*"));
	}

	@Test
	public void assignGetsACopyAndMessageActivitiesGetCorrelations() throws Exception {
		variable(null, "order");
		correlationSet(null, "cs");
		correlationSet(null, "cs2");
		String[] activities = {"assign", "invoke", "receive", "reply", "pick"};
		for (int i = 0; i < activities.length; i++) {
			ToolDriver.drop(activities[i], seq);
		}
		// The indices show each drop going in front of the earlier figures: the assign, dropped
		// first, is at 4, and the pick, dropped last, is at 0.
		add((Figure) seq.getFigures().get(4), "Add copy", AssignDialog.class, new GuiDriver.Act() {
			public void on(Window w) {
				AssignDialog d = (AssignDialog) w;
				ProjectDesignTest.select(d.jComboBoxFromPart, "id");
				ProjectDesignTest.select(d.jComboBoxToPart, "amount");
				d.jButtonOk.doClick();
			}
		});
		PickFigure pick = (PickFigure) seq.getFigures().get(0);
		// These are the reply, receive and invoke and the pick's first child; each gets one
		// correlation with the set the dialog offers when it opens.
		Figure[] messaging = {(Figure) seq.getFigures().get(1), (Figure) seq.getFigures().get(2),
				(Figure) seq.getFigures().get(3), (Figure) pick.getFigures().get(0)};
		for (int i = 0; i < messaging.length; i++) {
			add(messaging[i], "Add correlation", CorrelationDialog.class, new GuiDriver.Act() {
				public void on(Window w) {
					((CorrelationDialog) w).jButtonOK.doClick();
				}
			});
		}
		// a second correlation on the reply, with another set
		add(messaging[0], "Add correlation", CorrelationDialog.class, new GuiDriver.Act() {
			public void on(Window w) {
				ProjectDesignTest.select(((CorrelationDialog) w).jComboBoxSet, "cs2");
				((CorrelationDialog) w).jButtonOK.doClick();
			}
		});
		String bpel = ToolDriver.bpel().replaceAll("\\s+", " ");
		assertTrue(bpel, bpel.contains("<copy> <from variable=\"order\" part=\"id\"/> <to variable=\"order\" part=\"amount\"/> </copy>"));
		// The count is four, not five: the extra correlation on the reply names cs2, so only the
		// four with cs match this text.
		assertEquals(4, GraphEditingTest.count(bpel, "<correlations> <correlation set=\"cs\" initiate=\"yes\""));
		// the property panels list the correlations
		assertEquals(2, table(messaging[0]).getRowCount());
		// The pick's child has just its one correlation, while the reply above lists two after its
		// second one was added.
		assertEquals(1, table(messaging[3]).getRowCount());
		// the assign's table of copies: its row menu deletes
		JTable copies = table((Figure) seq.getFigures().get(4));
		// Row 0 is the one copy added above; deleting it removes the copy element from the written
		// BPEL.
		ToolDriver.choose(ToolDriver.menu(copies, 0), "Delete");
		assertFalse(ToolDriver.bpel().contains("<copy>"));
	}

	/** Left-clicks the figure and returns the second table of its property panel. */
	static JTable table(Figure f) throws Exception {
		// The left click fills the property pane for that figure; the pane's component at index 1
		// is taken as the scroll pane that holds the table.
		ToolDriver.click(f, MouseEvent.BUTTON1);
		return (JTable) ((javax.swing.JScrollPane) ToolDriver.frame.jPropertyPane.getComponent(1)).getViewport().getView();
	}

	@Test
	public void scopeMenuAddsAVariableAndACorrelationSet() throws Exception {
		ToolDriver.drop("scope", seq);
		Figure scope = (Figure) seq.getFigures().get(0);
		variable(scope, "local");
		correlationSet(scope, "scs");
		String bpel = ToolDriver.bpel().replaceAll("\\s+", " ");
		// The scope must hold its own variables and then its correlationSets, in that order,
		// rather than adding them to the process-level lists.
		assertTrue(bpel, bpel.matches(".*<scope [^>]*> <variables> <variable name=\"local\"[^>]*/> </variables> "
				+ "<correlationSets> <correlationSet name=\"scs\" properties=\"props:orderId\"/> </correlationSets>.*"));
	}

	@Test
	public void canvasClickShowsTheProcessTablesWhoseEditsAreWritten() throws Exception {
		variable(null, "order");
		// A left click on the blank canvas shows the process's tables; the first JTable found
		// holds its attributes.
		ToolDriver.click(null, MouseEvent.BUTTON1);
		final JTable attributes = (JTable) GuiDriver.find(ToolDriver.frame.jPropertyPane, JTable.class, null);
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				// Cell (0,1) is edited and Enter is pressed to commit it, which sets the process
				// name to order.
				attributes.editCellAt(0, 1);
				JTextField name = (JTextField) attributes.getEditorComponent();
				name.setText("order");
				name.dispatchEvent(new KeyEvent(name, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
			}
		});
		// Renaming writes the process and its ext WSDL under the new name, and that name also ends
		// the target namespace.
		assertTrue(ToolDriver.read("output/bpel/order.bpel").contains("<process name=\"order\""));
		assertTrue(ToolDriver.read("output/bpel/order_ext.wsdl").contains("targetNamespace=\"http://your.target.namespace/order\""));
		// the variables table's row menu deletes
		JTable variables = (JTable) ((javax.swing.JScrollPane) ToolDriver.frame.jPropertyPane.getComponent(2))
				.getViewport().getView();
		assertEquals("order", variables.getValueAt(0, 0));
		// Delete on the only variable row empties both the BPEL's variables and the table.
		ToolDriver.choose(ToolDriver.menu(variables, 0), "Delete");
		assertFalse(ToolDriver.bpel().contains("<variable "));
		assertEquals(0, variables.getRowCount());
	}

	@Test
	public void createWsarZipsTheProcessAndItsWsdlsUnderMetaInf() throws Exception {
		// A second copy of the shop WSDL, with a dot inside its name, is imported too, so the
		// archive must hold both files under their full names.
		File versioned = new File(tmp.newFolder(), "shop.v2.wsdl");
		java.nio.file.Files.copy(new File(getClass().getResource("/shop.wsdl").toURI()).toPath(), versioned.toPath());
		project.importWSDL("local", versioned.getPath());
		ToolDriver.drop("receive", seq);
		// The OK answer is registered before the menu click, so it is already waiting for the
		// message box that the archive step is expected to raise.
		GuiDriver.answer(javax.swing.JOptionPane.OK_OPTION);
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				// In the English menu bar, menu 2 is Tool; its first item builds the archive.
				ToolDriver.frame.getJMenuBar().getMenu(2).getItem(0).doClick();
			}
		});
		File bar = new File(org.beltavex.wsc.bpel4wsmodeling.projectdata.GetActiveProjectDir.getactiveprodir(), "output/bar");
		java.util.List names = new java.util.ArrayList();
		java.util.zip.ZipFile zip = new java.util.zip.ZipFile(new File(bar, "process.bar"));
		for (java.util.Enumeration e = zip.entries(); e.hasMoreElements();) {
			names.add(((java.util.zip.ZipEntry) e.nextElement()).getName());
		}
		zip.close();
		// The names are sorted, so the order of entries in the zip plays no part in the check.
		java.util.Collections.sort(names);
		assertEquals("[META-INF/process.bpel, META-INF/process_ext.wsdl, META-INF/process_property.wsdl, META-INF/shop.v2.wsdl, META-INF/shop.wsdl]",
				names.toString());
		// only the archive is left: the staging folder is removed
		assertEquals("[process.bar]", java.util.Arrays.toString(bar.list()));
	}
}
