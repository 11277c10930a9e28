/*
 * Same layout as IncomeCard but with an IncomeOffLineTotal summary: one total object plus a list
 * of Card entries, each set and returned by reference with no checks.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class IncomeOffLineDetail implements Serializable {
    private IncomeOffLineTotal entity;
    private List<Card> list;

    public IncomeOffLineTotal getEntity() {
        return entity;
    }

    public List<Card> getList() {
        return list;
    }

    public void setEntity(IncomeOffLineTotal entity) {
        this.entity = entity;
    }

    public void setList(List<Card> list) {
        this.list = list;
    }
}
