/*
 * Splits online takings into amount-and-count pairs, one for card orders and one for orders, plus
 * a total pair. The total is a separate field that nothing here fills by adding the parts.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class IncomeOnline implements Serializable {

    private float CardOrderAmount;
    private Integer CardOrderCount;
    /**
     * Amounts are float and counts are Integer, so an unset count is null while an unset amount is
     * 0.
     */
    private float OrderAmount;
    private Integer OrderCount;
    /**
     * For example, card orders of 30.5 and orders of 20 yield a TotalAmount of 50.5 only if
     * setTotalAmount is passed that sum.
     */
    private float TotalAmount;
    private Integer TotalCount;

    public float getCardOrderAmount() {
        return CardOrderAmount;
    }

    public Integer getCardOrderCount() {
        return CardOrderCount;
    }

    public float getOrderAmount() {
        return OrderAmount;
    }

    public Integer getOrderCount() {
        return OrderCount;
    }

    public float getTotalAmount() {
        return TotalAmount;
    }

    public Integer getTotalCount() {
        return TotalCount;
    }

    public void setCardOrderAmount(float cardOrderAmount) {
        CardOrderAmount = cardOrderAmount;
    }

    public void setCardOrderCount(Integer cardOrderCount) {
        CardOrderCount = cardOrderCount;
    }

    public void setOrderAmount(float orderAmount) {
        OrderAmount = orderAmount;
    }

    public void setOrderCount(Integer orderCount) {
        OrderCount = orderCount;
    }

    public void setTotalAmount(float totalAmount) {
        TotalAmount = totalAmount;
    }

    public void setTotalCount(Integer totalCount) {
        TotalCount = totalCount;
    }
}
