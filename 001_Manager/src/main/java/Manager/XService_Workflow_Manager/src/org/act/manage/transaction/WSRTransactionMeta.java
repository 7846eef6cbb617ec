/*
 * Declares a record for one transaction: an ID, begin and end times, a superior address, status,
 * confirm and prepare times, an owner ID, six paired time fields with _b and _e suffixes, a result
 * and a Vector of inferiors. Every field is a String except inferiorList. The constructor and
 * every accessor throw java.lang.Error, so construction fails and no getter or setter returns or
 * stores a value.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.transaction;

import java.util.Vector;

public class WSRTransactionMeta {
	/**
	 * Identifier held as text; it starts as null, like every other field here.
	 */
	private String txID;
	/**
	 * Times are held as Strings, so ordering or subtracting them requires parsing first; no format
	 * is set by this class.
	 */
	private String beginTime;
	private String endTime;
	/**
	 * Held as a plain String, so no address format is checked.
	 */
	private String superiorAddress;
	private String transactionStatus;
	private String confirmTime;
	private String preparedTime;
	private String ownerID;
	/**
	 * Part of a paired set of String fields with _b and _e suffixes for the prepare, confirm and
	 * cancel phases; the prepare pair is spelled preparetime_b and prepare_time_e, and the
	 * accessors follow those spellings.
	 */
	private String preparetime_b;
	private String prepare_time_e;
	private String confirmtime_b;
	private String confirmtime_e;
	private String canceltime_b;
	private String canceltime_e;
	/**
	 * Text field with no fixed set of values enforced by this class.
	 */
	private String result;
	/**
	 * Raw Vector, so its elements come out as Object and need a cast; Vector's methods are
	 * synchronized on the list.
	 */
	private Vector inferiorList;
	
	/**
	 * Throws before any field is set, so new WSRTransactionMeta() does not return an object.
	 */
	public WSRTransactionMeta() {
		throw new Error("Unresolved compilation problem: \n\tThe declared package does not match the expected package Manager.XService Workflow Manager.src.org.act.manage.transaction\n");
	}
	/**
	 * Throws java.lang.Error instead of returning txID; each getter below does the same.
	 */
	public String getTxID() {
		throw new Error("Unresolved compilation problem: \n");
	}
	/**
	 * The Error is raised before any assignment, so the argument is dropped; each setter below
	 * behaves the same way.
	 */
	public void setTxID(String txID) {
		throw new Error("Unresolved compilation problem: \n");
	}
	public String getBeginTime() {
		throw new Error("Unresolved compilation problem: \n");
	}
	public void setBeginTime(String beginTime) {
		throw new Error("Unresolved compilation problem: \n");
	}
	public String getConfirmTime() {
		throw new Error("Unresolved compilation problem: \n");
	}
	public void setConfirmTime(String confirmTime) {
		throw new Error("Unresolved compilation problem: \n");
	}
	public String getEndTime() {
		throw new Error("Unresolved compilation problem: \n");
	}
	public void setEndTime(String endTime) {
		throw new Error("Unresolved compilation problem: \n");
	}
	/**
	 * Throws rather than returning the Vector, so no caller gets a reference to inferiorList
	 * through this method.
	 */
	public Vector getInferiorList() {
		throw new Error("Unresolved compilation problem: \n");
	}
	/**
	 * Does not store the given Vector; the Error comes first, so inferiorList keeps its prior
	 * value.
	 */
	public void setInferiorList(Vector inferiorList) {
		throw new Error("Unresolved compilation problem: \n");
	}
	public String getOwnerID() {
		throw new Error("Unresolved compilation problem: \n");
	}
	public void setOwnerID(String ownerID) {
		throw new Error("Unresolved compilation problem: \n");
	}
	public String getPreparedTime() {
		throw new Error("Unresolved compilation problem: \n");
	}
	public void setPreparedTime(String preparedTime) {
		throw new Error("Unresolved compilation problem: \n");
	}
	public String getSuperiorAddress() {
		throw new Error("Unresolved compilation problem: \n");
	}
	public void setSuperiorAddress(String superiorAddress) {
		throw new Error("Unresolved compilation problem: \n");
	}
	public String getTransactionStatus() {
		throw new Error("Unresolved compilation problem: \n");
	}
	public void setTransactionStatus(String transactionStatus) {
		throw new Error("Unresolved compilation problem: \n");
	}
	/**
	 * Getter names keep the field spellings exactly, for example getCanceltime_b and
	 * getPrepare_time_e, so property names derived from them keep the underscores.
	 */
	public String getCanceltime_b() {
		throw new Error("Unresolved compilation problem: \n");
	}
	public void setCanceltime_b(String canceltime_b) {
		throw new Error("Unresolved compilation problem: \n");
	}
	public String getCanceltime_e() {
		throw new Error("Unresolved compilation problem: \n");
	}
	public void setCanceltime_e(String canceltime_e) {
		throw new Error("Unresolved compilation problem: \n");
	}
	public String getConfirmtime_b() {
		throw new Error("Unresolved compilation problem: \n");
	}
	public void setConfirmtime_b(String confirmtime_b) {
		throw new Error("Unresolved compilation problem: \n");
	}
	public String getConfirmtime_e() {
		throw new Error("Unresolved compilation problem: \n");
	}
	public void setConfirmtime_e(String confirmtime_e) {
		throw new Error("Unresolved compilation problem: \n");
	}
	/**
	 * Spelled with two underscores to match prepare_time_e, while its partner is getPreparetime_b;
	 * throws like the other getters.
	 */
	public String getPrepare_time_e() {
		throw new Error("Unresolved compilation problem: \n");
	}
	public void setPrepare_time_e(String prepare_time_e) {
		throw new Error("Unresolved compilation problem: \n");
	}
	public String getPreparetime_b() {
		throw new Error("Unresolved compilation problem: \n");
	}
	public void setPreparetime_b(String preparetime_b) {
		throw new Error("Unresolved compilation problem: \n");
	}
	/**
	 * Throws java.lang.Error rather than returning result.
	 */
	public String getResult() {
		throw new Error("Unresolved compilation problem: \n");
	}
	/**
	 * Throws before assigning, so result is unchanged.
	 */
	public void setResult(String result) {
		throw new Error("Unresolved compilation problem: \n");
	}
}
