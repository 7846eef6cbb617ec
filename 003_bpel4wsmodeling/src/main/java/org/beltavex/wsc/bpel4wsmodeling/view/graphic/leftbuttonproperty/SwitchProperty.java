/*
 * Shows and edits a Switch activity's name, joinCondition and suppressJoinFailure in a two-column
 * property table that uses the inherited act, process and table fields. initAttTable caches the
 * three values, loads them into the model and attaches a per-row editor: two text fields and a
 * yes/no combo box. A committed edit is stored in act and then saved through process.write().
 * setAttTable pushes the cached values back into the editors while the combo's action listeners
 * are removed, so that refresh never triggers a save.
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
import org.beltavex.wsc.bpel4wsmodeling.def.process.Switch;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.table.EachRowEditor;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.table.EachRowRenderer;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class SwitchProperty extends AbstractActProperty {
	/**
	 * The translated header for the value column is also the key used to find that column, so both
	 * places must use the same key.
	 */
	ResourceBundle res = ResChoose.getLanguage();

	/**
	 * 活动属性
	 */
	Switch switchActivity;

	/**
	 * 活动属性中的每项属性值
	 */
	String name = null;

	/**
	 * Filled once in initAttTable; editor commits update act but not these fields.
	 */
	String joinCondition = null;

	String suppressJoinFailure = null;

	public SwitchProperty(Figure figure) {
		super(figure);
		// A figure whose activity is not a Switch makes this cast throw ClassCastException.
		switchActivity = (Switch) act;
		initAttTable();

	}

	@Override
	void initAttTable() {
		name = act.getAtNameValue();
		joinCondition = act.getAtJoinConditionValue();
		suppressJoinFailure = act.getAtsuppressJoinFailureValue();

		/*
		 * 活动属性表的初始赋值
		 */
		Object[][] objs = new Object[][] { { "name", name },
				{ "joinCondition", joinCondition },
				{ "suppressJoinFailure", suppressJoinFailure } };
		defaultAttTableModel
				.setDataVector(objs, new Object[] { res.getString("propertyname"),
						res.getString("propertyvalue") });

		txtname = new JTextField();
		txtname.addKeyListener(new KeyListener() {

			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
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
				// Pressing Enter is the only commit; other key events are ignored.
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					act.setAtJoinConditionValue(txtjoinCondition.getText());
					process.write();
				}
			}

			public void keyReleased(KeyEvent e) {
			}

			public void keyTyped(KeyEvent e) {
			}
		});

		comBoxsuppressJoinFailure = new JComboBox();
		comBoxsuppressJoinFailure.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				if (e.getSource()
						.equals(comBoxsuppressJoinFailure)) {
					// Runs on every selection change, including programmatic ones, which is why
					// setAttTable removes this listener first.
					act
							.setAtSuppressJoinFailureValue(comBoxsuppressJoinFailure
									.getSelectedItem().toString());
					process.write();
				}
			}

		});

		EachRowRenderer renderer = new EachRowRenderer();
		EachRowEditor editor = new EachRowEditor(jAttTable);
		DefaultCellEditor defaultCellEditortxtname = new DefaultCellEditor(
				txtname);
		DefaultCellEditor defaultCellEditortxtjoinCondition = new DefaultCellEditor(
				txtjoinCondition);
		DefaultCellEditor defaultCellEditortxtsuppressJoinFailure = new DefaultCellEditor(
				comBoxsuppressJoinFailure);

		// Index 0 edits name, 1 joinCondition and 2 suppressJoinFailure, matching the model rows
		// above.
		editor.setEditorAt(0, defaultCellEditortxtname);
		editor.setEditorAt(1, defaultCellEditortxtjoinCondition);
		editor.setEditorAt(2, defaultCellEditortxtsuppressJoinFailure);

		jAttTable.getColumn(res.getString("propertyvalue")).setCellRenderer(
				renderer);
		jAttTable
				.getColumn(res.getString("propertyvalue")).setCellEditor(editor);

	}

	/**
	 * Empty: only the three attribute rows exist, so copy and correlation callbacks have nothing
	 * to update.
	 */
	public void addCopy(Copy cp) {
	}

	public void deleteCopy(Copy cp) {
	}

	@Override
	public void setAttTable() {
		List comBoxsuppressJoinFailureListener = new Vector();
		// Removing from the last index down works because each call returns a new, shorter array;
		// with three listeners, indices 2, 1, 0 are removed in turn.
		for (int i = comBoxsuppressJoinFailure.getActionListeners().length - 1; i >= 0; i--) {
			ActionListener listener = comBoxsuppressJoinFailure.getActionListeners()[i];
			comBoxsuppressJoinFailureListener.add(listener);
			comBoxsuppressJoinFailure.removeActionListener(listener);
		}
		// These item changes fire action events, which would otherwise store a value in act and
		// write the process during the refresh.
		comBoxsuppressJoinFailure.removeAllItems();
		comBoxsuppressJoinFailure.addItem("yes");
		comBoxsuppressJoinFailure.addItem("no");

		if (switchActivity != null) {
			txtname.setText(name);
			txtjoinCondition.setText(joinCondition);
			for (int i = 0; i < comBoxsuppressJoinFailure.getItemCount(); i++) {
				String s = (String) comBoxsuppressJoinFailure.getItemAt(i);
				// If the cached value is neither yes nor no, the loop selects nothing and yes, the
				// first item added, stays selected.
				if (suppressJoinFailure.equals(s)) {
					comBoxsuppressJoinFailure.setSelectedIndex(i);
					break;
				}
			}
		}
		// Restore the saved listeners so user selections are stored again.
		for (int i = 0; i < comBoxsuppressJoinFailureListener.size(); i++) {
			ActionListener listener = (ActionListener) comBoxsuppressJoinFailureListener
					.get(i);
			comBoxsuppressJoinFailure.addActionListener(listener);
		}
	}

	public void addCorrelation(Correlation correlation) {

	}

	public void deleteCorrelation(Correlation corr) {

	}

	public void correlatinNameUpdate(Correlation corr, String oldName) {

	}
}
