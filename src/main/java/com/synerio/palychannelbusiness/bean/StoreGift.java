/*
 * Serializable record of ten gift-rule settings: integer flags, cash bounds, an organisation id, a
 * timespan and two strings. Each field has a plain getter and setter, and nothing checks one field
 * against another.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class StoreGift implements Serializable{
    /**
     * Every Integer field here starts as null, not zero, so unboxing one into an int before it is
     * set throws a NullPointerException.
     */
    private  Integer    Condition;
    private  Integer    ConditionTypeId;
    private  Integer    GiftCondition;
    private  Integer    IsOpen;
    /**
     * The setters accept any MinCash and MaxCash pair, including nulls and a minimum above the
     * maximum, so a caller comparing them must handle each case itself.
     */
    private  Integer    MaxCash;
    private  Integer    MinCash;
    private  Integer    OrgId;
    /**
     * PduCondition and PduConditionText are stored independently, and setting one leaves the other
     * as it was.
     */
    private  String     PduCondition;
    private  String     PduConditionText;
    private  Integer    Timespan;
	public Integer getCondition() {
		return Condition;
	}
	public Integer getConditionTypeId() {
		return ConditionTypeId;
	}
	public Integer getGiftCondition() {
		return GiftCondition;
	}
	public Integer getIsOpen() {
		return IsOpen;
	}
	public Integer getMaxCash() {
		return MaxCash;
	}
	public Integer getMinCash() {
		return MinCash;
	}
	public Integer getOrgId() {
		return OrgId;
	}
	public String getPduCondition() {
		return PduCondition;
	}
	public String getPduConditionText() {
		return PduConditionText;
	}
	public Integer getTimespan() {
		return Timespan;
	}
	
	public void setCondition(Integer condition) {
		Condition = condition;
	}
	public void setConditionTypeId(Integer conditionTypeId) {
		ConditionTypeId = conditionTypeId;
	}
	public void setGiftCondition(Integer giftCondition) {
		GiftCondition = giftCondition;
	}
	public void setIsOpen(Integer isOpen) {
		IsOpen = isOpen;
	}
	public void setMaxCash(Integer maxCash) {
		MaxCash = maxCash;
	}
	public void setMinCash(Integer minCash) {
		MinCash = minCash;
	}
	public void setOrgId(Integer orgId) {
		OrgId = orgId;
	}
	public void setPduCondition(String pduCondition) {
		PduCondition = pduCondition;
	}
	public void setPduConditionText(String pduConditionText) {
		PduConditionText = pduConditionText;
	}
	public void setTimespan(Integer timespan) {
		Timespan = timespan;
	}

}
