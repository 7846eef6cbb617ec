/*
 * Builds a project by hand on the event thread, without the menus: a process with a sequence that
 * holds an empty. A second graph layer reads that model back, and the empty's property table is
 * opened the way a left click opens it. The test checks that row 0 edits with a text field and row
 * 2 with a combo box. It also checks that choosing "yes" there updates the table and writes
 * suppressJoinFailure="yes" into the project's process.bpel.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.beltavex.wsc.bpel4wsmodeling.GuiDriver;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Empty;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Sequence;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.GetActiveProjectDir;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.WorkSpace;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.GraphLayer;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.SequenceFigure;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty.AbstractLeftProperty;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty.LeftPropertyFactory;
import org.beltavex.wsc.bpel4wsmodeling.view.gui.GUI;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The rows of an activity's property table edit with their own editors. */
public class EachRowEditorTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void eachRowOfAnActivityTableEditsWithItsOwnEditor() throws Exception {
		final File root = tmp.newFolder();
		// One-element arrays carry results out of the Runnable, because the locals it captures
		// must be final.
		final JTable[] table = new JTable[1];
		final Object[] editors = new Object[2];
		GuiDriver.onEdt(new Runnable() {
			public void run() {
				new GUI();
				// The output folder must exist, since the test reads process.bpel from it at the
				// end.
				new File(root, "p/output/bpel").mkdirs();
				// as File > New does
				GetActiveProjectDir.setdir(new File(root, "p").getPath());
				Project project = WorkSpace.getInstance().createProject("p", "", new File(root, "p").getPath());
				GraphLayer layer = project.createGraphLayer();
				Sequence seq = new Sequence();
				layer.getBPELProcess().addActivity(seq);
				seq.addActivity(new Empty());
				// A second layer made from the same project gives figures for the activities added
				// to the model above; get(0) is the empty.
				GraphLayer shown = project.createGraphLayer();
				Figure empty = (Figure) ((SequenceFigure) shown.getFigureProcess()).getFigures().get(0);
				// as a left click on the figure does
				AbstractLeftProperty property = LeftPropertyFactory.createLeftPropertyByFigure(empty);
				property.setAttTable();
				table[0] = property.getAttTable();
				table[0].editCellAt(0, 1);
				editors[0] = table[0].getEditorComponent();
				// The first edit is stopped before the second starts, so each editor comes from
				// its own row.
				table[0].getCellEditor().stopCellEditing();
				table[0].editCellAt(2, 1);
				editors[1] = table[0].getEditorComponent();
				// choosing in the combo box ends the edit
				((JComboBox) editors[1]).setSelectedItem("yes");
			}
		});
		assertTrue(editors[0] instanceof JTextField);
		assertTrue(editors[1] instanceof JComboBox);
		// Row 2 holds the chosen value without any stopCellEditing call.
		assertEquals("yes", table[0].getValueAt(2, 1));
		String bpel = new String(Files.readAllBytes(new File(root, "p/output/bpel/process.bpel").toPath()), "UTF-8");
		// (?s) lets .* cross line breaks, and [^>]* keeps the attribute inside the empty's own
		// start tag.
		assertTrue(bpel, bpel.matches("(?s).*<empty [^>]*suppressJoinFailure=\"yes\".*"));
	}
}
