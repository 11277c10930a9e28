/*
 * Extends BaseResult with a data field that carries one TerminalScan as its payload.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class TerminalScanResult extends BaseResult implements Serializable{

	
	private TerminalScan data;

	public TerminalScan getData() {
		return data;
	}

	public void setData(TerminalScan data) {
		this.data = data;
	}
	
	
}
