/*
 * A reply envelope whose data is an int, so it reads 0 when the reply carries none.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

/**
 * data is the id of the subcontract just added.
 */
public class SubcontractAddResult extends BaseResult implements Serializable {

    private int data;

    public int getData() {
        return data;
    }
}
