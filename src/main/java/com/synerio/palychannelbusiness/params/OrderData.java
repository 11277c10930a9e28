/*
 * Identifies an order by org and pay order id, either with the user and a remark or in a shorter
 * form that leaves both null.
 */
package com.synerio.palychannelbusiness.params;

import java.io.Serializable;

/**
 * 订单接口数据
 */

public class OrderData implements Serializable {

    private Integer OrgId;
    private Integer UserId;
    private String PayOrderId;
    private String Remark;
    private Integer OperationUserId;

    /**
     * payOrderId comes before userId, the reverse of the field order.
     */
    public OrderData(Integer orgId, String payOrderId, Integer userId, String remark, Integer operationUserId) {
        OrgId = orgId;
        PayOrderId = payOrderId;
        UserId = userId;
        Remark = remark;
        OperationUserId = operationUserId;
    }

    public OrderData(Integer orgId, String payOrderId, Integer operationUserId) {
        OrgId = orgId;
        PayOrderId = payOrderId;
        OperationUserId = operationUserId;
    }

}
