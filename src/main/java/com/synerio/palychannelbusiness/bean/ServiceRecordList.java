/*
 * Wraps a list of ServiceRecord entries.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class ServiceRecordList implements Serializable {

    /**
     * Null until setList is called.
     */
    private List<ServiceRecord> list;

    public List<ServiceRecord> getList() {
        return list;
    }

    public void setList(List<ServiceRecord> list) {
        this.list = list;
    }
}
