/*
 * Serializable settlement entry: ids for the entry, its organisation and sub-organisation, a float
 * amount, creation time and date range as strings, a settle day and a state code.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class SubcontractSettle implements Serializable {

	private Integer Id;

	private Integer OrgId;

	private Integer SubOrgId;	

	/**
	 * A primitive float, so the amount reads 0.0 until set.
	 */
	private float SettleAmount;

	private String CreateTime;

	/**
	 * StartDate and EndDate are plain strings. Nothing here parses them or checks their order, so
	 * any format, or a reversed range, is kept as given.
	 */
	private String StartDate;

	private String EndDate;

	/**
	 * An Integer, so null when unset, and callers needing an int must check before unboxing.
	 */
	private Integer SettleDay;
	
	//结算状态
	private Integer SettleState;

	public Integer getId() {
		return Id;
	}

	public void setId(Integer id) {
		Id = id;
	}

	public Integer getOrgId() {
		return OrgId;
	}

	public void setOrgId(Integer orgId) {
		OrgId = orgId;
	}

	public Integer getSubOrgId() {
		return SubOrgId;
	}

	public void setSubOrgId(Integer subOrgId) {
		SubOrgId = subOrgId;
	}

	public float getSettleAmount() {
		return SettleAmount;
	}

	public void setSettleAmount(float settleAmount) {
		SettleAmount = settleAmount;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getStartDate() {
		return StartDate;
	}

	public void setStartDate(String startDate) {
		StartDate = startDate;
	}

	public String getEndDate() {
		return EndDate;
	}

	public void setEndDate(String endDate) {
		EndDate = endDate;
	}

	public Integer getSettleDay() {
		return SettleDay;
	}

	public void setSettleDay(Integer settleDay) {
		SettleDay = settleDay;
	}

	public Integer getSettleState() {
		return SettleState;
	}

	public void setSettleState(Integer settleState) {
		SettleState = settleState;
	}
	
	

}
