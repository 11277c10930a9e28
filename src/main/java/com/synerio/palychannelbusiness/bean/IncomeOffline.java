/*
 * Summarises offline income over a list of Cash entries, with a total count, total and real income
 * amounts, and a refund total. The totals are independent fields rather than sums over the list,
 * so keeping them consistent is up to whoever sets them.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class IncomeOffline implements Serializable {

    private int TotalCount;
    private float TotalIncomeAmount;
    private float TotalRealIncomeAmount;
    /**
     * The refund total is a String while the two income totals are float, which matches the string
     * subtotals held on each Cash entry.
     */
    private String TotalRefundAmount;
    /**
     * Named List, like its type. In setList the bare name List refers to this field, because a
     * variable name takes precedence over a type name inside an expression.
     */
    private List<Cash> List;

    public List<Cash> getList() {
        return List;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public float getTotalIncomeAmount() {
        return TotalIncomeAmount;
    }

    public float getTotalRealIncomeAmount() {
        return TotalRealIncomeAmount;
    }

    public String getTotalRefundAmount() {
        return TotalRefundAmount;
    }

    public void setList(List<Cash> list) {
        List = list;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public void setTotalIncomeAmount(float totalIncomeAmount) {
        TotalIncomeAmount = totalIncomeAmount;
    }

    public void setTotalRealIncomeAmount(float totalRealIncomeAmount) {
        TotalRealIncomeAmount = totalRealIncomeAmount;
    }

    public void setTotalRefundAmount(String totalRefundAmount) {
        TotalRefundAmount = totalRefundAmount;
    }
}
