/*
 * Serializable holder that pairs an amount with a count. Values pass through its setters and
 * getters unchanged.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class ServiceRecordPduTotal implements Serializable{
	/**
	 * As a primitive float, the amount reads 0.0 when never set, while the Integer count reads
	 * null, so check the count before unboxing it.
	 */
	private float PduServiceAmount;
	private Integer PduServiceCount;
	public float getPduServiceAmount() {
		return PduServiceAmount;
	}
	public Integer getPduServiceCount() {
		return PduServiceCount;
	}
	
	public void setPduServiceAmount(float pduServiceAmount) {
		PduServiceAmount = pduServiceAmount;
	}
	public void setPduServiceCount(Integer pduServiceCount) {
		PduServiceCount = pduServiceCount;
	}
}
