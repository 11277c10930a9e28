/*
 * Groups IncomeOffLineRefund entries with a total amount and a total count. These totals are
 * stored as given rather than summed from the list, so they match it only when set that way.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class IncomeOffLineRefundTotal implements Serializable {
    /**
     * The field is named List, like the java.util.List type. In the declaration the name resolves
     * to the interface; in setList's assignment it resolves to this field.
     */
    private List<IncomeOffLineRefund> List;
    private float TotalAmount;
    private int TotalCount;

    public List<IncomeOffLineRefund> getList() {
        return List;
    }

    public float getTotalAmount() {
        return TotalAmount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setList(List<IncomeOffLineRefund> list) {
        List = list;
    }

    public void setTotalAmount(float totalAmount) {
        TotalAmount = totalAmount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }
}
