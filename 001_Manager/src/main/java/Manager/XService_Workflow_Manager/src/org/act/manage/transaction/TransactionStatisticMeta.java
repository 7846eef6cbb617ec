/*
 * Declares a holder of transaction statistics: two average times and three counts kept as String,
 * plus start, active and average figures kept as int. Its constructor and every getter and setter
 * throw java.lang.Error, so no value can be read from it or stored in it through these methods.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.transaction;

public class TransactionStatisticMeta {
	/**
	 * Stored as text, while startNum, activeNum and avgTime are int, so code that compares or adds
	 * these figures has to convert the String ones first.
	 */
	private String avgConfirmTime;
	private String avgPrepareTime;
	/**
	 * Counts here are Strings, so a value such as "12" would need parsing before arithmetic; the
	 * three count fields share this type.
	 */
	private String confirmTxNum;
	private String cancelTxNum;
	private String timeoutTxNum;
	/**
	 * The int fields start at 0 in any new object and hold no null, unlike the String fields,
	 * which start as null.
	 */
	private int startNum;
	private int activeNum;
	private int avgTime;

	/**
	 * Throws before any field is set, so instantiation with new fails for every caller.
	 */
	public TransactionStatisticMeta() {
		throw new Error("Unresolved compilation problem: \n\tThe declared package does not match the expected package Manager.XService Workflow Manager.src.org.act.manage.transaction\n");
	}
	/**
	 * Throws instead of returning activeNum; the getters below behave the same, each raising
	 * java.lang.Error.
	 */
	public int getActiveNum() {
		throw new Error("Unresolved compilation problem: \n");
	}
	/**
	 * The argument is not stored: the Error is thrown first, so activeNum keeps its previous
	 * value; each setter below acts the same.
	 */
	public void setActiveNum(int activeNum) {
		throw new Error("Unresolved compilation problem: \n");
	}
	public String getAvgConfirmTime() {
		throw new Error("Unresolved compilation problem: \n");
	}
	public void setAvgConfirmTime(String avgConfirmTime) {
		throw new Error("Unresolved compilation problem: \n");
	}
	public String getAvgPrepareTime() {
		throw new Error("Unresolved compilation problem: \n");
	}
	public void setAvgPrepareTime(String avgPrepareTime) {
		throw new Error("Unresolved compilation problem: \n");
	}
	public int getAvgTime() {
		throw new Error("Unresolved compilation problem: \n");
	}
	public void setAvgTime(int avgTime) {
		throw new Error("Unresolved compilation problem: \n");
	}
	public String getCancelTxNum() {
		throw new Error("Unresolved compilation problem: \n");
	}
	public void setCancelTxNum(String cancelTxNum) {
		throw new Error("Unresolved compilation problem: \n");
	}
	public String getConfirmTxNum() {
		throw new Error("Unresolved compilation problem: \n");
	}
	public void setConfirmTxNum(String confirmTxNum) {
		throw new Error("Unresolved compilation problem: \n");
	}
	public int getStartNum() {
		throw new Error("Unresolved compilation problem: \n");
	}
	public void setStartNum(int startNum) {
		throw new Error("Unresolved compilation problem: \n");
	}
	public String getTimeoutTxNum() {
		throw new Error("Unresolved compilation problem: \n");
	}
	public void setTimeoutTxNum(String timeoutTxNum) {
		throw new Error("Unresolved compilation problem: \n");
	}
}
