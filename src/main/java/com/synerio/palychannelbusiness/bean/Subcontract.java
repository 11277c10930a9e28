/*
 * Serializable description of a subcontract organisation: its id, name and parent link, settlement
 * flag and times, a PDU list string, and a nested SubcontractAmount with its settlement figures.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class Subcontract implements Serializable{
	
	private Integer Id;
	
	private String Name;
	
	/**
	 * An Integer, so it stays null when no parent is set.
	 */
	private Integer ParentId;
	
	//是否可结算
	private boolean IsCanSettle;
	
	//可结算最大时间
	private String MaxSettleTime;
	
	//下次结算时间
	private String  NextSettleTime; 

	//所负责的PDU门店列表
	private String PduList;
	
	/**
	 * The getter returns the same object the setter stored, so changes made through either
	 * reference are seen by both.
	 */
	private SubcontractAmount Settle;

	

	public Integer getId() {
		return Id;
	}

	public void setId(Integer id) {
		Id = id;
	}

	public Integer getParentId() {
		return ParentId;
	}

	public void setParentId(Integer parentId) {
		ParentId = parentId;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	/**
	 * The is/set pair exposes a bean property named canSettle, and the field stays false until
	 * setCanSettle is called.
	 */
	public boolean isCanSettle() {
		return IsCanSettle;
	}

	public void setCanSettle(boolean isCanSettle) {
		IsCanSettle = isCanSettle;
	}

	public String getMaxSettleTime() {
		return MaxSettleTime;
	}

	public void setMaxSettleTime(String maxSettleTime) {
		MaxSettleTime = maxSettleTime;
	}

	public SubcontractAmount getSettle() {
		return Settle;
	}

	public void setSettle(SubcontractAmount settle) {
		Settle = settle;
	}

	public String getNextSettleTime() {
		return NextSettleTime;
	}

	public void setNextSettleTime(String nextSettleTime) {
		NextSettleTime = nextSettleTime;
	}

	public String getPduList() {
		return PduList;
	}

	public void setPduList(String pduList) {
		PduList = pduList;
	}
	
	
	
	
}
