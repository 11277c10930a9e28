/*
 * Holds one bank entry, with an id, display text, a guid and two flags, as a plain serializable
 * bean with direct getters and setters. The id and both flags are boxed Integer, so each reads
 * null until set and throws on unboxing to int.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class Bank implements Serializable{

    private Integer BankId;
    private String BankText;
    private String BankGuid;
    private Integer BankFlag;
    private Integer DelFlag;

    public Integer getBankFlag() {
        return BankFlag;
    }

    public void setBankFlag(Integer bankFlag) {
        BankFlag = bankFlag;
    }

    public String getBankGuid() {
        return BankGuid;
    }

    public void setBankGuid(String bankGuid) {
        BankGuid = bankGuid;
    }

    public Integer getBankId() {
        return BankId;
    }

    public void setBankId(Integer bankId) {
        BankId = bankId;
    }

    public String getBankText() {
        return BankText;
    }

    public void setBankText(String bankText) {
        BankText = bankText;
    }

    public Integer getDelFlag() {
        return DelFlag;
    }

    public void setDelFlag(Integer delFlag) {
        DelFlag = delFlag;
    }

}
