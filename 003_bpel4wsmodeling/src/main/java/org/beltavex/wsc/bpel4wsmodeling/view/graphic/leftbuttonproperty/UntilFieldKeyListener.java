/*
 * Key listener for the alarm panel's until field: Enter stores its text as the label's until value
 * and writes the process, then forField is made read-only while the until field holds text and
 * editable again once it is empty.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic.leftbuttonproperty;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class UntilFieldKeyListener extends KeyAdapter {
	final OnAlarmProperty property;
	
	UntilFieldKeyListener(OnAlarmProperty property)
	{
		this.property = property;
	}
	
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == 10) {// 表示回车
			property.label.setAtUntilValue(property.untilField.getText());
			property.process.write();
		}
		
		// for与until只能填写其一
		if (property.untilField.getText() != null
				&& !property.untilField.getText().equals(""))
			property.forField.setEditable(false);
		else
			property.forField.setEditable(true);
	}
}
