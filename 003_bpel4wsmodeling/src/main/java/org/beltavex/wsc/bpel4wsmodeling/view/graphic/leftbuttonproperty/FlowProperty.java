/*
 * Builds the three-row property table (name, joinCondition, suppressJoinFailure) for a flow
 * activity figure. The constructor casts the inherited act to Flow and runs initAttTable.
 * initAttTable reads the values into fields, fills the table model and gives each row its own cell
 * editor through an EachRowEditor on the value column. Enter in a text field, or a combo box
 * selection, writes to act and then calls process.write(). setAttTable refreshes the combo box
 * options and editor contents from the cached fields while the combo box listeners are removed.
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
import org.beltavex.wsc.bpel4wsmodeling.def.process.Flow;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.table.EachRowEditor;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.table.EachRowRenderer;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class FlowProperty extends AbstractActProperty {

	ResourceBundle res = ResChoose.getLanguage();
	Flow flowActivity;
	String name = null;
	String joinCondition = null;
	String suppressJoinFailure = null;

	public FlowProperty(Figure flow) {
		super(flow);

		// act must hold a Flow, or this cast fails with ClassCastException.
		flowActivity = (Flow) act;

		initAttTable();
	}

	void initAttTable() {
		// These fields are filled only here; later edits go to act, so setAttTable keeps showing
		// these initial values.
		name = act.getAtNameValue();
		joinCondition = act.getAtJoinConditionValue();
		suppressJoinFailure = act.getAtsuppressJoinFailureValue();

		// Each row's index must agree with the setEditorAt index used for its editor below.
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
				// Only events from this combo box lead to a model update.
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
		// The listeners are detached and saved before the options are rebuilt, since the item and
		// selection changes below fire action events that would otherwise rewrite act and call
		// process.write().
		for (int i = comBoxsuppressJoinFailure.getActionListeners().length - 1; i >= 0; i--) {
			ActionListener actionlisBt = comBoxsuppressJoinFailure
					.getActionListeners()[i];
			list.add(actionlisBt);
			comBoxsuppressJoinFailure.removeActionListener(actionlisBt);
		}
		comBoxsuppressJoinFailure.removeAllItems();
		comBoxsuppressJoinFailure.addItem("yes");
		// Adding "yes" to the emptied box selects it, so it remains the choice when the cached
		// value is neither "yes" nor "no".
		comBoxsuppressJoinFailure.addItem("no");

		if (flowActivity != null) {
			this.txtname.setText(name);
			this.txtjoinCondition.setText(joinCondition);

			// Picks the option equal to the cached value; "no" is found at index 1 after index 0
			// fails.
			for (int i = 0; i < comBoxsuppressJoinFailure.getItemCount(); i++) {
				String comboxIJoin = (String) (comBoxsuppressJoinFailure
						.getItemAt(i));
				if (suppressJoinFailure.equals(comboxIJoin)) {
					comBoxsuppressJoinFailure.setSelectedIndex(i);
					break;
				}
			}

		}
		// Reattaches the saved listeners so later user choices are written to the model.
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
