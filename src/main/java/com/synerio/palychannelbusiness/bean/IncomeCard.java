/*
 * Pairs an IncomeOnLineTotal summary with a list of Card entries. The summary is stored as given
 * and is not computed from the list here.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class IncomeCard implements Serializable {
    private IncomeOnLineTotal entity;
    private List<Card> list;

    public IncomeOnLineTotal getEntity() {
        return entity;
    }

    public List<Card> getList() {
        return list;
    }

    public void setEntity(IncomeOnLineTotal entity) {
        this.entity = entity;
    }

    public void setList(List<Card> list) {
        this.list = list;
    }
}
