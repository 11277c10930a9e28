/*
 * Extends BaseResult with a single ICUser payload held in data, which stays null until setData is
 * called.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class ICResult extends BaseResult implements Serializable {
    private ICUser data;

    public ICUser getData() {
        return data;
    }

    public void setData(ICUser data) {
        this.data = data;
    }
}
