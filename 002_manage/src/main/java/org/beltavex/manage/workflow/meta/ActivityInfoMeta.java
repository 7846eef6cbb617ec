/*
 * Serializable bean holding one activity's name, type, begin and end times, status and transaction
 * id. All fields are strings with plain getters and setters and no validation, and a new instance
 * has every field null.
 */
package org.beltavex.manage.workflow.meta;

import java.io.Serializable;

/**
 * meta data store Activity information.
 * 
 */

public class ActivityInfoMeta implements Serializable {

	private String name; // activity name
	private String type; // activity type
	private String beginTime; // when activity is started
	private String endTime; // when activity is finished
	private String status; // activity state
	/**
	 * Links the activity to a transaction by id only; nothing here checks that the id exists.
	 */
	private String txID; // tansactionID

	public ActivityInfoMeta() {

	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getStatus() {
		return status;
	}

	public String getTxID() {
		return txID;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTxID(String txID) {
		this.txID = txID;
	}
}
