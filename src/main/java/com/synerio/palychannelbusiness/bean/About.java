/*
 * Holds an organisation's settings as a plain serializable bean: several counts and version
 * strings, a name and logo URL, a cash rate with its time, and two boolean flags. Each of the
 * seventeen fields has a getter and a setter that read or write it directly, with no checks or
 * conversion. Most numbers are boxed Integer and stay null until set. PduPacketGradeId and the two
 * flags are primitives that default to 0 and false.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class About implements Serializable{

    private Integer OrgId;
    private int PduPacketGradeId;
    private Integer OtherSysCard;
    private Integer HandCashMacNum;
    private Integer CheckTicketMacNum;
    private Integer QueryMacNum;
    private Integer CashMacNum;
    private String OrgName;
    private String LogoUrl;
    private String HandCashMacVersion;
    private String CheckTicketMacVersion;
    private String QueryMacVersion;
    private String CashMacVersion;
    private String CashRateTime;
    private Integer CashRate;
    private boolean IsICRefound;
    private boolean IsCashRate;

    /**
     * Returns null when the count was never set, and unboxing that null into an int throws
     * NullPointerException.
     */
    public Integer getCashMacNum() {
        return CashMacNum;
    }

    public void setCashMacNum(Integer cashMacNum) {
        CashMacNum = cashMacNum;
    }

    public String getCashMacVersion() {
        return CashMacVersion;
    }

    public void setCashMacVersion(String cashMacVersion) {
        CashMacVersion = cashMacVersion;
    }

    /**
     * Returns the Integer CashRate field; the boolean IsCashRate is read through isCashRate
     * instead.
     */
    public Integer getCashRate() {
        return CashRate;
    }

    /**
     * Two setCashRate overloads exist: this one takes an Integer and writes CashRate, and the
     * other takes a boolean and writes IsCashRate. The argument's type decides which field
     * changes, so setCashRate(5) writes CashRate and setCashRate(true) writes IsCashRate.
     */
    public void setCashRate(Integer cashRate) {
        CashRate = cashRate;
    }

    public String getCashRateTime() {
        return CashRateTime;
    }

    public void setCashRateTime(String cashRateTime) {
        CashRateTime = cashRateTime;
    }

    public Integer getCheckTicketMacNum() {
        return CheckTicketMacNum;
    }

    public void setCheckTicketMacNum(Integer checkTicketMacNum) {
        CheckTicketMacNum = checkTicketMacNum;
    }

    public String getCheckTicketMacVersion() {
        return CheckTicketMacVersion;
    }

    public void setCheckTicketMacVersion(String checkTicketMacVersion) {
        CheckTicketMacVersion = checkTicketMacVersion;
    }

    public Integer getHandCashMacNum() {
        return HandCashMacNum;
    }

    public void setHandCashMacNum(Integer handCashMacNum) {
        HandCashMacNum = handCashMacNum;
    }

    public String getHandCashMacVersion() {
        return HandCashMacVersion;
    }

    public void setHandCashMacVersion(String handCashMacVersion) {
        HandCashMacVersion = handCashMacVersion;
    }

    public boolean isCashRate() {
        return IsCashRate;
    }

    /**
     * Writes IsCashRate, not CashRate. A null literal always goes to the Integer overload, because
     * boolean cannot take null.
     */
    public void setCashRate(boolean cashRate) {
        IsCashRate = cashRate;
    }

    public boolean isICRefound() {
        return IsICRefound;
    }

    public void setICRefound(boolean ICRefound) {
        IsICRefound = ICRefound;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        LogoUrl = logoUrl;
    }

    public Integer getOrgId() {
        return OrgId;
    }

    public void setOrgId(Integer orgId) {
        OrgId = orgId;
    }

    public String getOrgName() {
        return OrgName;
    }

    public void setOrgName(String orgName) {
        OrgName = orgName;
    }

    public Integer getOtherSysCard() {
        return OtherSysCard;
    }

    public void setOtherSysCard(Integer otherSysCard) {
        OtherSysCard = otherSysCard;
    }

    /**
     * Primitive, so it reads 0 rather than null when never set.
     */
    public int getPduPacketGradeId() {
        return PduPacketGradeId;
    }

    public void setPduPacketGradeId(int pduPacketGradeId) {
        PduPacketGradeId = pduPacketGradeId;
    }

    public Integer getQueryMacNum() {
        return QueryMacNum;
    }

    public void setQueryMacNum(Integer queryMacNum) {
        QueryMacNum = queryMacNum;
    }

    public String getQueryMacVersion() {
        return QueryMacVersion;
    }

    public void setQueryMacVersion(String queryMacVersion) {
        QueryMacVersion = queryMacVersion;
    }

}
