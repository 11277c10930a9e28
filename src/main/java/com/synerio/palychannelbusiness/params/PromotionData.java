/*
 * Holds one organisation's settings for an open flag, a gift condition, a condition type and
 * value, a product condition with its text, cash bounds and a time span. A second form carries
 * just an organisation id, a guid and the operating user. No accessors are declared, so values
 * come only from the constructors.
 */
package com.synerio.palychannelbusiness.params;

import java.io.Serializable;

public class PromotionData implements Serializable{

    private Integer PageIndex;
    private Integer PageSize;
    private Integer OrgId;
    private Integer OperationUserId;
    /**
     * The createUserId argument lands in Create_UserId, the only field here whose name has an
     * underscore.
     */
    private Integer Create_UserId;
    private Integer IsOpen;
    private Integer GiftCondition;
    private Integer ConditionTypeId;
    private Integer Condition;
    private String PduCondition;
    private String PduConditionText;
    /**
     * MinCash and MaxCash are stored independently. Nothing here checks that MinCash does not
     * exceed MaxCash.
     */
    private Integer MinCash;
    private Integer MaxCash;
    private Integer Timespan;
    private String OrgGuid;


    public PromotionData() {
    }


    /**
     * Every argument is stored as given, nulls included, and OrgGuid stays null in this form.
     */
    public PromotionData(Integer orgId, Integer operationUserId, Integer createUserId, Integer isOpen, Integer giftCondition, Integer conditionTypeId, Integer condition, String pduCondition, String pduConditionText, Integer minCash, Integer maxCash, Integer timespan) {
        OrgId = orgId;
        OperationUserId = operationUserId;
        Create_UserId = createUserId;
        IsOpen = isOpen;
        GiftCondition = giftCondition;
        ConditionTypeId = conditionTypeId;
        Condition = condition;
        PduCondition = pduCondition;
        PduConditionText = pduConditionText;
        MinCash = minCash;
        MaxCash = maxCash;
        Timespan = timespan;
    }

    /**
     * This form sets only the organisation key pair and operator, so all condition and cash fields
     * stay null.
     */
    public PromotionData(Integer orgId, String orgGuid, Integer operationUserId) {
        OrgId = orgId;
        OrgGuid = orgGuid;
        OperationUserId = operationUserId;
    }

}
