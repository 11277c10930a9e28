/*
 * Holds two boxed ids, BuyOrgId and UserId, both null until set. It is the payload type carried by
 * ICResult.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class ICUser implements Serializable {
    private Integer BuyOrgId;
    private Integer UserId;

    public Integer getBuyOrgId() {
        return BuyOrgId;
    }

    public Integer getUserId() {
        return UserId;
    }

    public void setBuyOrgId(Integer buyOrgId) {
        BuyOrgId = buyOrgId;
    }

    public void setUserId(Integer userId) {
        UserId = userId;
    }
}
