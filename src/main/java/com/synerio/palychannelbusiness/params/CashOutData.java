/*
 * Holds a withdrawal request in one object: the amount with its income and role types, the
 * destination card and holder, the org and user identities, and the SMS code and trade password
 * that go with it.
 */
package com.synerio.palychannelbusiness.params;

import java.io.Serializable;

/**
 * 提现参数
 */

public class CashOutData implements Serializable {

    /**
     * Under the no-argument constructor the primitive fields stay 0, while the Strings and
     * OperationUserId stay null.
     */
    private int InComeType;
    /**
     * The amount is a float, so a value such as 0.1 is held only approximately.
     */
    private float Cash;
    private String TradePwd;
    private int RoleTypeId;
    private String CardNumber;
    private int BankId;
    private String BankText;
    private String TRealName;
    private int OrgId;
    private String OrgGuid;
    private String Mobile;
    private String Ip;
    private String SmsCode;
    private int UserId;
    private String UserGuid;
    private Integer OperationUserId;

    public CashOutData() {
    }

    public CashOutData(int inComeType, float cash, String tradePwd, int roleTypeId, String cardNumber, int bankId, String bankText, String TRealName, int orgId, String orgGuid, String mobile, String ip, String smsCode, int userId, String userGuid, Integer operationUserId) {
        InComeType = inComeType;
        Cash = cash;
        TradePwd = tradePwd;
        RoleTypeId = roleTypeId;
        CardNumber = cardNumber;
        BankId = bankId;
        BankText = bankText;
        this.TRealName = TRealName;
        OrgId = orgId;
        OrgGuid = orgGuid;
        Mobile = mobile;
        Ip = ip;
        SmsCode = smsCode;
        UserId = userId;
        UserGuid = userGuid;
        OperationUserId = operationUserId;
    }
}
