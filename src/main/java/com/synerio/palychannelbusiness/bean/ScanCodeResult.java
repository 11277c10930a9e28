package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class ScanCodeResult extends BaseResult implements Serializable{

    /**
     * Stays null until setData is called, so callers must check it.
     */
    private ScanCode data;

    public ScanCode getData() {
        return data;
    }

    public void setData(ScanCode data) {
        this.data = data;
    }
}
