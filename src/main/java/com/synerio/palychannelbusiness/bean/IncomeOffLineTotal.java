/*
 * Holds an IncomeLineAmount as a float and an IncomeLineCount as an Integer. The count stays null
 * until set, while the amount defaults to 0, so reading the count as an int before it is set
 * throws.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class IncomeOffLineTotal implements Serializable {
    private float IncomeLineAmount;
    private Integer IncomeLineCount;

    public float getIncomeLineAmount() {
        return IncomeLineAmount;
    }

    public Integer getIncomeLineCount() {
        return IncomeLineCount;
    }

    public void setIncomeLineAmount(float incomeLineAmount) {
        IncomeLineAmount = incomeLineAmount;
    }

    public void setIncomeLineCount(Integer incomeLineCount) {
        IncomeLineCount = incomeLineCount;
    }
}
