/*
 * Serializable state of a sub-organisation's PDU selection. It holds whether a setting exists, the
 * selected entries as an array, their names as one string, and the sub-organisation's name and id.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class SubcontractCheckOrg implements Serializable {
	//是否有设置
	private boolean IsHave;
	//选中配置信息;
	private String[] selectPduList;
	//查询到的配置信息;
	private String selectPduListName;
	
	private String subOrgName;
	
	private int suborgId;

	public boolean isHave() {
		return IsHave;
	}

	public void setHave(boolean isHave) {
		IsHave = isHave;
	}

	public String[] getSelectPduList() {
		return selectPduList;
	}

	/**
	 * The setter keeps the array reference it is given and the getter hands back that same array,
	 * so editing the returned array changes this object.
	 */
	public void setSelectPduList(String[] selectPduList) {
		this.selectPduList = selectPduList;
	}

	public String getSelectPduListName() {
		return selectPduListName;
	}

	public void setSelectPduListName(String selectPduListName) {
		this.selectPduListName = selectPduListName;
	}

	public String getSubOrgName() {
		return subOrgName;
	}

	public void setSubOrgName(String subOrgName) {
		this.subOrgName = subOrgName;
	}

	public int getSuborgId() {
		return suborgId;
	}

	public void setSuborgId(int suborgId) {
		this.suborgId = suborgId;
	}
	
	
	
	
}
