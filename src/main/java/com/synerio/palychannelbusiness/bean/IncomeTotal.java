/*
 * Holds three float amounts: LineAmount, OnLineAmount and TotalAmount. TotalAmount is a field of
 * its own, so it equals the other two added together only when set that way; for example, 100 and
 * 50 give 150 only if 150 is passed to setTotalAmount.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class IncomeTotal implements Serializable {
    private float LineAmount;
    private float OnLineAmount;
    private float TotalAmount;

    public float getLineAmount() {
        return LineAmount;
    }

    public float getOnLineAmount() {
        return OnLineAmount;
    }

    public float getTotalAmount() {
        return TotalAmount;
    }

    public void setLineAmount(float lineAmount) {
        LineAmount = lineAmount;
    }

    public void setOnLineAmount(float onLineAmount) {
        OnLineAmount = onLineAmount;
    }

    public void setTotalAmount(float totalAmount) {
        TotalAmount = totalAmount;
    }
}
