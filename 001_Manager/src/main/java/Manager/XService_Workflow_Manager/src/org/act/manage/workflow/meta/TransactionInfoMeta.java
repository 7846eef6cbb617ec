/*
 * Serializable bean that carries one transaction's details as plain strings: id, owning process
 * id, superior address, status, result, and several groups of time fields. A new instance has
 * every field null. Each field has a plain getter and setter with no checks or conversion, so
 * times and states keep whatever text form the setter received.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.workflow.meta;

import java.io.Serializable;

/**
 * meta data store Transaction information.
 * 
 */

public class TransactionInfoMeta implements Serializable {

	private String txID; // transactionID
	private String beginTime; // when transaction is started
	private String endTime; // when transaction is finished
	private String superiorAddress; // address of the superior
	private String transactionStatus; // transaction state
	private String confirmTime;// 单个事务confirm时间
	private String preparedTime;// 单个事务prepared时间
	private String ownerID; // 这个事务属于哪个Process id
	/**
	 * These six fields and result stand apart from confirmTime and preparedTime; no code here
	 * derives one from another.
	 */
	private String preparetime_b;
	private String prepare_time_e;
	private String confirmtime_b;
	private String confirmtime_e;
	private String canceltime_b;
	private String canceltime_e;
	private String result;

	/**
	 * Public no-argument constructor; every field stays null until it is set.
	 */
	public TransactionInfoMeta() {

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

	/**
	 * The accessor names copy the field spellings. Under JavaBeans rules this pair is the property
	 * prepare_time_e while its partner is preparetime_b, and renaming either changes the property
	 * name.
	 */
	public String getPrepare_time_e() {
		return prepare_time_e;
	}

	public void setPrepare_time_e(String prepare_time_e) {
		this.prepare_time_e = prepare_time_e;
	}

	public String getPreparetime_b() {
		return preparetime_b;
	}

	public void setPreparetime_b(String preparetime_b) {
		this.preparetime_b = preparetime_b;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getTxID() {
		return txID;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getSuperiorAddress() {
		return superiorAddress;
	}

	public String getTransactionStatus() {
		return transactionStatus;
	}

	public void setTxID(String txID) {
		this.txID = txID;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setSuperiorAddress(String superiorAddress) {
		this.superiorAddress = superiorAddress;
	}

	public void setTransactionStatus(String transactionStatus) {
		this.transactionStatus = transactionStatus;
	}

	public String getConfirmTime() {
		return confirmTime;
	}

	public void setConfirmTime(String confirmTime) {
		this.confirmTime = confirmTime;
	}

	public String getPreparedTime() {
		return preparedTime;
	}

	public void setPreparedTime(String preparedTime) {
		this.preparedTime = preparedTime;
	}

	public String getOwnerID() {
		return ownerID;
	}

	public void setOwnerID(String ownerID) {
		this.ownerID = ownerID;
	}
}
