/*
 * Struts form bean carrying a user's username, password, remark, email, two untyped lists and a
 * top flag. Every field starts null or false until its setter runs.
 */
package org.beltavex.manage.user;

import java.util.ArrayList;

import org.apache.struts.action.ActionForm;

public class UserInfoForm extends ActionForm {

	private String username = null;
	private String password = null;
	private String remark = null;
	private String email = null;
	
	/**
	 * Both lists are raw ArrayList with no element type; the setters store the caller's list
	 * reference itself, so later changes to it show through the getters.
	 */
	private ArrayList xlinker = null;
	private ArrayList workflow = null;
	
	private boolean top = false;
	
	
	
	public String getUsername() {
			return (this.username);
	}
	public String getPassword() {
			return (this.password);
	}
	public String getRemark() {
			return (this.remark);
	}
	public String getEmail() {
			return (this.email);
	}
	
	public ArrayList getXlinker() {
			return (this.xlinker);
	}
	public ArrayList getWorkflow() {
			return (this.workflow);
	}
	
	/**
	 * Named isTop, not getTop, so JavaBeans tools see a boolean property called top.
	 */
	public boolean isTop() {
			return (this.top);
	}
	
	public void setUsername(String username) {
			this.username = username;
	}
	public void setPassword(String password) {
			this.password = password;
	}
	public void setRemark(String remark) {
			this.remark = remark;
	}
	public void setEmail(String email) {
			this.email = email;
	}
	
	public void setXlinker(ArrayList xlinker) {
			this.xlinker = xlinker;
	}
	public void setWorkflow(ArrayList workflow) {
			this.workflow = workflow;
	}
	
	public void setTop(boolean top) {
			this.top = top;
	}
	
	
	
}
