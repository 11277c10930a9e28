/*
 * Holds request parameters for cash queries scoped to a sale org and a cash machine. Both forms
 * set SaleOrgId, CashMacId, OrgId and OperationUserId; the range form adds a sale org guid and a
 * type id, and the paged form adds a page index and size. The setters let a caller change single
 * parts of the query after construction.
 */
package com.synerio.palychannelbusiness.params;

import java.io.Serializable;

/**
 * 收入明细接口参数
 */

public class CashData implements Serializable {

    /**
     * Two date pairs exist. DateBegin/DateEnd are set by the range constructor and
     * BeginDate/EndDate by the paged one, and only the first pair has getters and setters.
     */
    private Integer OrgId;
    private Integer OperationUserId;
    private Integer SaleOrgId;
    private String SaleOrgGuid;
    private String DateBegin;
    private String DateEnd;
    private Integer TypeId;
    private Integer CashMacId;
    private String BeginDate;
    private String EndDate;
    private Integer PageIndex;
    private Integer PageSize;

    /**
     * The no-argument form leaves every field null, so the object is filled through the setters.
     */
    public CashData() {
    }

    /**
     * Both constructors take eight arguments and are told apart by type: here the third argument
     * is an Integer typeId, where the paged form has a String endDate.
     */
    public CashData(Integer saleOrgId, String saleOrgGuid, Integer typeId, String dateBegin, String dateEnd, Integer cashMacId, Integer orgId, Integer operationUserId) {
        SaleOrgId = saleOrgId;
        SaleOrgGuid = saleOrgGuid;
        TypeId = typeId;
        DateBegin = dateBegin;
        DateEnd = dateEnd;
        CashMacId = cashMacId;
        OrgId = orgId;
        OperationUserId = operationUserId;
    }

    public CashData(Integer saleOrgId, String beginDate, String endDate, Integer pageIndex, Integer pageSize, Integer cashMacId, Integer orgId, Integer operationUserId) {
        SaleOrgId = saleOrgId;
        BeginDate = beginDate;
        EndDate = endDate;
        PageIndex = pageIndex;
        PageSize = pageSize;
        CashMacId = cashMacId;
        OrgId = orgId;
        OperationUserId = operationUserId;
    }

    public Integer getCashMacId() {
        return CashMacId;
    }

    public String getDateBegin() {
        return DateBegin;
    }

    public String getDateEnd() {
        return DateEnd;
    }

    /**
     * Returns the value set by the paged constructor or by setPageIndex, and null for objects
     * built by the range form with no setter call.
     */
    public Integer getPageIndex() {
        return PageIndex;
    }

    public Integer getPageSize() {
        return PageSize;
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

    /**
     * Each setter replaces one field and leaves the rest of the query as it was.
     */
    public void setCashMacId(Integer cashMacId) {
        CashMacId = cashMacId;
    }

    public void setDateBegin(String dateBegin) {
        DateBegin = dateBegin;
    }

    public void setDateEnd(String dateEnd) {
        DateEnd = dateEnd;
    }

    public void setPageIndex(Integer pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        PageSize = pageSize;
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
