/*
 * Serializable row of a subcontract record: an id, a nickname, a count, a float settle amount and
 * a creation time kept as a string.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class SubcontractRecordPdu implements Serializable{
		
	private Integer Id;
	
	private String NickName;
	
	private Integer Num;
	
	/**
	 * A primitive float, so an unset row reports 0.0 here while its Integer fields report null.
	 */
	private float SettleAmount;
	
	private String CreateTime;

	public Integer getId() {
		return Id;
	}

	public void setId(Integer id) {
		Id = id;
	}

	public String getNickName() {
		return NickName;
	}

	public void setNickName(String nickName) {
		NickName = nickName;
	}

	public Integer getNum() {
		return Num;
	}

	public void setNum(Integer num) {
		Num = num;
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
	
	
	
	
	
}
