/*
 * Pairs a list of cash-out accounts with one float amount; the two are set separately, and nothing
 * here derives the amount from the list.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class WithdrawCashAccountCount implements Serializable {
    private List<WithdrawCashAccount> cashOutAccount;
    private float cashOutAmount;

    public List<WithdrawCashAccount> getCashOutAccount() {
        // Returns the stored list itself, so changes made through it show in this object.
        return cashOutAccount;
    }

    public void setCashOutAccount(List<WithdrawCashAccount> cashOutAccount) {
        this.cashOutAccount = cashOutAccount;
    }

    public float getCashOutAmount() {
        return cashOutAmount;
    }

    public void setCashOutAmount(float cashOutAmount) {
        this.cashOutAmount = cashOutAmount;
    }
}
