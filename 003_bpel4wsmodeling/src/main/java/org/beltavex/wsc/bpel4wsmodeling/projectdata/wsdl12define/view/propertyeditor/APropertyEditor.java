/*
 * Base for modal property dialogs owned by the main frame: subclasses build their controls, and
 * callers read getInputValue once the modal show returns after dispose.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.propertyeditor;

import java.awt.HeadlessException;

import javax.swing.JDialog;

import org.beltavex.wsc.bpel4wsmodeling.view.gui.MainFrame;

public abstract class APropertyEditor extends JDialog {

	protected String inputValue;
	protected String propertyName;
	protected String initialValue = null;

	public APropertyEditor(String title, String propertyName, String initialValue)
			throws HeadlessException {
		super(MainFrame.getmainFrame(), title);
		this.setModal(true);
		this.propertyName = propertyName;
		this.initialValue = initialValue;
		this.setLocation(300, 200);
		this.setSize(200, 150);
	}

	public String getInputValue() {
		return inputValue;
	}

	/**
	 * This constructor leaves the size unset, so subclasses that use it must set their own size.
	 */
	public APropertyEditor(String title) {
		super(MainFrame.getmainFrame(), title);
		this.setModal(true);
		this.setLocation(300, 200);
	}
}
