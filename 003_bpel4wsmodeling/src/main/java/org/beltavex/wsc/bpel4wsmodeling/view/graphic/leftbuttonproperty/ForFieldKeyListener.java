/*
 * Key listener for the alarm panel's for field: Enter stores its text as the label's for value and
 * writes the process, and each edit locks or unlocks the until field.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ForFieldKeyListener extends KeyAdapter {
	
	final OnAlarmProperty property;
	
	ForFieldKeyListener(OnAlarmProperty property)
	{
		this.property = property;
	}
	
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == 10) {// 表示回车
			property.label.setAtForTimeValue(property.forField.getText());
			property.process.write();
		}
	}

	/**
	 * Runs on release, after the key's edit has reached the field, so the lock follows the field's
	 * current text.
	 */
	public void keyReleased(KeyEvent e) {
		// for与until只能填写其一
		if (property.forField.getText() != null
				&& !property.forField.getText().equals(""))
			property.untilField.setEditable(false);
		else
			property.untilField.setEditable(true);
	}
}
