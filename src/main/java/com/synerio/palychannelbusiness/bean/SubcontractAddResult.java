package com.synerio.palychannelbusiness.bean;

/**
 * data is the id of the subcontract just added.
 */
public class SubcontractAddResult extends BaseResult {

    private int data;

    public int getData() {
        return data;
    }
}
