/*
 * Holds an online income amount (float, defaulting to 0) and a count (Integer, null until set).
 * IncomeCard and IncomePdu use it as their summary entity.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class IncomeOnLineTotal implements Serializable {
    private float IncomeOnLineAmount;
    private Integer IncomeOnLineCount;

    public float getIncomeOnLineAmount() {
        return IncomeOnLineAmount;
    }

    public Integer getIncomeOnLineCount() {
        return IncomeOnLineCount;
    }

    public void setIncomeOnLineAmount(float incomeOnLineAmount) {
        IncomeOnLineAmount = incomeOnLineAmount;
    }

    public void setIncomeOnLineCount(Integer incomeOnLineCount) {
        IncomeOnLineCount = incomeOnLineCount;
    }
}
