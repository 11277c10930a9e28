/*
 * Holds one packet offering: float Cash and Par values, a card model id and text, a count, sale
 * begin and end dates kept as strings, a platform type id and a nested list of CardModelPdu
 * entries. Accessors store and return values unchanged, and no code here compares the two dates or
 * relates Cash to Par.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class PduPacket implements Serializable {

    private float Cash;
    private int CardModelId;
    private String CardModelText;
    private int Num;
    private String SaleBeginDate;
    private String SaleEndDate;
    private int PlatformTypeId;
    private float Par;
    /**
     * The list reference is stored and returned as given, so changes a caller makes to that list
     * show through getCardModelPduList.
     */
    private List<CardModelPdu> CardModelPduList;
    /**
     * A primitive boolean, so it starts as false.
     */
    private boolean IsFail;

    public void setCash(float cash) {
        Cash = cash;
    }

    public void setCardModelId(int cardModelId) {
        CardModelId = cardModelId;
    }

    public void setCardModelText(String cardModelText) {
        CardModelText = cardModelText;
    }

    public void setNum(int num) {
        Num = num;
    }

    public void setSaleBeginDate(String saleBeginDate) {
        SaleBeginDate = saleBeginDate;
    }

    public void setSaleEndDate(String saleEndDate) {
        SaleEndDate = saleEndDate;
    }

    public void setPlatformTypeId(int platformTypeId) {
        PlatformTypeId = platformTypeId;
    }

    public void setPar(float par) {
        Par = par;
    }

    public void setCardModelPduList(List<CardModelPdu> cardModelPduList) {
        CardModelPduList = cardModelPduList;
    }

    /**
     * Follows the is-prefix form for boolean getters and gives the property name fail.
     */
    public boolean isFail() {
        return IsFail;
    }

    public float getCash() {
        return Cash;
    }

    public int getCardModelId() {
        return CardModelId;
    }

    public String getCardModelText() {
        return CardModelText;
    }

    public int getNum() {
        return Num;
    }

    public String getSaleBeginDate() {
        return SaleBeginDate;
    }

    public String getSaleEndDate() {
        return SaleEndDate;
    }

    public int getPlatformTypeId() {
        return PlatformTypeId;
    }

    public float getPar() {
        return Par;
    }

    public List<CardModelPdu> getCardModelPduList() {
        return CardModelPduList;
    }

}
