/*
 * Wraps a list of CardOrder rows with a float total and an Integer count. Both summary values are
 * stored as given and are never computed from the rows list, whose reference is kept as passed to
 * setRows.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class ChangeCard implements Serializable {
    private List<CardOrder> rows;
    private float total;
    private Integer totalCount;

    public List<CardOrder> getRows() {
        return rows;
    }

    public float getTotal() {
        return total;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setRows(List<CardOrder> rows) {
        this.rows = rows;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
