/*
 * Extends BaseResult with a data field that carries one SubcontractCheckOrg as its payload.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class SubcontractCheckOrgResult extends BaseResult implements Serializable{
	private SubcontractCheckOrg data;

	public SubcontractCheckOrg getData() {
		return data;
	}

	public void setData(SubcontractCheckOrg data) {
		this.data = data;
	}
	
	
}
