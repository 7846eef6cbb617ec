/*
 * Serializable holder for one transaction record in which every property is a String with a plain
 * getter and setter, so times and status are kept exactly as given and never parsed or checked.
 * Each field starts as null and changes only through its own setter. No method reads another
 * field, so the order in which setters are called does not matter.
 */
package org.beltavex.manage.workflow.meta;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding, removing or retyping a field changes it.
 */
public class TransactionInfoMeta implements Serializable {

    private  String txID ;
    private  String  beginTime ;
    private  String  endTime ;
    private  String  superiorAddress ;
	private String ownerID;

    private String transactionStatus ;
    private String confirmTime;
    private String preparedTime;
	
	/**
	 * Prepare, confirm and cancel each have a _b and _e pair beside the single confirmTime and
	 * preparedTime fields; the pairs are independent of those fields and nothing copies values
	 * between them.
	 */
	private String preparetime_b;
	private String prepare_time_e;
	
	private String confirmtime_b;
	private String confirmtime_e;
	
	private String canceltime_b;
	private String canceltime_e;
	
	private String result;
	
    public String getCanceltime_b() {
		return canceltime_b;
	}

	public void setCanceltime_b(String canceltimeB) {
		canceltime_b = canceltimeB;
	}

	public String getCanceltime_e() {
		return canceltime_e;
	}

	public void setCanceltime_e(String canceltimeE) {
		canceltime_e = canceltimeE;
	}

	public String getConfirmtime_b() {
		return confirmtime_b;
	}

	public void setConfirmtime_b(String confirmtimeB) {
		confirmtime_b = confirmtimeB;
	}

	public String getConfirmtime_e() {
		return confirmtime_e;
	}

	public void setConfirmtime_e(String confirmtimeE) {
		confirmtime_e = confirmtimeE;
	}

	/**
	 * Bean property names come from these accessor names, so this pair is exposed as
	 * prepare_time_e while its sibling is preparetime_b; callers that look properties up by name
	 * must use these exact spellings.
	 */
	public String getPrepare_time_e() {
		return prepare_time_e;
	}

	public void setPrepare_time_e(String prepareTimeE) {
		prepare_time_e = prepareTimeE;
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
