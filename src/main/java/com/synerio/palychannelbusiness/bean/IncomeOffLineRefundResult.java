/*
 * A reply envelope carrying one IncomeOffLineRefundTotal as data, beside the inherited code and
 * message.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class IncomeOffLineRefundResult extends BaseResult implements Serializable {

    private IncomeOffLineRefundTotal data;

    public IncomeOffLineRefundTotal getData() {
        return data;
    }
}
