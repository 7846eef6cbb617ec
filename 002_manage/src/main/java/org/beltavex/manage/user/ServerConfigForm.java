/*
 * Struts form bean carrying one text value, null until its setter runs.
 */
package org.beltavex.manage.user;

import org.apache.struts.action.ActionForm;

public class ServerConfigForm extends ActionForm {

	private String text = null;
	
	
	
	public String getText() {
		return (this.text);
	}

	public void setText(String text) {
		this.text = text;
	}

}
