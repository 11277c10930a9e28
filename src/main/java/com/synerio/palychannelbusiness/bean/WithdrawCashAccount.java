/*
 * Describes one bank account entry for cash-out, with four text fields and two int fields, each
 * behind a getter and setter that store values unchanged.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class WithdrawCashAccount implements Serializable {
    private String BankCardNumber,BankText,CardRemark,TRealName;
    /**
     * Both ints default to 0 when not set, so a zero BankId or Msg looks the same as a missing
     * one.
     */
    private int BankId,Msg;

    public String getBankCardNumber() {
        return BankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        BankCardNumber = bankCardNumber;
    }

    public String getBankText() {
        return BankText;
    }

    public void setBankText(String bankText) {
        BankText = bankText;
    }

    public String getCardRemark() {
        return CardRemark;
    }

    public void setCardRemark(String cardRemark) {
        CardRemark = cardRemark;
    }

    public String getTRealName() {
        return TRealName;
    }

    /**
     * The parameter shares the field's name, so this. is needed; a bare TRealName = TRealName
     * would only reassign the parameter.
     */
    public void setTRealName(String TRealName) {
        this.TRealName = TRealName;
    }

    public int getBankId() {
        return BankId;
    }

    public void setBankId(int bankId) {
        BankId = bankId;
    }

    public int getMsg() {
        return Msg;
    }

    public void setMsg(int msg) {
        Msg = msg;
    }
}
