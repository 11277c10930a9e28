/*
 * Holds the request parameters for bank card calls, built in one of three forms, each of which
 * sets OrgId, OrgGuid and OperationUserId. The six-argument form pages a list filtered by Delflag.
 * The eight-argument form identifies one card with the modifier's guid and trade password. The
 * eleven-argument form carries a new card's number, holder, bank, phone, SMS code and IP, and
 * fields a form skips stay null.
 */
package com.synerio.palychannelbusiness.params;

import java.io.Serializable;

/**
 * 银行卡接口数据
 */

public class BankCardListData implements Serializable {

    private Integer OrgId;
    private String OrgGuid;
    private Integer BankCardId;
    private String BankCardGuid;
    private String BankCardNumber;
    private String Phone;
    private String TRealName;
    private Integer BankId;
    private String BankGuid;
    private Integer Create_UserId;
    private Integer Modify_UserId;
    private String UserGuid;
    private String TradePwd;
    private Integer Delflag;
    /**
     * Only the list form sets the paging pair and Delflag.
     */
    private Integer pageSize;
    private Integer pageIndex;
    private String smsCode;
    private String Ip;
    private Integer OperationUserId;

    public BankCardListData(Integer orgId, String orgGuid, Integer delflag, Integer pageSize, Integer pageIndex, Integer operationUserId) {
        OrgId = orgId;
        OrgGuid = orgGuid;
        Delflag = delflag;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        OperationUserId = operationUserId;
    }

    public BankCardListData(Integer orgId, String orgGuid, Integer bankCardId, String bankCardGuid, Integer modify_UserId, String userGuid, String tradePwd, Integer operationUserId) {
        OrgId = orgId;
        OrgGuid = orgGuid;
        BankCardId = bankCardId;
        BankCardGuid = bankCardGuid;
        Modify_UserId = modify_UserId;
        UserGuid = userGuid;
        TradePwd = tradePwd;
        OperationUserId = operationUserId;
    }

    public BankCardListData(Integer orgId, String orgGuid, String bankCardNumber, String phone, String TRealName, Integer bankId, String bankGuid, Integer create_UserId, String smsCode, String ip, Integer operationUserId) {
        OrgId = orgId;
        OrgGuid = orgGuid;
        BankCardNumber = bankCardNumber;
        Phone = phone;
        // The parameter has the same name as the field, so this. is required, or the parameter
        // would be assigned to itself.
        this.TRealName = TRealName;
        BankId = bankId;
        BankGuid = bankGuid;
        Create_UserId = create_UserId;
        this.smsCode = smsCode;
        Ip = ip;
        OperationUserId = operationUserId;
    }

}
