/*
 * Holds one page of Promotion rows with a total count, filled through setters and read through
 * getters; nothing here ties the count to the list size.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class PromotionTotal implements Serializable{
    private List<Promotion> rows;

    /**
     * Boxed Integer, so it reads null until set rather than 0.
     */
    private Integer totalCount;

    public List<Promotion> getRows() {
        return rows;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setRows(List<Promotion> rows) {
        this.rows = rows;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
