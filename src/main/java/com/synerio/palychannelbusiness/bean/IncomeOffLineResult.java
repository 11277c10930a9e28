package com.synerio.palychannelbusiness.bean;

public class IncomeOffLineResult extends BaseResult {

    private IncomeOffline data;

    public IncomeOffline getData() {
        return data;
    }
}
