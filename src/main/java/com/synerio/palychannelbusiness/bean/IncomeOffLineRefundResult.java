package com.synerio.palychannelbusiness.bean;

public class IncomeOffLineRefundResult extends BaseResult {

    private IncomeOffLineRefundTotal data;

    public IncomeOffLineRefundTotal getData() {
        return data;
    }
}
