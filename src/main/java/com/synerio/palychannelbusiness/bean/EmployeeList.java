/*
 * Pairs a list of Employee rows with a totalCount. The count is a separate field that is never
 * derived from rows.size(), so the two can differ.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class EmployeeList implements Serializable {
    private List<Employee> rows;
    private Integer totalCount;

    public List<Employee> getRows() {
        return rows;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setRows(List<Employee> rows) {
        this.rows = rows;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
