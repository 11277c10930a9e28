/*
 * Holds the details of one card sale order as a serializable bean. It keeps the order text, the
 * Cash amount as a float, the CashMac and CashUser ids and names, and TimeAdd as a String. The
 * getters and setters read and write each field directly, with no parsing or checks.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

/**
 * 售卡订单返回的实体
 * */
public class CardOrder implements Serializable {

    private String CardOrderText;
    private Integer CashMacId;
    private Integer CashUserId;
    private float Cash;
    private String CashMacName;
    private String CashUserName;
    private String TimeAdd;

    public String getCardOrderText() {
        return CardOrderText;
    }

    public void setCardOrderText(String cardOrderText) {
        CardOrderText = cardOrderText;
    }

    public float getCash() {
        return Cash;
    }

    public void setCash(float cash) {
        Cash = cash;
    }

    /**
     * Both ids are boxed Integer and read null when absent. The names are separate fields, so an
     * id and its name may disagree.
     */
    public Integer getCashMacId() {
        return CashMacId;
    }

    public void setCashMacId(Integer cashMacId) {
        CashMacId = cashMacId;
    }

    public String getCashMacName() {
        return CashMacName;
    }

    public void setCashMacName(String cashMacName) {
        CashMacName = cashMacName;
    }

    public Integer getCashUserId() {
        return CashUserId;
    }

    public void setCashUserId(Integer cashUserId) {
        CashUserId = cashUserId;
    }

    public String getCashUserName() {
        return CashUserName;
    }

    public void setCashUserName(String cashUserName) {
        CashUserName = cashUserName;
    }

    public String getTimeAdd() {
        return TimeAdd;
    }

    public void setTimeAdd(String timeAdd) {
        TimeAdd = timeAdd;
    }

}
