/*
 * Holds three customer counts, NewCount, TotalCount and UseCount, as boxed Integers that stay null
 * until set. The class computes nothing, so no relation between the counts, such as NewCount not
 * exceeding TotalCount, is enforced here.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class MyCustomerTotal implements Serializable {

    private Integer NewCount;
    private Integer TotalCount;
    private Integer UseCount;

    public Integer getNewCount() {
        return NewCount;
    }

    public Integer getTotalCount() {
        return TotalCount;
    }

    public Integer getUseCount() {
        return UseCount;
    }

    public void setNewCount(Integer newCount) {
        NewCount = newCount;
    }

    public void setTotalCount(Integer totalCount) {
        TotalCount = totalCount;
    }

    public void setUseCount(Integer useCount) {
        UseCount = useCount;
    }
}
