/*
 * Serializable page of subcontract records: two Integer totals, a float total settle amount and a
 * list of SubcontractRecordPdu rows.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class SubcontractRecord implements Serializable{

	private Integer TotalCount;
	
	private Integer TotalCheckCount;
	
	/**
	 * The totals are stored as given and never recomputed from the list, so they can differ from
	 * the rows when set separately.
	 */
	private float TotalSettleAmount;
	
	private List<SubcontractRecordPdu> List;

	public Integer getTotalCount() {
		return TotalCount;
	}

	public void setTotalCount(Integer totalCount) {
		TotalCount = totalCount;
	}

	public Integer getTotalCheckCount() {
		return TotalCheckCount;
	}

	public void setTotalCheckCount(Integer totalCheckCount) {
		TotalCheckCount = totalCheckCount;
	}

	public float getTotalSettleAmount() {
		return TotalSettleAmount;
	}

	public void setTotalSettleAmount(float totalSettleAmount) {
		TotalSettleAmount = totalSettleAmount;
	}

	public List<SubcontractRecordPdu> getList() {
		return List;
	}

	public void setList(List<SubcontractRecordPdu> list) {
		List = list;
	}
	
	
	
	
	
	
}
