/*
 * Pairs a list of MyCustomer entries with a TotalCount. The two are separate fields, so the count
 * is never derived from the list's size, and the field named List refers to the list only inside
 * expressions.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class MyCustomerList implements Serializable {

    private List<MyCustomer> List;
    private Integer TotalCount;

    public List<MyCustomer> getList() {
        return List;
    }

    public Integer getTotalCount() {
        return TotalCount;
    }

    public void setList(List<MyCustomer> list) {
        List = list;
    }

    public void setTotalCount(Integer totalCount) {
        TotalCount = totalCount;
    }
}
