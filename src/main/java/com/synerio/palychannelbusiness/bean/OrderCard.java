/*
 * Holds one card order as plain fields, pairing a paid amount and a cash amount, both floats, with
 * ids, a nickname, a photo value and text fields. Setters store arguments unchanged and getters
 * return them, so unset floats read as 0.0 and unset objects read as null.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class OrderCard implements Serializable {

    private String CardOrderId;
    private String PayTime;
    private float PayCash;
    private String NickName;
    private String CardOrderNum;
    private float Cash;
    /**
     * Boxed Integer, so it may be null as well as a number; callers that unbox it to int must
     * check for null first.
     */
    private Integer IsUseCash;
    /**
     * A String here, unlike the Integer SaleOrgId in Order, so a value moves between the two
     * classes only through an explicit conversion.
     */
    private String SaleOrgId;
    private String Photo;
    /**
     * Kept as text rather than a float like PayCash, so any arithmetic on it needs parsing first.
     */
    private String TotalRefundCash;

    public void setCardOrderId(String cardOrderId) {
        CardOrderId = cardOrderId;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public void setPayCash(float payCash) {
        PayCash = payCash;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setCardOrderNum(String cardOrderNum) {
        CardOrderNum = cardOrderNum;
    }

    public void setCash(float cash) {
        Cash = cash;
    }

    public void setIsUseCash(Integer isUseCash) {
        IsUseCash = isUseCash;
    }

    public void setSaleOrgId(String saleOrgId) {
        SaleOrgId = saleOrgId;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public void setTotalRefundCash(String totalRefundCash) {
        TotalRefundCash = totalRefundCash;
    }


    public String getCardOrderId() {
        return CardOrderId;
    }

    public String getPayTime() {
        return PayTime;
    }

    public float getPayCash() {
        return PayCash;
    }

    public String getNickName() {
        return NickName;
    }

    public String getCardOrderNum() {
        return CardOrderNum;
    }

    public float getCash() {
        return Cash;
    }

    public Integer getIsUseCash() {
        return IsUseCash;
    }

    public String getSaleOrgId() {
        return SaleOrgId;
    }

    public String getPhoto() {
        return Photo;
    }

    public String getTotalRefundCash() {
        return TotalRefundCash;
    }
}
