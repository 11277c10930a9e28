/*
 * Serializable snapshot of one organisation's settlement figures: a last settle date string, an
 * org id, three double amounts and a check count. Its setters store each value unchanged.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class SubcontractAmount implements Serializable {
	//最近一次的结算日期
	private String LastSettleDate;
	
	/**
	 * An Integer, so null until set, unlike the primitive amounts below, which start at 0.
	 */
	private Integer OrgId;
	//已结算金额
	private double SettleAmount;
	//分成总金额
	private double TotalAmount;
	
	/**
	 * A primitive int, so an object that was never filled reports zero checks rather than null.
	 */
	private int TotalCheckNum;
	//未结算金额
	private double UnsettleAmount;
	
	
	public String getLastSettleDate() {
		return LastSettleDate;
	}
	public void setLastSettleDate(String lastSettleDate) {
		LastSettleDate = lastSettleDate;
	}
	public Integer getOrgId() {
		return OrgId;
	}
	public void setOrgId(Integer orgId) {
		OrgId = orgId;
	}
	public double getSettleAmount() {
		return SettleAmount;
	}
	public void setSettleAmount(double settleAmount) {
		SettleAmount = settleAmount;
	}
	public double getTotalAmount() {
		return TotalAmount;
	}
	public void setTotalAmount(double totalAmount) {
		TotalAmount = totalAmount;
	}
	public int getTotalCheckNum() {
		return TotalCheckNum;
	}
	public void setTotalCheckNum(int totalCheckNum) {
		TotalCheckNum = totalCheckNum;
	}
	public double getUnsettleAmount() {
		return UnsettleAmount;
	}
	public void setUnsettleAmount(double unsettleAmount) {
		UnsettleAmount = unsettleAmount;
	}
	
	
	
	
	
	
}
