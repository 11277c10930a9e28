/*
 * Carries query settings: the constructor fixes a flag and two boxed ids, and CashRate and
 * CashRateTime stay null until their setters run. The flag can be read through isCashRate and
 * changed later through the boolean setter.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class OutQuery implements Serializable {

    private boolean IsCashRate;
    private Integer CashRate;
    private String CashRateTime;
    private Integer OrgId;
    private Integer OperationUserId;

    public OutQuery(boolean isCashRate, Integer orgId, Integer operationUserId) {
        IsCashRate = isCashRate;
        OrgId = orgId;
        OperationUserId = operationUserId;
    }

    public void setCashRate(Integer cashRate) {
        CashRate = cashRate;
    }

    public void setCashRateTime(String cashRateTime) {
        CashRateTime = cashRateTime;
    }

    public boolean isCashRate() {
        return IsCashRate;
    }

    public Integer getCashRate() {
        return CashRate;
    }

    public String getCashRateTime() {
        return CashRateTime;
    }

    /**
     * This boolean overload writes IsCashRate, not CashRate; setCashRate(5) picks the Integer
     * version and setCashRate(true) picks this one.
     */
    public void setCashRate(boolean cashRate) {
        IsCashRate = cashRate;
    }
}
