/*
 * Extends BaseResult with a data field that carries a single Subcontract as its payload.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class SubcontractDetailResult extends BaseResult implements Serializable{
	
	private Subcontract data;

	public Subcontract getData() {
		return data;
	}

	public void setData(Subcontract data) {
		this.data = data;
	}
	
	
}
