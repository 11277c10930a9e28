/*
 * Holds a text search within a sale organisation, with paging, plus the requesting organisation
 * and operating user. A single constructor sets all six values. Getters and setters cover only the
 * search and paging fields.
 */
package com.synerio.palychannelbusiness.params;

import java.io.Serializable;

public class SearchData implements Serializable{


    /**
     * Field names mix lower-case and capitalised forms, and the accessors exist only for the
     * lower-case ones.
     */
    private Integer saleOrgId;
    private String textSearch;
    private Integer pageIndex;
    private Integer pageSize;
    private Integer OrgId;
    private Integer OperationUserId;


    /**
     * Values are stored unchecked, so a null textSearch or a zero pageIndex is kept as given.
     */
    public SearchData(Integer saleOrgId, String textSearch, Integer pageIndex, Integer pageSize, Integer orgId, Integer operationUserId) {
        this.saleOrgId = saleOrgId;
        this.textSearch = textSearch;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        OrgId = orgId;
        OperationUserId = operationUserId;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getSaleOrgId() {
        return saleOrgId;
    }

    public String getTextSearch() {
        return textSearch;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSaleOrgId(Integer saleOrgId) {
        this.saleOrgId = saleOrgId;
    }

    public void setTextSearch(String textSearch) {
        this.textSearch = textSearch;
    }
}
