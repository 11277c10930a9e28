/*
 * Packs the identifiers, paging values, cash-filter values and date strings for one
 * organisation-scoped request into a Serializable object. Each constructor fills only its own
 * combination of fields and leaves the rest null, so the constructor a caller picks decides which
 * fields are present. Getters and setters exist only for ChannelId, Code, OperationUserId,
 * OrgGuid, OrgId, StateId, TypeId and UserId. The paging, cash and date fields are set solely
 * through constructors.
 */
package com.synerio.palychannelbusiness.params;

import java.io.Serializable;

public class OrgData implements Serializable{
    /**
     * Every field is a wrapper or String type, so any field a constructor does not assign stays
     * null rather than zero.
     */
    private Integer ChannelId;
    private String Code;
    private Integer StateId;
    private Integer TypeId;
    private Integer OrgId;
    private Integer UserId;
    private Integer PageSize;
    private Integer PageIndex;
    private Integer OperationUserId;
    private Integer CashMacId;
    private Integer CashUserId;
    /**
     * Dates are plain strings, and no format or order between BeginDate and EndDate is checked
     * here.
     */
    private String BeginDate;
    private String EndDate;
    private Integer IsUseCash;
    private String OrgGuid;


    /**
     * Leaves every field null until the setters are called.
     */
    public OrgData() {
    }

    public OrgData(Integer orgId) {
        OrgId = orgId;
    }

    public OrgData(Integer userId, Integer orgId) {
        UserId = userId;
        OrgId = orgId;
    }

    /**
     * PageSize and PageIndex are stored as given, with no range or null check.
     */
    public OrgData(Integer orgId, Integer pageSize, Integer pageIndex, Integer operationUserId) {
        OrgId = orgId;
        PageSize = pageSize;
        PageIndex = pageIndex;
        OperationUserId = operationUserId;
    }

    /**
     * The parameter order differs from the field order: operationUserId comes before pageSize and
     * pageIndex, and both paging values are Integer, so swapping them still compiles.
     */
    public OrgData(Integer orgId, Integer cashMacId, Integer cashUserId, String beginDate, String endDate, Integer isUseCash, Integer operationUserId, Integer pageSize, Integer pageIndex) {
        OrgId = orgId;
        CashMacId = cashMacId;
        CashUserId = cashUserId;
        BeginDate = beginDate;
        EndDate = endDate;
        IsUseCash = isUseCash;
        OperationUserId = operationUserId;
        PageSize = pageSize;
        PageIndex = pageIndex;
    }

    /**
     * The two OrgGuid constructors differ only in paging, and both take operationUserId last.
     */
    public OrgData(Integer orgId, String orgGuid, Integer operationUserId) {
        OrgId = orgId;
        OrgGuid = orgGuid;
        OperationUserId = operationUserId;
    }

    public OrgData(Integer orgId, String orgGuid, Integer pageSize, Integer pageIndex, Integer operationUserId) {
        OrgId = orgId;
        OrgGuid = orgGuid;
        PageSize = pageSize;
        PageIndex = pageIndex;
        OperationUserId = operationUserId;
    }

    public Integer getChannelId() {
        return ChannelId;
    }

    public String getCode() {
        return Code;
    }

    public Integer getOperationUserId() {
        return OperationUserId;
    }

    public String getOrgGuid() {
        return OrgGuid;
    }

    public Integer getOrgId() {
        return OrgId;
    }

    public Integer getStateId() {
        return StateId;
    }

    public Integer getTypeId() {
        return TypeId;
    }

    public Integer getUserId() {
        return UserId;
    }

    public void setChannelId(Integer channelId) {
        ChannelId = channelId;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setOperationUserId(Integer operationUserId) {
        OperationUserId = operationUserId;
    }

    public void setOrgGuid(String orgGuid) {
        OrgGuid = orgGuid;
    }

    public void setOrgId(Integer orgId) {
        OrgId = orgId;
    }

    public void setStateId(Integer stateId) {
        StateId = stateId;
    }

    public void setTypeId(Integer typeId) {
        TypeId = typeId;
    }

    public void setUserId(Integer userId) {
        UserId = userId;
    }
}
