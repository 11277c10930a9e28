/*
 * Names a product by PduId and PduGuid, a sale organisation by id and guid, a type, a date span
 * and a page, together with the requesting organisation and operating user. One constructor sets
 * all eleven values. Every field except OrgId and OperationUserId has a getter and setter.
 */
package com.synerio.palychannelbusiness.params;

import java.io.Serializable;

public class ServicePageData implements Serializable {

    /**
     * A product may be given by id, by guid or both. Nothing here checks that the two agree.
     */
    private Integer PduId;
    private String PduGuid;
    private Integer SaleOrgId;
    private String SaleOrgGuid;
    private Integer TypeId;
    private String DateBegin;
    private String DateEnd;
    /**
     * Paging values are stored without range checks, so zero or negative numbers pass through
     * unchanged.
     */
    private Integer PageSize;
    private Integer PageIndex;
    /**
     * OrgId and OperationUserId have no getters or setters, so they keep whatever the constructor
     * received.
     */
    private Integer OrgId;
    private Integer OperationUserId;


    /**
     * Each argument goes straight into its field, and all are wrapper or String types, so any may
     * be null. No no-argument constructor exists, so every instance starts here.
     */
    public ServicePageData(Integer pduId, String pduGuid, Integer saleOrgId, String saleOrgGuid, Integer typeId, String dateBegin, String dateEnd, Integer pageSize, Integer pageIndex, Integer orgId, Integer operationUserId) {
        PduId = pduId;
        PduGuid = pduGuid;
        SaleOrgId = saleOrgId;
        SaleOrgGuid = saleOrgGuid;
        TypeId = typeId;
        DateBegin = dateBegin;
        DateEnd = dateEnd;
        PageSize = pageSize;
        PageIndex = pageIndex;
        OrgId = orgId;
        OperationUserId = operationUserId;
    }

    public String getDateBegin() {
        return DateBegin;
    }

    public String getDateEnd() {
        return DateEnd;
    }

    public Integer getPageIndex() {
        return PageIndex;
    }

    public Integer getPageSize() {
        return PageSize;
    }

    public String getPduGuid() {
        return PduGuid;
    }

    public Integer getPduId() {
        return PduId;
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

    public void setPageIndex(Integer pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        PageSize = pageSize;
    }

    public void setPduGuid(String pduGuid) {
        PduGuid = pduGuid;
    }

    public void setPduId(Integer pduId) {
        PduId = pduId;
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
