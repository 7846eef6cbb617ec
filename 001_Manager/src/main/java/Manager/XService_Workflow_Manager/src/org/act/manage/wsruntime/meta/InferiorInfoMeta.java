/*
 * Holds, as plain strings, the identity, address and status of a subordinate participant together
 * with begin and end times for its prepare, confirm and cancel phases. Callers fill it through
 * setters and read it back through getters. It implements Serializable so an instance can be
 * written out or passed between processes whole.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.wsruntime.meta;

import java.io.Serializable;

public class InferiorInfoMeta  implements Serializable{

    private String inferiorID;            //下级参与者ID
    private String inferiorAddress;       //下级参与者地址
    private String inferiorStatus;        //下级参与者状态
    /**
     * Each _b/_e pair is a begin/end time kept as free text; nothing here checks its format or
     * that the end comes after the begin.
     */
    private String canceltime_b;          //取消开始时间
    private String canceltime_e;          //取消结束时间
    private String confirmtime_b;         //确认开始时间
    private String confirmtime_e;         //确认结束时间
    private String preparetime_b;         //准备开始时间
    private String preparetime_e;         //准备结束时间
    
   /**
    * Getters and setters store and return the reference exactly as given, with no validation, and
    * null is accepted.
    */
   public String getPreparetime_e() {
		return preparetime_e;
	}
	public void setPreparetime_e(String preparetime_e) {
		this.preparetime_e = preparetime_e;
	}
/**
 * Leaves all nine fields null until the setters fill them.
 */
public InferiorInfoMeta() {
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
