/*
 * Extends BaseResult with a data field that carries one SubcontractRecord, the page of totals and
 * rows.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class SubcontractRecordResult extends BaseResult implements Serializable{
	
	private SubcontractRecord data;

	public SubcontractRecord getData() {
		return data;
	}

	public void setData(SubcontractRecord data) {
		this.data = data;
	}
	
	
}
