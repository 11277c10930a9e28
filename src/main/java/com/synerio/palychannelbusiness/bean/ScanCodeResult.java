/*
 * Adds a ScanCode payload to the fields inherited from BaseResult.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class ScanCodeResult extends BaseResult implements Serializable{

    /**
     * Null until setData is called.
     */
    private ScanCode data;

    public ScanCode getData() {
        return data;
    }

    public void setData(ScanCode data) {
        this.data = data;
    }
}
