/*
 * Holds one customer row: an Integer id, nickname, photo and two float amounts.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

/**
 * A customer of the venue, with what they have recharged and used.
 */
public class MyCustomer implements Serializable {

    private Integer SeftOrgID;
    private String NickName;
    private String Photo;
    /**
     * RechargeAmount and UseAmount have no setters here, so a new object keeps both at 0 until
     * filled from outside.
     */
    private float RechargeAmount;
    private float UseAmount;

    public String getNickName() {
        return NickName;
    }

    public String getPhoto() {
        return Photo;
    }

    public float getRechargeAmount() {
        return RechargeAmount;
    }

    public Integer getSeftOrgID() {
        return SeftOrgID;
    }

    public float getUseAmount() {
        return UseAmount;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public void setSeftOrgID(Integer seftOrgID) {
        SeftOrgID = seftOrgID;
    }
}
