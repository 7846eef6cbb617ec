/*
 * Serializable bean describing one process. It holds the id, begin and end times, status and type
 * as strings, plus a list of the process's activities and an execution time, each with a plain
 * getter and setter.
 */
package org.beltavex.manage.workflow.meta;

import java.io.Serializable;
import java.util.List;

/**
 * meta data store Process information.
 * 
 */

public class ProcessInfoMeta implements Serializable {

	private String processID; // process ID
	private String beginTime; // when Process is started
	private String endTime; // when Process is finished
	private String status; // process state
	/**
	 * Raw List with no element type. The setter stores the caller's reference, so later changes to
	 * that list show through getActivity.
	 */
	private List activity; // activity list of this Process
	private String type;// instance type
	/**
	 * A primitive long, so an execution time that was never set reads as 0, not null.
	 */
	private long executeTime;

	public ProcessInfoMeta() {
	}

	public String getProcessID() {
		return processID;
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

	public List getActivity() {
		return activity;
	}

	public void setProcessID(String processID) {
		this.processID = processID;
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

	public void setActivity(List activity) {
		this.activity = activity;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public long getExecuteTime() {
		return executeTime;
	}

	public void setExecuteTime(long executeTime) {
		this.executeTime = executeTime;
	}
}
