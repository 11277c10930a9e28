/*
 * Holds Alipay account parameters: one form carries the account number and holder name with a
 * creator id, and the other identifies an existing account by id and guid with the modifier's user
 * guid and trade password.
 */
package com.synerio.palychannelbusiness.params;

import java.io.Serializable;

/**
 * Both argument forms set OrgId and OperationUserId. The remaining fields depend on the constructor,
 * and fields it skips stay null.
 */
public class AliData implements Serializable {

    private Integer OrgId;
    private String OrgGuid;
    private Integer OtherPayAccountId;
    private String OtherPayAccountGuid;
    private String AlipayAccount;
    private String AlipayName;
    private Integer Create_UserId;
    private Integer Modify_UserId;
    private String UserGuid;
    private String TradePwd;
    private Integer OperationUserId;

    /**
     * Leaves every field null.
     */
    public AliData() {
    }

    public AliData(Integer orgId, String orgGuid, String alipayAccount, String alipayName, Integer create_UserId, Integer operationUserId) {
        OrgId = orgId;
        OrgGuid = orgGuid;
        AlipayAccount = alipayAccount;
        AlipayName = alipayName;
        Create_UserId = create_UserId;
        OperationUserId = operationUserId;
    }

    /**
     * The argument order differs from the other form: the account identifiers come first and orgId
     * comes near the end, so arguments must be matched by position.
     */
    public AliData(Integer otherPayAccountId, String otherPayAccountGuid, Integer modify_UserId, String userGuid, String tradePwd, Integer orgId, Integer operationUserId) {
        OtherPayAccountId = otherPayAccountId;
        OtherPayAccountGuid = otherPayAccountGuid;
        Modify_UserId = modify_UserId;
        UserGuid = userGuid;
        TradePwd = tradePwd;
        OrgId = orgId;
        OperationUserId = operationUserId;
    }

}
