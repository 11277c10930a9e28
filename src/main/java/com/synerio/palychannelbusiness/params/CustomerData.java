/*
 * Holds the parameters naming a seller org and a buyer org for customer calls, in a paged and an
 * unpaged form. Both forms set the two id-and-guid pairs plus OrgId and OperationUserId. Only the
 * eight-argument form adds page size and index, which have no accessors and stay null in the
 * six-argument form.
 */
package com.synerio.palychannelbusiness.params;

import java.io.Serializable;

/**
 * 客户--参数
 */

public class CustomerData implements Serializable {

    private Integer OrgId;
    private Integer PageSize;
    private Integer PageIndex;
    private Integer SaleOrgId;
    private String SaleOrgGuid;
    private Integer BuyOrgId;
    private String BuyOrgGuid;
    private Integer OperationUserId;

    /**
     * Takes page size before page index, unlike CashData's paged constructor, which takes the
     * index first.
     */
    public CustomerData(Integer saleOrgId, String saleOrgGuid, Integer buyOrgId, String buyOrgGuid, Integer pageSize, Integer pageIndex, Integer orgId, Integer operationUserId) {
        SaleOrgId = saleOrgId;
        SaleOrgGuid = saleOrgGuid;
        BuyOrgId = buyOrgId;
        BuyOrgGuid = buyOrgGuid;
        PageSize = pageSize;
        PageIndex = pageIndex;
        OrgId = orgId;
        OperationUserId = operationUserId;
    }

    public CustomerData(Integer saleOrgId, String saleOrgGuid, Integer buyOrgId, String buyOrgGuid, Integer orgId, Integer operationUserId) {
        SaleOrgId = saleOrgId;
        SaleOrgGuid = saleOrgGuid;
        BuyOrgId = buyOrgId;
        BuyOrgGuid = buyOrgGuid;
        OrgId = orgId;
        OperationUserId = operationUserId;
    }

    public String getBuyOrgGuid() {
        return BuyOrgGuid;
    }

    public Integer getBuyOrgId() {
        return BuyOrgId;
    }

    public String getSaleOrgGuid() {
        return SaleOrgGuid;
    }

    public Integer getSaleOrgId() {
        return SaleOrgId;
    }

    /**
     * Each setter changes one side of the seller or buyer pair; the id and guid are separate
     * fields and nothing keeps them in step.
     */
    public void setBuyOrgGuid(String buyOrgGuid) {
        BuyOrgGuid = buyOrgGuid;
    }

    public void setBuyOrgId(Integer buyOrgId) {
        BuyOrgId = buyOrgId;
    }

    public void setSaleOrgGuid(String saleOrgGuid) {
        SaleOrgGuid = saleOrgGuid;
    }

    public void setSaleOrgId(Integer saleOrgId) {
        SaleOrgId = saleOrgId;
    }
}
