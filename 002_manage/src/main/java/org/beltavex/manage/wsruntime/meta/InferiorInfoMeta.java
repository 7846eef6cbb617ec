/*
 * Holds nine String values for one inferior: an ID, an address, a status, and canceltime,
 * confirmtime and preparetime values, each with a _b and an _e field. Each value has a plain
 * getter and setter, with no checks or conversion.
 */
package org.beltavex.manage.wsruntime.meta;

import java.io.Serializable;

/**
 * Every field is a String, so all nine fields are carried by standard Java serialization without
 * extra handling.
 */
public class InferiorInfoMeta implements Serializable{
	/**
	 * Each field stays null until its setter runs, and its getter returns null until then.
	 */
	private String inferiorID;
	private String inferiorAddress;
	private String inferiorStatus;

	/**
	 * The six time fields keep exactly what was set. Nothing here parses or validates them, so
	 * their format is whatever the caller stores.
	 */
	private String canceltime_b;
	private String canceltime_e;
	private String confirmtime_b;
	private String confirmtime_e;
	private String preparetime_b;
	private String preparetime_e;
public String getPreparetime_e() {
		return preparetime_e;
	}



	public void setPreparetime_e(String preparetime_e) {
		this.preparetime_e = preparetime_e;
	}



public String getInferiorID() {
	return inferiorID;
}

public String getInferiorAddress() {
	return inferiorAddress;
}

public String getInferiorStatus() {
	return inferiorStatus;
}

public void setInferiorID(String inferiorID) {
	this.inferiorID = inferiorID;
}

public void setInferiorAddress(String inferiorAddress) {
	this.inferiorAddress = inferiorAddress;
}

public void setInferiorStatus(String inferiorStatus) {
	this.inferiorStatus = inferiorStatus;
}
public String getCanceltime_b() {
	return canceltime_b;
}

public void setCanceltime_b(String canceltime_b) {
	this.canceltime_b = canceltime_b;
}

public String getCanceltime_e() {
	return canceltime_e;
}

public void setCanceltime_e(String canceltime_e) {
	this.canceltime_e = canceltime_e;
}

public String getConfirmtime_b() {
	return confirmtime_b;
}

public void setConfirmtime_b(String confirmtime_b) {
	this.confirmtime_b = confirmtime_b;
}

public String getConfirmtime_e() {
	return confirmtime_e;
}

public void setConfirmtime_e(String confirmtime_e) {
	this.confirmtime_e = confirmtime_e;
}

public String getPreparetime_b() {
	return preparetime_b;
}

public void setPreparetime_b(String preparetime_b) {
	this.preparetime_b = preparetime_b;
}
}
