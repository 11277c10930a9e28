/*
 * Holds the parameters for income detail queries in three forms. The four-argument form sets only
 * a DateBegin/DateEnd range with the org. The seven-argument form adds the sale org id and guid
 * and a type id. The five-argument form uses BeginDate/EndDate with the sale org id, and only
 * SaleOrgId, SaleOrgGuid, TypeId and the DateBegin/DateEnd pair have accessors.
 */
package com.synerio.palychannelbusiness.params;

import java.io.Serializable;

/**
 * 收入明细接口参数
 */

public class IncomeData implements Serializable {

    private Integer OrgId;
    private Integer OperationUserId;
    private Integer SaleOrgId;
    private String SaleOrgGuid;
    private String DateBegin;
    private String DateEnd;
    private Integer TypeId;
    /**
     * BeginDate and EndDate are filled only by the five-argument constructor and cannot be changed
     * afterwards.
     */
    private String BeginDate;
    private String EndDate;

    /**
     * Leaves every field null.
     */
    public IncomeData() {
    }

    /**
     * This form leaves SaleOrgId, SaleOrgGuid and TypeId null.
     */
    public IncomeData(String dateBegin, String dateEnd, Integer orgId, Integer operationUserId) {
        DateBegin = dateBegin;
        DateEnd = dateEnd;
        OrgId = orgId;
        OperationUserId = operationUserId;
    }

    public IncomeData(Integer saleOrgId, String saleOrgGuid, Integer typeId, String dateBegin, String dateEnd, Integer orgId, Integer operationUserId) {
        SaleOrgId = saleOrgId;
        SaleOrgGuid = saleOrgGuid;
        TypeId = typeId;
        DateBegin = dateBegin;
        DateEnd = dateEnd;
        OrgId = orgId;
        OperationUserId = operationUserId;
    }

    /**
     * Dates passed here fill BeginDate/EndDate, not DateBegin/DateEnd, so getDateBegin and
     * getDateEnd return null for objects built this way.
     */
    public IncomeData(Integer saleOrgId, String beginDate, String endDate, Integer orgId, Integer operationUserId) {
        SaleOrgId = saleOrgId;
        BeginDate = beginDate;
        EndDate = endDate;
        OrgId = orgId;
        OperationUserId = operationUserId;
    }

    public String getDateBegin() {
        return DateBegin;
    }

    public String getDateEnd() {
        return DateEnd;
    }

    public String getSaleOrgGuid() {
        return SaleOrgGuid;
    }

    public Integer getSaleOrgId() {
        return SaleOrgId;
    }

    public Integer getTypeId() {
        return TypeId;
    }

    public void setDateBegin(String dateBegin) {
        DateBegin = dateBegin;
    }

    public void setDateEnd(String dateEnd) {
        DateEnd = dateEnd;
    }

    public void setSaleOrgGuid(String saleOrgGuid) {
        SaleOrgGuid = saleOrgGuid;
    }

    public void setSaleOrgId(Integer saleOrgId) {
        SaleOrgId = saleOrgId;
    }

    public void setTypeId(Integer typeId) {
        TypeId = typeId;
    }
}
