/*
 * Shows a small modal dialog with a label naming one property and a text field prefilled with its
 * current value. OK copies the text into inputValue and closes. Cancel clears initialValue and
 * closes, so getInputValue stays null unless OK was pressed.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

public class CPropertyEditor extends APropertyEditor {

	ResourceBundle res = ResChoose.getLanguage();

	public CPropertyEditor(String title, String propertyName,
			String initialValue) {
		super(title, propertyName, initialValue);
		try {

			// By this point super() has set propertyName and initialValue, and the field
			// initializers have created the components, so jbInit can use both.
			jbInit();
		}

		catch (Exception e) {
			e.printStackTrace();
		}
	}

	JLabel jLabel = new JLabel();

	JTextField jTextField = new JTextField();

	JButton jButtonOk = new JButton();

	JButton jButtonCancel = new JButton();

	private void jbInit() throws Exception {

		// The content pane uses absolute layout, so every component is placed by its setBounds
		// call.
		this.getContentPane().setLayout(null);
		jLabel.setFont(new Font("Dialog", Font.PLAIN, 11));
		jLabel.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel.setText(propertyName);
		jLabel.setBounds(new Rectangle(34, 21, 140, 22));
		// A null initial value shows as an empty field.
		if (initialValue != null)
			jTextField.setText(initialValue);
		else
			jTextField.setText("");
		jTextField.setBounds(new Rectangle(34, 43, 139, 23));
		jButtonOk.setBounds(new Rectangle(33, 81, 58, 25));
		jButtonOk.setText(res.getString("yes"));
		jButtonOk
				.addActionListener(new CPropertyEditor_jButtonOk_actionAdapter(
						this));
		jButtonCancel.setBounds(new Rectangle(118, 81, 59, 24));
		jButtonCancel.setText(res.getString("no"));
		jButtonCancel
				.addActionListener(new CPropertyEditor_jButtonCancel_actionAdapter(
						this));
		this.getContentPane().add(jTextField);
		this.getContentPane().add(jButtonCancel);
		this.getContentPane().add(jButtonOk);
		this.getContentPane().add(jLabel);
	}

	public void jButtonOk_actionPerformed(ActionEvent e) {
		inputValue = jTextField.getText();
		this.dispose();
	}

	public void jButtonCancel_actionPerformed(ActionEvent e) {
		initialValue = null;
		this.dispose();
	}

}
