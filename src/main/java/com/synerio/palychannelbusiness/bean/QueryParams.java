/*
 * Bundles the parameters of a query: organisation, paging, operating user, record id and
 * organisation GUID. The constructors set different subsets and leave the rest null.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class QueryParams implements Serializable {

    /**
     * Only OrgId, PageIndex and PageSize have accessors; the other fields can be set only through
     * a constructor.
     */
    private Integer OrgId;

    private Integer PageIndex;

    private Integer PageSize;

    private Integer OperationUserId;

    private Integer Id;

    private String OrgGuid;

    public QueryParams() {
    }

    /**
     * Sets org and operating user only; paging, Id and OrgGuid stay null.
     */
    public QueryParams(Integer orgId, Integer operationUserId) {
        OrgId = orgId;
        OperationUserId = operationUserId;
    }

    /**
     * Id comes last here, unlike the five-argument constructor below.
     */
    public QueryParams(Integer orgId, Integer operationUserId, Integer id) {
        OrgId = orgId;
        OperationUserId = operationUserId;
        Id = id;
    }

    /**
     * Id is the first argument, so QueryParams(5, 1, 2, 0, 20) gives Id 5, OrgId 1,
     * OperationUserId 2, PageIndex 0, PageSize 20.
     */
    public QueryParams(Integer id, Integer orgId, Integer operationUserId, Integer pageIndex, Integer pageSize) {
        OrgId = orgId;
        PageIndex = pageIndex;
        PageSize = pageSize;
        OperationUserId = operationUserId;
        Id = id;
    }

    /**
     * Argument order differs from the other paged constructor: OrgGuid is second and
     * OperationUserId last; Id stays null.
     */
    public QueryParams(Integer orgId, String orgGuid, Integer pageIndex, Integer pageSize, Integer operationUserId) {
        OrgId = orgId;
        OrgGuid = orgGuid;
        PageIndex = pageIndex;
        PageSize = pageSize;
        OperationUserId = operationUserId;
    }

    public Integer getOrgId() {
        return OrgId;
    }

    public Integer getPageIndex() {
        return PageIndex;
    }

    public Integer getPageSize() {
        return PageSize;
    }

    public void setOrgId(Integer orgId) {
        OrgId = orgId;
    }

    public void setPageIndex(Integer pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        PageSize = pageSize;
    }
}
