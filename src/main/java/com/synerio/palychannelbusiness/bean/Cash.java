/*
 * Holds one cash register's takings: an id, a GUID, a display text, a numeric cash figure, a
 * record count and four subtotals. Each value is set and read through plain accessors, with no
 * checks and no derived values. Instances are Serializable, and IncomeOffline groups them in a
 * list.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class Cash implements Serializable {

    /**
     * Primitive float, so an object never given a value reports 0 rather than null. A float keeps
     * about seven significant digits.
     */
    private float Cash;
    private String CashMacGuid;
    private Integer CashMacId;
    private String CashMacText;
    /**
     * Boxed Integer, so it stays null until set, unlike the float above; unboxing a null value
     * into an int throws NullPointerException.
     */
    private Integer RecordCount;
    /**
     * All four subtotals are kept as text, not numbers, so any arithmetic on them needs a parse
     * first.
     */
    private String SubtotalCount;
    private String SubtotalIncomeAmount;
    private String SubtotalRealIncomeAmount;
    private String SubtotalRefundAmount;

    public Cash() {
    }

    /**
     * Fills only the id and display text, leaving the GUID, record count and subtotals null and
     * the cash value at 0.
     */
    public Cash(Integer cashMacId, String cashMacText) {
        CashMacId = cashMacId;
        CashMacText = cashMacText;
    }

    public float getCash() {
        return Cash;
    }

    public String getCashMacGuid() {
        return CashMacGuid;
    }

    public Integer getCashMacId() {
        return CashMacId;
    }

    public String getCashMacText() {
        return CashMacText;
    }

    public Integer getRecordCount() {
        return RecordCount;
    }

    public String getSubtotalCount() {
        return SubtotalCount;
    }

    public String getSubtotalIncomeAmount() {
        return SubtotalIncomeAmount;
    }

    public String getSubtotalRealIncomeAmount() {
        return SubtotalRealIncomeAmount;
    }

    public String getSubtotalRefundAmount() {
        return SubtotalRefundAmount;
    }

    public void setCash(float cash) {
        Cash = cash;
    }

    public void setCashMacGuid(String cashMacGuid) {
        CashMacGuid = cashMacGuid;
    }

    public void setCashMacId(Integer cashMacId) {
        CashMacId = cashMacId;
    }

    public void setCashMacText(String cashMacText) {
        CashMacText = cashMacText;
    }

    public void setRecordCount(Integer recordCount) {
        RecordCount = recordCount;
    }

    public void setSubtotalCount(String subtotalCount) {
        SubtotalCount = subtotalCount;
    }

    public void setSubtotalIncomeAmount(String subtotalIncomeAmount) {
        SubtotalIncomeAmount = subtotalIncomeAmount;
    }

    public void setSubtotalRealIncomeAmount(String subtotalRealIncomeAmount) {
        SubtotalRealIncomeAmount = subtotalRealIncomeAmount;
    }

    public void setSubtotalRefundAmount(String subtotalRefundAmount) {
        SubtotalRefundAmount = subtotalRefundAmount;
    }
}
