/*
 * Carries organisation keys, role and income type ids and a date span, with or without paging, or
 * a TypeId in place of the type and date values. Most fields are int, so any field the chosen
 * constructor skips reads 0. OperationUserId alone is Integer and may be null.
 */
package com.synerio.palychannelbusiness.params;

import java.io.Serializable;

public class WithdrawCashData implements Serializable{

    /**
     * The int fields cannot hold null, so a caller that passes a null Integer where an int
     * parameter is expected gets a NullPointerException on unboxing.
     */
    private int OrgId;
    private String OrgGuid;
    private int RoleTypeId;
    private int OrgInComeTypeId;
    private String DateBegin;
    private String DateEnd;
    private int PageSize;
    private int PageIndex;
    private Integer OperationUserId;
    private int TypeId;

    /**
     * PageSize comes before PageIndex here, and both are int, so a swap compiles silently.
     */
    public WithdrawCashData(int orgId, String orgGuid, int roleTypeId, int orgInComeTypeId, String dateBegin, String dateEnd, int pageSize, int pageIndex, Integer operationUserId) {
        OrgId = orgId;
        OrgGuid = orgGuid;
        RoleTypeId = roleTypeId;
        OrgInComeTypeId = orgInComeTypeId;
        DateBegin = dateBegin;
        DateEnd = dateEnd;
        PageSize = pageSize;
        PageIndex = pageIndex;
        OperationUserId = operationUserId;
    }


    /**
     * Omits paging, so PageSize and PageIndex stay 0 rather than null, and TypeId also stays 0.
     */
    public WithdrawCashData(int orgId, String orgGuid, int roleTypeId, int orgInComeTypeId, String dateBegin, String dateEnd, Integer operationUserId) {
        OrgId = orgId;
        OrgGuid = orgGuid;
        RoleTypeId = roleTypeId;
        OrgInComeTypeId = orgInComeTypeId;
        DateBegin = dateBegin;
        DateEnd = dateEnd;
        OperationUserId = operationUserId;
    }

    /**
     * Sets TypeId, which neither other constructor touches. RoleTypeId and OrgInComeTypeId then
     * read 0, and both dates stay null.
     */
    public WithdrawCashData(int orgId, String orgGuid, int typeId, Integer operationUserId) {
        OrgId = orgId;
        OrgGuid = orgGuid;
        TypeId = typeId;
        OperationUserId = operationUserId;
    }
}
