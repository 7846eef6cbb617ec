/*
 * Struts form bean that carries a login's username and password as plain strings; both stay null
 * until their setters run.
 */
package org.beltavex.manage.user;

import org.apache.struts.action.ActionForm;

public class LoginForm extends ActionForm {

	private String username;

	private String password;
	
	
	public String getUsername() {
		return (this.username);
	}

	public String getPassword() {
		return (this.password);
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
