/*
 * Property table for an empty activity figure, listing name, joinCondition and suppressJoinFailure
 * as three editable rows. The constructor casts the inherited act object and calls initAttTable.
 * initAttTable caches the three values and fills the table. It also attaches a text-field editor
 * to each of the first two rows and a combo box editor to the third. Each editor writes its value
 * to act and calls process.write(), on Enter for the text fields and on a selection for the combo
 * box. setAttTable fills the combo box and copies the cached values into the editors, with the
 * combo box listeners detached meanwhile.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.beltavex.wsc.bpel4wsmodeling.def.process.Copy;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Correlation;
import org.beltavex.wsc.bpel4wsmodeling.def.process.Empty;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.table.EachRowEditor;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.table.EachRowRenderer;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class EmptyProperty extends AbstractActProperty {

	Empty emptyActivity;
	String name = null;
	String joinCondition = null;
	String suppressJoinFailure = null;

	ResourceBundle res = ResChoose.getLanguage();

	public EmptyProperty(Figure empty) {
		super(empty);

		// The cast requires act to be an Empty; otherwise ClassCastException is thrown here.
		emptyActivity = (Empty) act;
		// set att
		initAttTable();
	}

	void initAttTable() {

		// Cached here once; the edit handlers update act but not these fields, so setAttTable
		// redisplays the values from construction.
		name = act.getAtNameValue();
		joinCondition = act.getAtJoinConditionValue();
		suppressJoinFailure = act.getAtsuppressJoinFailureValue();

		// The row positions 0, 1 and 2 are the indexes the row editor uses below, so reordering
		// rows means reordering the setEditorAt calls too.
		defaultAttTableModel.setDataVector(new Object[][] {
				{ "name", name },
				{ "joinCondition", joinCondition },
				{ "suppressJoinFailure", suppressJoinFailure } }, new Object[] {
				res.getString("propertyname"), res.getString("propertyvalue") });

		txtname = new JTextField();
		txtname.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == e.VK_ENTER) {
					act.setAtNameValue(txtname.getText());
					process.write();
				}

			}

			public void keyReleased(KeyEvent e) {

			}

			public void keyTyped(KeyEvent e) {

			}
		});

		txtjoinCondition = new JTextField();
		txtjoinCondition.addKeyListener(new KeyListener() {

			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == e.VK_ENTER) {
					act.setAtJoinConditionValue(txtjoinCondition.getText());
					process.write();
				}

			}

			public void keyReleased(KeyEvent arg0) {

			}

			public void keyTyped(KeyEvent arg0) {

			}

		});

		comBoxsuppressJoinFailure = new JComboBox();
		comBoxsuppressJoinFailure.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Limits the write-back to events raised by this combo box.
				if (e.getSource().equals(comBoxsuppressJoinFailure)) {
					act.setAtSuppressJoinFailureValue(comBoxsuppressJoinFailure
							.getSelectedItem().toString());
					process.write();
				}
			}

		});

		EachRowRenderer rowrender = new EachRowRenderer();
		EachRowEditor roweditor = new EachRowEditor(jAttTable);

		DefaultCellEditor dceName = new DefaultCellEditor(txtname);
		DefaultCellEditor dceJoinCondition = new DefaultCellEditor(
				txtjoinCondition);
		DefaultCellEditor dceSuppressJoinFailure = new DefaultCellEditor(
				comBoxsuppressJoinFailure);

		roweditor.setEditorAt(0, dceName);
		roweditor.setEditorAt(1, dceJoinCondition);
		roweditor.setEditorAt(2, dceSuppressJoinFailure);

		jAttTable.getColumn(res.getString("propertyvalue")).setCellRenderer(
				rowrender);
		jAttTable.getColumn(res.getString("propertyvalue")).setCellEditor(
				roweditor);
	}

	public void addCopy(Copy cp) {

	}

	public void deleteCopy(Copy cp) {

	}

	public void setAttTable() {

		List list = new Vector();
		// The listeners are saved and detached first. Clearing and refilling the items and setting
		// the selection each fire action events, which would otherwise store a value on act and
		// write the process during a mere refresh.
		for (int i = comBoxsuppressJoinFailure.getActionListeners().length - 1; i >= 0; i--) {
			ActionListener actionlisBt = comBoxsuppressJoinFailure
					.getActionListeners()[i];
			list.add(actionlisBt);
			comBoxsuppressJoinFailure.removeActionListener(actionlisBt);
		}
		comBoxsuppressJoinFailure.removeAllItems();
		// The first item added to the empty box becomes selected, so "yes" is shown if the cached
		// value matches neither option.
		comBoxsuppressJoinFailure.addItem("yes");
		comBoxsuppressJoinFailure.addItem("no");

		if (emptyActivity != null) {
			this.txtname.setText(name);
			this.txtjoinCondition.setText(joinCondition);

			// Linear search for the cached value; for example, "yes" matches at index 0 and the
			// loop stops there.
			for (int i = 0; i < comBoxsuppressJoinFailure.getItemCount(); i++) {
				String comboxIJoin = (String) (comBoxsuppressJoinFailure
						.getItemAt(i));
				if (suppressJoinFailure.equals(comboxIJoin)) {
					comBoxsuppressJoinFailure.setSelectedIndex(i);
					break;
				}
			}

		}
		// Puts the detached listeners back so user selections are saved again.
		for (int i = 0; i < list.size(); i++) {
			ActionListener actionlisCbb = (ActionListener) list.get(i);
			comBoxsuppressJoinFailure.addActionListener(actionlisCbb);
		}

	}

	public void addCorrelation(Correlation cp) {

	}

	public void deleteCorrelation(Correlation cp) {

	}

	public void correlatinNameUpdate(Correlation cp, String newName) {

	}
}
