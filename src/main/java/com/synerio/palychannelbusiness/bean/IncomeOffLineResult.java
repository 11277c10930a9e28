/*
 * A reply envelope carrying one IncomeOffline as data, beside the inherited code and message.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class IncomeOffLineResult extends BaseResult implements Serializable {

    private IncomeOffline data;

    public IncomeOffline getData() {
        return data;
    }
}
