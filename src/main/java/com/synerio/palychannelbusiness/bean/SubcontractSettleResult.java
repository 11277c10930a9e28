/*
 * Extends BaseResult with a data field that carries the list of SubcontractSettle entries, stored
 * and returned by reference.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class SubcontractSettleResult extends BaseResult implements Serializable {
	
	private List<SubcontractSettle> data;

	public List<SubcontractSettle> getData() {
		return data;
	}

	public void setData(List<SubcontractSettle> data) {
		this.data = data;
	}
	
	
}
