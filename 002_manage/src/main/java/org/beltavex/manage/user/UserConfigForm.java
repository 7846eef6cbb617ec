/*
 * Struts form bean holding one text value, null until set.
 */
package org.beltavex.manage.user;

public class UserConfigForm extends org.apache.struts.action.ActionForm {

	private String text = null;
	
	
	
	public String getText() {
		return (this.text);
	}

	public void setText(String text) {
		this.text = text;
	}

}
