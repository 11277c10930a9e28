/*
 * Identifies one record by id together with the organisation and operating user, all set at
 * construction and without accessors.
 */
package com.synerio.palychannelbusiness.params;

import java.io.Serializable;

public class WithdrawCashRecordData implements Serializable {

    private Integer RecourdId;
    private Integer OrgId;
    private Integer OperationUserId;

    /**
     * The recordId argument is stored in the field RecourdId.
     */
    public WithdrawCashRecordData(Integer recordId, Integer orgId, Integer operationUserId) {
        RecourdId = recordId;
        OrgId = orgId;
        OperationUserId = operationUserId;
    }
}
