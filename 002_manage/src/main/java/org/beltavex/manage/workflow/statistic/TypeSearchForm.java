package org.beltavex.manage.workflow.statistic;

import org.apache.struts.action.ActionForm;

/**
 * Struts form bean for the type statistic search. It has the same begin, end and start fields as
 * ProcessSearchForm, without year or type, all kept as unparsed strings.
 */
public class TypeSearchForm extends ActionForm {
	
	private String beginTime;
	
	private String endTime;
	
	private String start;

	/**
	 * @return the beginTime
	 */
	public String getBeginTime() {
		return beginTime;
	}

	/**
	 * @return the endTime
	 */
	public String getEndTime() {
		return endTime;
	}

	/**
	 * @return the start
	 */
	public String getStart() {
		return start;
	}

	/**
	 * @param beginTime the beginTime to set
	 */
	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	/**
	 * @param endTime the endTime to set
	 */
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	/**
	 * @param start the start to set
	 */
	public void setStart(String start) {
		this.start = start;
	}

}
