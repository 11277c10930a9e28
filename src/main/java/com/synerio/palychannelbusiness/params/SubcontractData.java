/*
 * Holds the values for requests about an organisation's sub-organisations. These cover paged or
 * dated queries, a settlement entry, creation by mobile and display name, and creation by name
 * with a Product list. Each of the nine constructors sets one combination and leaves the rest
 * null, except SettleAmount, a float that stays 0.0. Accessors exist only for OrgId, SubOrgId,
 * CreateUserId, OperationUserId, OrgName and PduList.
 */
package com.synerio.palychannelbusiness.params;

import com.synerio.palychannelbusiness.bean.Product;

import java.io.Serializable;
import java.util.List;

/**
 * Fields above the blank line serve paged or dated queries; those below describe a
 * sub-organisation and its settlement.
 */
public class SubcontractData implements Serializable {


    private Integer OrgId;
    private Integer PageIndex;
    private Integer PageSize;
    private Integer OperationUserId;
    private String StartDate;
    private String EndDate;
    private Integer PduId;


    private Integer SubOrgId;
    private Integer CreateUserId;
    private Integer SettleDay;
    /**
     * As a float primitive, SettleAmount reads 0.0 in every constructor but the settlement one, so
     * a zero here cannot show whether an amount was given.
     */
    private float SettleAmount;
    private String Mobile;
    private String DisplayName;
    private String OrgName;
    /**
     * Stores the caller's list reference, so getPduList returns that same list and changes made on
     * either side are shared.
     */
    private List<Product> PduList;

    public SubcontractData() {
    }

    public SubcontractData(Integer orgId) {
        OrgId = orgId;
    }

    /**
     * Paging without dates or an operator. Here the index comes before the size, while OrgData and
     * WithdrawCashData take the size first.
     */
    public SubcontractData(Integer orgId, Integer pageIndex, Integer pageSize) {
        OrgId = orgId;
        PageIndex = pageIndex;
        PageSize = pageSize;
    }

    /**
     * The fullest query form: paging, a StartDate to EndDate span and one PduId filter, with
     * operationUserId placed before the paging pair.
     */
    public SubcontractData(Integer orgId, Integer operationUserId, Integer pageIndex, Integer pageSize, String startDate, String endDate, Integer pduId) {
        OrgId = orgId;
        OperationUserId = operationUserId;
        PageIndex = pageIndex;
        PageSize = pageSize;
        StartDate = startDate;
        EndDate = endDate;
        PduId = pduId;
    }

    /**
     * Differs from the four-argument date form only in leaving OperationUserId null, and the two
     * overloads are told apart by argument count.
     */
    public SubcontractData(Integer orgId, String startDate, String endDate) {
        OrgId = orgId;
        StartDate = startDate;
        EndDate = endDate;
    }

    /**
     * subOrgId comes first and orgId second. Both are Integer, so swapping them compiles without
     * error and callers must keep this order.
     */
    public SubcontractData(Integer subOrgId, Integer orgId, Integer operationUserId, Integer createUserId, String startDate, String endDate, Integer settleDay, float settleAmount) {
        SubOrgId = subOrgId;
        OrgId = orgId;
        OperationUserId = operationUserId;
        CreateUserId = createUserId;
        StartDate = startDate;
        EndDate = endDate;
        SettleDay = settleDay;
        SettleAmount = settleAmount;
    }

    /**
     * This and the next constructor differ only in the type of the last parameter, String or List,
     * so passing a literal null there is an ambiguous call and does not compile.
     */
    public SubcontractData(Integer orgId, Integer createUserId, String mobile, String displayName) {
        OrgId = orgId;
        CreateUserId = createUserId;
        Mobile = mobile;
        DisplayName = displayName;
    }

    public SubcontractData(Integer orgId, Integer createUserId, String orgName, List<Product> pduList) {
        OrgId = orgId;
        CreateUserId = createUserId;
        OrgName = orgName;
        PduList = pduList;
    }

    public SubcontractData(Integer orgId, String startDate, String endDate, Integer operationUserId) {
        OrgId = orgId;
        StartDate = startDate;
        EndDate = endDate;
        OperationUserId = operationUserId;
    }

    public Integer getCreateUserId() {
        return CreateUserId;
    }

    public Integer getOperationUserId() {
        return OperationUserId;
    }

    public Integer getOrgId() {
        return OrgId;
    }

    public String getOrgName() {
        return OrgName;
    }

    public List<Product> getPduList() {
        return PduList;
    }

    public Integer getSubOrgId() {
        return SubOrgId;
    }

    public void setCreateUserId(Integer createUserId) {
        CreateUserId = createUserId;
    }

    public void setOperationUserId(Integer operationUserId) {
        OperationUserId = operationUserId;
    }

    public void setOrgId(Integer orgId) {
        OrgId = orgId;
    }

    public void setOrgName(String orgName) {
        OrgName = orgName;
    }

    public void setPduList(List<Product> pduList) {
        PduList = pduList;
    }

    public void setSubOrgId(Integer subOrgId) {
        SubOrgId = subOrgId;
    }


}
