/*
 * Lets the user pick one value from a combo box filled with the given strings, and stores the pick
 * as the editor's input value. jbInit needs selectionValues to be non-null and to hold only
 * strings, and it preselects initialValue when one is given. Ok copies the current selection,
 * which may be null, into inputValue; Cancel sets it to null; both dispose the dialog.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class SPropertyEditor extends APropertyEditor {

	ResourceBundle res = ResChoose.getLanguage();

	List selectionValues;
	JLabel jLabel = new JLabel();
	JButton jButtonOk = new JButton();
	JButton jButtonCancel = new JButton();
	JComboBox jComboBox = new JComboBox();

	public SPropertyEditor(
			String title,
			String propertyName,
			String initialValue,
			List selectionValues) {
		super(title, propertyName, initialValue);
		this.selectionValues = selectionValues;
		try {
			jbInit();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		getContentPane().setLayout(null);
		jLabel.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel.setText(propertyName);
		jLabel.setBounds(new Rectangle(30, 19, 126, 24));
		jComboBox.setBounds(new Rectangle(30, 42, 128, 24));
		for (Iterator i = selectionValues.iterator(); i.hasNext();) {
			String value = (String) i.next();
			jComboBox.addItem(value);
		}
		// Adding the first item auto-selects it, so the selection is cleared to show no default.
		// An initialValue that is not among the items leaves it cleared, since the combo box is
		// not editable.
		jComboBox.setSelectedIndex(-1);
		if (initialValue != null) {
			jComboBox.setSelectedItem(initialValue);
		}

		jButtonCancel.setBounds(new Rectangle(102, 79, 56, 25));
		jButtonCancel.setText(res.getString("no"));
		jButtonCancel
				.addActionListener(new SPropertyEditor_jButtonCancel_actionAdapter(
						this));
		jButtonOk
				.addActionListener(new SPropertyEditor_jButtonOk_actionAdapter(
						this));

		getContentPane().add(jButtonCancel);
		getContentPane().add(jComboBox);
		getContentPane().add(jLabel);
		getContentPane().add(jButtonOk);
		jButtonOk.setBounds(new Rectangle(32, 77, 56, 27));
		jButtonOk.setText(res.getString("yes"));
	}

	public void jButtonOk_actionPerformed(ActionEvent e) {
		// Gives null when nothing was selected, the same as Cancel.
		inputValue = (String) jComboBox.getSelectedItem();
		dispose();
	}

	public void jButtonCancel_actionPerformed(ActionEvent e) {
		inputValue = null;
		dispose();
	}
}
