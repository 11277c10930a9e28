/*
 * Serializable pair of Integer status codes, IsExecute and IsSucceed, each null until set. Nothing
 * here ties one value to the other.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class TerminalExecute implements Serializable {

	
	
	private Integer IsExecute;
	
	private Integer IsSucceed;

	public Integer getIsExecute() {
		return IsExecute;
	}

	public Integer getIsSucceed() {
		return IsSucceed;
	}

	public void setIsExecute(Integer isExecute) {
		IsExecute = isExecute;
	}

	public void setIsSucceed(Integer isSucceed) {
		IsSucceed = isSucceed;
	}
	
	
	
}
