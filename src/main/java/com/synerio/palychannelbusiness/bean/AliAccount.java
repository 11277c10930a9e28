/*
 * Holds an alternative payment account record: WeChat and Alipay account details, a remark, ids
 * and guids, and who created or last changed it. It is a plain serializable bean whose getters and
 * setters read and write each of the fifteen fields directly, with no validation or conversion.
 * Every time value is kept as a String exactly as supplied. The int ids default to 0 when unset.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class AliAccount implements Serializable {
    /** 微信账号 */
    private String WeChatAccount;
    /** 支付宝账号 */
    private String AlipayAccount;
    /** 支付宝姓名 */
    private String AlipayName;
    /** 添加微信时间 */
    private String WeChatRecordTime;
    /** 添加支付宝时间 */
    private String AlipayRecordTime;
    /** 审核状态备注 */
    private String Remark;
    /** 其它支付账号ID */
    private int OtherPayAccountId;
    /** 运营商Guid */
    private String OrgGuid;
    /** 组织Id */
    private int OrgId;
    /** 账号类型备注 */
    private String AccountTypeText;
    /** 其它支付账号Guid */
    private String OtherPayAccountGuid;
    /** 添加人 */
    private int Create_UserId;
    /** 添加时间 */
    private String Create_Time;
    /** 修改人 */
    private int Modify_UserId;
    /** 修改时间 */
    private String Modify_Time;

    /**
     * AccountTypeText is only a stored label; nothing here derives it from which account fields
     * are filled.
     */
    public String getAccountTypeText() {
        return AccountTypeText;
    }

    public void setAccountTypeText(String accountTypeText) {
        AccountTypeText = accountTypeText;
    }

    public String getAlipayAccount() {
        return AlipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        AlipayAccount = alipayAccount;
    }

    public String getAlipayName() {
        return AlipayName;
    }

    public void setAlipayName(String alipayName) {
        AlipayName = alipayName;
    }

    /**
     * Both record times are plain strings; nothing here parses them or compares them with
     * Create_Time or Modify_Time.
     */
    public String getAlipayRecordTime() {
        return AlipayRecordTime;
    }

    public void setAlipayRecordTime(String alipayRecordTime) {
        AlipayRecordTime = alipayRecordTime;
    }

    public String getCreate_Time() {
        return Create_Time;
    }

    public void setCreate_Time(String create_Time) {
        Create_Time = create_Time;
    }

    /**
     * Create_UserId and Modify_UserId are ints, so an unset user reads as 0 rather than null.
     */
    public int getCreate_UserId() {
        return Create_UserId;
    }

    public void setCreate_UserId(int create_UserId) {
        Create_UserId = create_UserId;
    }

    public String getModify_Time() {
        return Modify_Time;
    }

    public void setModify_Time(String modify_Time) {
        Modify_Time = modify_Time;
    }

    public int getModify_UserId() {
        return Modify_UserId;
    }

    public void setModify_UserId(int modify_UserId) {
        Modify_UserId = modify_UserId;
    }

    public String getOrgGuid() {
        return OrgGuid;
    }

    public void setOrgGuid(String orgGuid) {
        OrgGuid = orgGuid;
    }

    public int getOrgId() {
        return OrgId;
    }

    public void setOrgId(int orgId) {
        OrgId = orgId;
    }

    public String getOtherPayAccountGuid() {
        return OtherPayAccountGuid;
    }

    public void setOtherPayAccountGuid(String otherPayAccountGuid) {
        OtherPayAccountGuid = otherPayAccountGuid;
    }

    /**
     * The numeric id and OtherPayAccountGuid are set separately, and no code here keeps them
     * referring to the same account.
     */
    public int getOtherPayAccountId() {
        return OtherPayAccountId;
    }

    public void setOtherPayAccountId(int otherPayAccountId) {
        OtherPayAccountId = otherPayAccountId;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * WeChatAccount and AlipayAccount are independent fields, so either, both or neither may be
     * filled.
     */
    public String getWeChatAccount() {
        return WeChatAccount;
    }

    public void setWeChatAccount(String weChatAccount) {
        WeChatAccount = weChatAccount;
    }

    public String getWeChatRecordTime() {
        return WeChatRecordTime;
    }

    public void setWeChatRecordTime(String weChatRecordTime) {
        WeChatRecordTime = weChatRecordTime;
    }
}
