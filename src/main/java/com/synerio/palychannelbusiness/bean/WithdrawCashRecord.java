/*
 * Carries one cash-out record as text, int and float fields, each with a plain getter and setter;
 * several facts appear twice, as an id and as display text, and nothing here keeps those pairs
 * consistent.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class WithdrawCashRecord implements Serializable {
    /**
     * Times such as AddTime and CashOutEndTime stay strings, so sorting or comparing them goes by
     * characters rather than by time; this class never parses them.
     */
    private String AddTime, BankText, CashOutAccount, CashOutEndTime, CashOutEndUserName, CashOutNum, CashOutRecordGuid,
           OrgGuid, OrgInComeGuid, OrgName, Reback, RoleTypeText, TRealName,CashOutStateText;

    /**
     * Every id defaults to 0 until set, so a record built without a CashOutStateId reads as state
     * 0 rather than as missing.
     */
    private int BankId, CashOutEndUserId, CashOutRecordId, CashOutStateId, OrgId, OrgInComeId, OrgInComeTypeId, RoleTypeId;

    /**
     * WithdrawCash keeps BlanceCashOut and CashOut as double, but these are float; moving a double
     * value in needs an explicit cast and keeps only about 7 significant digits, so 1234567.89
     * becomes 1234567.875.
     */
    private float BlanceCashOut,CashOut;

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getBankText() {
        return BankText;
    }

    public void setBankText(String bankText) {
        BankText = bankText;
    }

    /**
     * Here the account is one string, whereas WithdrawCashAccountCount uses the same name for a
     * list of account objects.
     */
    public String getCashOutAccount() {
        return CashOutAccount;
    }

    public void setCashOutAccount(String cashOutAccount) {
        CashOutAccount = cashOutAccount;
    }

    public String getCashOutEndTime() {
        return CashOutEndTime;
    }

    public void setCashOutEndTime(String cashOutEndTime) {
        CashOutEndTime = cashOutEndTime;
    }

    public String getCashOutEndUserName() {
        return CashOutEndUserName;
    }

    public void setCashOutEndUserName(String cashOutEndUserName) {
        CashOutEndUserName = cashOutEndUserName;
    }

    public String getCashOutNum() {
        return CashOutNum;
    }

    public void setCashOutNum(String cashOutNum) {
        CashOutNum = cashOutNum;
    }

    public String getCashOutRecordGuid() {
        return CashOutRecordGuid;
    }

    public void setCashOutRecordGuid(String cashOutRecordGuid) {
        CashOutRecordGuid = cashOutRecordGuid;
    }

    public String getOrgGuid() {
        return OrgGuid;
    }

    public void setOrgGuid(String orgGuid) {
        OrgGuid = orgGuid;
    }

    public String getOrgInComeGuid() {
        return OrgInComeGuid;
    }

    public void setOrgInComeGuid(String orgInComeGuid) {
        OrgInComeGuid = orgInComeGuid;
    }

    public String getOrgName() {
        return OrgName;
    }

    public void setOrgName(String orgName) {
        OrgName = orgName;
    }

    public String getReback() {
        return Reback;
    }

    public void setReback(String reback) {
        Reback = reback;
    }

    public String getRoleTypeText() {
        return RoleTypeText;
    }

    public void setRoleTypeText(String roleTypeText) {
        RoleTypeText = roleTypeText;
    }

    public String getTRealName() {
        return TRealName;
    }

    public void setTRealName(String TRealName) {
        // The parameter hides the field, which is why the assignment goes through this.
        this.TRealName = TRealName;
    }

    public int getBankId() {
        return BankId;
    }

    /**
     * BankText is not derived from this id; each must be set on its own.
     */
    public void setBankId(int bankId) {
        BankId = bankId;
    }

    public int getCashOutEndUserId() {
        return CashOutEndUserId;
    }

    public void setCashOutEndUserId(int cashOutEndUserId) {
        CashOutEndUserId = cashOutEndUserId;
    }

    public int getCashOutRecordId() {
        return CashOutRecordId;
    }

    public void setCashOutRecordId(int cashOutRecordId) {
        CashOutRecordId = cashOutRecordId;
    }

    public int getCashOutStateId() {
        return CashOutStateId;
    }

    /**
     * Leaves CashOutStateText as it was, so changing one without the other lets the id and the
     * text disagree.
     */
    public void setCashOutStateId(int cashOutStateId) {
        CashOutStateId = cashOutStateId;
    }

    public int getOrgId() {
        return OrgId;
    }

    public void setOrgId(int orgId) {
        OrgId = orgId;
    }

    public int getOrgInComeId() {
        return OrgInComeId;
    }

    public void setOrgInComeId(int orgInComeId) {
        OrgInComeId = orgInComeId;
    }

    public int getOrgInComeTypeId() {
        return OrgInComeTypeId;
    }

    public void setOrgInComeTypeId(int orgInComeTypeId) {
        OrgInComeTypeId = orgInComeTypeId;
    }

    public int getRoleTypeId() {
        return RoleTypeId;
    }

    public void setRoleTypeId(int roleTypeId) {
        RoleTypeId = roleTypeId;
    }

    public float getBlanceCashOut() {
        return BlanceCashOut;
    }

    public void setBlanceCashOut(float blanceCashOut) {
        BlanceCashOut = blanceCashOut;
    }

    /**
     * Returns the float as stored, already rounded if it came from a wider value.
     */
    public float getCashOut() {
        return CashOut;
    }

    public void setCashOut(float cashOut) {
        CashOut = cashOut;
    }

    public String getCashOutStateText() {
        return CashOutStateText;
    }

    public void setCashOutStateText(String cashOutStateText) {
        CashOutStateText = cashOutStateText;
    }
}
