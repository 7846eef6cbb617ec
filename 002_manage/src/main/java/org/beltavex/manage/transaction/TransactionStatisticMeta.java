/*
 * Holds one transaction statistics record for the view. The averages and the confirm, cancel and
 * timeout counts are the raw strings from the engine reply. The started and active counts are ints
 * that the caller works out.
 */
package org.beltavex.manage.transaction;

public class TransactionStatisticMeta {

	/**
	 * Field 0 of the "getTxStatisticInfo" reply, unparsed; fields 1 to 4 fill avgPrepareTime,
	 * confirmTxNum, cancelTxNum and timeoutTxNum in that order.
	 */
	private String avgConfirmTime;

	private String avgPrepareTime;
	
	private String confirmTxNum;
	
	private String cancelTxNum;
	
	private String timeoutTxNum;
	
	private int startNum;					//已启动事务数
	
	/**
	 * Set to the number of ids in the decider list, or 0 when that list is empty.
	 */
	private int activeNum;				//正活动事务数

	private int avgTime;

	public int getActiveNum() {
		return activeNum;
	}

	public void setActiveNum(int activeNum) {
		this.activeNum = activeNum;
	}

	public String getAvgConfirmTime() {
		return avgConfirmTime;
	}

	public void setAvgConfirmTime(String avgConfirmTime) {
		this.avgConfirmTime = avgConfirmTime;
	}

	public String getAvgPrepareTime() {
		return avgPrepareTime;
	}

	public void setAvgPrepareTime(String avgPrepareTime) {
		this.avgPrepareTime = avgPrepareTime;
	}

	public int getAvgTime() {
		return avgTime;
	}

	public void setAvgTime(int avgTime) {
		this.avgTime = avgTime;
	}

	public String getCancelTxNum() {
		return cancelTxNum;
	}

	public void setCancelTxNum(String cancelTxNum) {
		this.cancelTxNum = cancelTxNum;
	}

	public String getConfirmTxNum() {
		return confirmTxNum;
	}

	public void setConfirmTxNum(String confirmTxNum) {
		this.confirmTxNum = confirmTxNum;
	}

	public int getStartNum() {
		return startNum;
	}

	public void setStartNum(int startNum) {
		this.startNum = startNum;
	}

	public String getTimeoutTxNum() {
		return timeoutTxNum;
	}

	public void setTimeoutTxNum(String timeoutTxNum) {
		this.timeoutTxNum = timeoutTxNum;
	}

	
}
