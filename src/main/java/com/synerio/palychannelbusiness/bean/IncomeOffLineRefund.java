/*
 * Records one refund: a float amount, its creation time and creating user as text, and a string
 * tag, all read and written through plain accessors only.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class IncomeOffLineRefund implements Serializable {
    /**
     * Primitive float, so an unset amount reads 0. The float type keeps about seven significant
     * digits.
     */
    private float Amount;
    private String CreateTime;
    private String CreateUser;
    /**
     * IdTag is a string, not a number, so any id format passes through unchanged.
     */
    private String IdTag;

    public float getAmount() {
        return Amount;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCreateUser() {
        return CreateUser;
    }

    public String getIdTag() {
        return IdTag;
    }

    public void setAmount(float amount) {
        Amount = amount;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setCreateUser(String createUser) {
        CreateUser = createUser;
    }

    public void setIdTag(String idTag) {
        IdTag = idTag;
    }
}
