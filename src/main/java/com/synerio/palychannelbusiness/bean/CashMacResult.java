/*
 * A reply envelope whose data is a list of Cash rows, beside the inherited code and message.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class CashMacResult extends BaseResult implements Serializable {

    private List<Cash> data;

    public List<Cash> getData() {
        return data;
    }
}
