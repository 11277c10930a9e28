/*
 * Carries a card, a user and an organisation id together with a remark and the operating user, all
 * set at construction.
 */
package com.synerio.palychannelbusiness.params;

import java.io.Serializable;

public class PayReturnData implements Serializable{

    private Integer CardId;
    private Integer UserId;
    private Integer OrgId;
    private String Remark;
    private Integer OperationUserId;

    /**
     * The int arguments are autoboxed into the Integer fields, so CardId, UserId and OrgId are
     * never null after construction, while OperationUserId may be. A caller that passes a null
     * Integer for an int parameter gets a NullPointerException on unboxing.
     */
    public PayReturnData(int cardId,int userId,int orgId,String remark, Integer operationUserId) {
        this.CardId =  cardId;
        this.UserId =  userId;
        this.OrgId =  orgId;
        this.Remark =  remark;
        this.OperationUserId = operationUserId;
    }

    public Integer getCardId() {
        return CardId;
    }

    public String getRemark() {
        return Remark;
    }

    public Integer getUserId() {
        return UserId;
    }

    public void setCardId(Integer cardId) {
        CardId = cardId;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setUserId(Integer userId) {
        UserId = userId;
    }
}
