/*
 * Holds one order record as plain fields: string ids and display texts, a payment time kept as
 * text, a float amount, counts and numeric ids. Each field has a setter that stores its argument
 * and a getter that returns it, with no checks or conversions, so the object carries whatever a
 * caller or mapper puts in. Accessor names follow the JavaBeans pattern and give property names
 * such as payOrderId, while the fields themselves start with capitals, such as PayOrderId.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class Order implements Serializable {

    private String PayOrderId;
    private String PayTypeText;
    private String PayTime;
    private String NickName;
    private float PayCash;
    private String PduName;
    private int Num;
    private int TypeId;
    private int CardOrderStateId;
    /**
     * Boxed Integer, unlike the int ids above, so this field and SaleOrgId can be null; a null
     * stays until a setter replaces it.
     */
    private Integer BuyOrgId;
    private String CardOrderText;
    private Integer SaleOrgId;

    public void setPayOrderId(String payOrderId) {
        PayOrderId = payOrderId;
    }

    public void setPayTypeText(String payTypeText) {
        PayTypeText = payTypeText;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setPayCash(float payCash) {
        PayCash = payCash;
    }

    public void setPduName(String pduName) {
        PduName = pduName;
    }

    public void setNum(int num) {
        Num = num;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }

    public void setCardOrderStateId(int cardOrderStateId) {
        CardOrderStateId = cardOrderStateId;
    }

    public void setBuyOrgId(Integer buyOrgId) {
        BuyOrgId = buyOrgId;
    }

    public void setCardOrderText(String cardOrderText) {
        CardOrderText = cardOrderText;
    }

    public void setSaleOrgId(Integer saleOrgId) {
        SaleOrgId = saleOrgId;
    }

    public String getPayOrderId() {
        return PayOrderId;
    }

    public String getPayTypeText() {
        return PayTypeText;
    }

    public String getPayTime() {
        return PayTime;
    }

    public String getNickName() {
        return NickName;
    }

    public float getPayCash() {
        return PayCash;
    }

    public String getPduName() {
        return PduName;
    }

    public int getNum() {
        return Num;
    }

    public int getTypeId() {
        return TypeId;
    }

    public int getCardOrderStateId() {
        return CardOrderStateId;
    }

    /**
     * Returns the boxed value as is; unboxing a null result into an int throws
     * NullPointerException.
     */
    public Integer getBuyOrgId() {
        return BuyOrgId;
    }

    public String getCardOrderText() {
        return CardOrderText;
    }

    public Integer getSaleOrgId() {
        return SaleOrgId;
    }
}
