/*
 * Pairs an IncomeOnLineTotal summary with a list of Product entries, the same layout IncomeCard
 * uses for Card. Both are held by reference as passed in.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class IncomePdu implements Serializable {
    private IncomeOnLineTotal entity;
    private List<Product> list;

    public IncomeOnLineTotal getEntity() {
        return entity;
    }

    public List<Product> getList() {
        return list;
    }

    public void setEntity(IncomeOnLineTotal entity) {
        this.entity = entity;
    }

    public void setList(List<Product> list) {
        this.list = list;
    }
}
