/*
 * Holds the parameters for paging a seller's customers filtered by TypeStateId. The five-argument
 * form sets only the filter and the seller org, and the eight-argument form adds SortType, page
 * size and page index. Those three can also be set afterwards, so a five-argument object can be
 * completed with setters before use.
 */
package com.synerio.palychannelbusiness.params;

import java.io.Serializable;

/**
 * 客户分页接口
 */
public class CustomerPageData implements Serializable {

    private Integer OrgId;
    private Integer TypeStateId;
    private Integer SaleOrgId;
    private String SaleOrgGuid;
    private Integer PageSize;
    private Integer PageIndex;
    private Integer SortType;
    private Integer OperationUserId;

    /**
     * SortType, PageSize and PageIndex stay null here until they are set.
     */
    public CustomerPageData(Integer typeStateId, Integer saleOrgId, String saleOrgGuid, Integer orgId, Integer operationUserId) {
        TypeStateId = typeStateId;
        SaleOrgId = saleOrgId;
        SaleOrgGuid = saleOrgGuid;
        OrgId = orgId;
        OperationUserId = operationUserId;
    }

    /**
     * Both page values are Integer, so passing them in swapped order still compiles. Example: (1,
     * 0, 5, g, 20, 1, 7, 9) sets PageSize 20 and PageIndex 1.
     */
    public CustomerPageData(Integer typeStateId, Integer sortType, Integer saleOrgId, String saleOrgGuid, Integer pageSize, Integer pageIndex, Integer orgId, Integer operationUserId) {
        TypeStateId = typeStateId;
        SortType = sortType;
        SaleOrgId = saleOrgId;
        SaleOrgGuid = saleOrgGuid;
        PageSize = pageSize;
        PageIndex = pageIndex;
        OrgId = orgId;
        OperationUserId = operationUserId;
    }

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

    public Integer getSortType() {
        return SortType;
    }

    public Integer getTypeStateId() {
        return TypeStateId;
    }

    /**
     * Changing only PageIndex keeps the filter, sort and size, so the next page needs no new
     * instance.
     */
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

    public void setSortType(Integer sortType) {
        SortType = sortType;
    }

    public void setTypeStateId(Integer typeStateId) {
        TypeStateId = typeStateId;
    }
}
