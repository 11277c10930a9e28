/*
 * Describes a query by sale organisation, given as both SaleOrgId and SaleOrgGuid, with a type, a
 * DateBegin to DateEnd span and a sort order. It is scoped to the requesting organisation and
 * operating user. The no-argument constructor with setters and the full constructor are two ways
 * to fill the same fields. OrgId and OperationUserId have no accessors, so only the full
 * constructor sets them.
 */
package com.synerio.palychannelbusiness.params;

import java.io.Serializable;

public class ServiceData implements Serializable{

    private Integer SaleOrgId;
    private String SaleOrgGuid;
    private Integer TypeId;
    /**
     * Dates are plain strings that are neither parsed nor compared here, so an end date before the
     * begin date is kept as given.
     */
    private String DateBegin;
    private String DateEnd;
    private Integer SortType;
    private Integer OrgId;
    private Integer OperationUserId;

    /**
     * Leaves every field null until the setters run. OrgId and OperationUserId stay null on this
     * path.
     */
    public ServiceData() {
    }

    /**
     * All eight arguments are stored positionally. The two date strings are adjacent, and so are
     * the Integer ids, so a swapped pair still compiles.
     */
    public ServiceData(Integer saleOrgId, String saleOrgGuid, Integer typeId, String dateBegin, String dateEnd, Integer sortType, Integer orgId, Integer operationUserId) {
        SaleOrgId = saleOrgId;
        SaleOrgGuid = saleOrgGuid;
        TypeId = typeId;
        DateBegin = dateBegin;
        DateEnd = dateEnd;
        SortType = sortType;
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

    public Integer getSortType() {
        return SortType;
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

    public void setSortType(Integer sortType) {
        SortType = sortType;
    }

    public void setTypeId(Integer typeId) {
        TypeId = typeId;
    }
}
