/*
 * Extends BaseResult with a data field that carries a list of Subcontract entries, stored and
 * returned by reference.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class SubcontractResult extends BaseResult implements Serializable{
	
	private List<Subcontract> data;

	public List<Subcontract> getData() {
		return data;
	}

	public void setData(List<Subcontract> data) {
		this.data = data;
	}
	
	
}
