/*
 * Shows and edits the condition of a case figure in a one-row property table. The constructor
 * reads the Case model object from the figure, fills the inherited table model with its current
 * condition, and installs a text-field editor for that row. Pressing Enter in the field stores the
 * text on the model and calls process.write(). The table contents are set only at construction.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

import org.beltavex.wsc.bpel4wsmodeling.def.process.Case;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.table.EachRowEditor;
import org.beltavex.wsc.bpel4wsmodeling.view.graphic.table.EachRowRenderer;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * Property panel of case labels.
 */
public class CaseProperty extends AbstractLeftProperty {
	ResourceBundle res = ResChoose.getLanguage();
	Case label;
	JTextField conditionField = new JTextField();

	public CaseProperty(Figure block) {
		super(block);

		// The figure's services object must be a Case; any other type makes this cast throw
		// ClassCastException.
		label = (Case) block.getServicesSet();

		initAttTable();
	}

	void initAttTable() {
		String condition = label.getAtConditionValue();
		// The header texts come from the resource bundle, and the getColumn calls below look up
		// the value column by the same localized string, so both places must use the same key.
		defaultAttTableModel
				.setDataVector(
						new Object[][] { { "condition", condition } },
						new Object[] { res.getString("propertyname"),
								res.getString("propertyvalue") });

		conditionField.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent e) {
				// Only Enter commits; other keys just edit the field, so text typed without Enter
				// is never stored on the model.
				if (e.getKeyCode() == e.VK_ENTER) {
					label.setAtConditionValue(conditionField.getText());
					process.write();
				}
			}
		});
		EachRowRenderer rowrender = new EachRowRenderer();
		EachRowEditor roweditor = new EachRowEditor(jAttTable);
		// Row 0 is the only row, so the condition field is its editor.
		roweditor.setEditorAt(0, new DefaultCellEditor(conditionField));
		jAttTable.getColumn(res.getString("propertyvalue")).setCellRenderer(
				rowrender);
		jAttTable.getColumn(res.getString("propertyvalue")).setCellEditor(
				roweditor);
	}

	@Override
	public void setAttTable() {

	}
}
