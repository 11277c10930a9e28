package com.synerio.palychannelbusiness.bean;

import java.util.List;

public class CashMacResult extends BaseResult {

    private List<Cash> data;

    public List<Cash> getData() {
        return data;
    }
}
