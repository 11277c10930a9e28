/*
 * Holds a user's identity, contact, flag, three float amounts and a list of bought Product rows;
 * every field is read-only here.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A user: the signed-in staff member, or a customer with the amounts and goods of their account.
 */
public class User implements Serializable {

    /**
     * An Integer that can be null, unlike the float amounts, which read 0 when unset.
     */
    private Integer UserID;
    private String UserGuid;
    private String UserName;
    private String NickName;
    private String Photo;
    private String Mobile;
    private String Flag;
    private float BlanceAmount;
    private float RechargeAmount;
    private float UseAmount;
    /**
     * No default list is assigned, so this is null when nothing filled it; check before iterating.
     */
    private List<Product> BuyGoodsList;

    public float getBlanceAmount() {
        return BlanceAmount;
    }

    public List<Product> getBuyGoodsList() {
        return BuyGoodsList;
    }

    public String getFlag() {
        return Flag;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getNickName() {
        return NickName;
    }

    public String getPhoto() {
        return Photo;
    }

    public float getRechargeAmount() {
        return RechargeAmount;
    }

    public float getUseAmount() {
        return UseAmount;
    }

    public String getUserGuid() {
        return UserGuid;
    }

    public Integer getUserID() {
        return UserID;
    }

    public String getUserName() {
        return UserName;
    }
}
