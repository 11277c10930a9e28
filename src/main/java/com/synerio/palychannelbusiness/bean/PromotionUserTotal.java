/*
 * Holds one page of User rows with a total count, filled through setters and read through getters;
 * nothing here keeps the count equal to the list size.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class PromotionUserTotal implements Serializable{
    private List<User> rows;

    /**
     * Boxed, so an unset count reads null, not 0.
     */
    private Integer totalCount;

    public List<User> getRows() {
        return rows;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setRows(List<User> rows) {
        this.rows = rows;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
