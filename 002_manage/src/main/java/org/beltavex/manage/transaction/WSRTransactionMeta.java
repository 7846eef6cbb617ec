/*
 * Holds one runtime transaction for the list page as string fields plus a Vector of inferiors,
 * with a getter and setter per field and no checks. RuntimeTxListAction fills only txID,
 * transactionStatus and inferiorList; the other fields stay null until set.
 */
package org.beltavex.manage.transaction;

import java.util.Vector;

public class WSRTransactionMeta {

	/**
	 * One '#'-separated piece of the "getTxIdList" reply, never empty when set by
	 * RuntimeTxListAction.
	 */
	private String txID;

	/**
	 * Like the other time fields, a String with no format enforced.
	 */
	private String beginTime;
	
	private String endTime;

	private String superiorAddress;

	/**
	 * Stored exactly as the "getTxStatus" reply returns it, with no parsing.
	 */
	private String transactionStatus;

	private String confirmTime;
	
	private String preparedTime;

	private String ownerID;

	private String preparetime_b;

	private String prepare_time_e;

	private String confirmtime_b;

	private String confirmtime_e;

	private String canceltime_b;

	private String canceltime_e;

	private String result;

	/**
	 * Raw Vector; as filled by RuntimeTxListAction, each element is an InferiorInfoMeta carrying
	 * one address.
	 */
	private Vector inferiorList;

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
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

	public String getConfirmTime() {
		return confirmTime;
	}

	public void setConfirmTime(String confirmTime) {
		this.confirmTime = confirmTime;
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

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	
	/**
	 * Returns the stored Vector itself, so changes made through it alter this bean.
	 */
	public Vector getInferiorList() {
		return inferiorList;
	}

	public void setInferiorList(Vector inferiorList) {
		this.inferiorList = inferiorList;
	}

	public String getOwnerID() {
		return ownerID;
	}

	public void setOwnerID(String ownerID) {
		this.ownerID = ownerID;
	}

	public String getPrepare_time_e() {
		return prepare_time_e;
	}

	/**
	 * The parameter name differs from the field, so the plain assignment needs no "this".
	 */
	public void setPrepare_time_e(String prepareTimeE) {
		prepare_time_e = prepareTimeE;
	}

	public String getPreparedTime() {
		return preparedTime;
	}

	public void setPreparedTime(String preparedTime) {
		this.preparedTime = preparedTime;
	}

	public String getPreparetime_b() {
		return preparetime_b;
	}

	public void setPreparetime_b(String preparetimeB) {
		preparetime_b = preparetimeB;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getSuperiorAddress() {
		return superiorAddress;
	}

	public void setSuperiorAddress(String superiorAddress) {
		this.superiorAddress = superiorAddress;
	}

	public String getTransactionStatus() {
		return transactionStatus;
	}

	public void setTransactionStatus(String transactionStatus) {
		this.transactionStatus = transactionStatus;
	}

	public String getTxID() {
		return txID;
	}

	public void setTxID(String txID) {
		this.txID = txID;
	}
	
}
