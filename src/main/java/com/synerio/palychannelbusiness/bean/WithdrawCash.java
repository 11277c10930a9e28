/*
 * Holds seven balance and cash-out amounts as double fields with plain getters and setters;
 * nothing here computes one amount from another or checks that they agree.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class WithdrawCash implements Serializable {
    /**
     * All seven start at 0.0, so an unset amount cannot be told apart from a real zero; as doubles
     * they keep about 15 to 17 significant digits, against roughly 7 for the float amounts in the
     * record beans.
     */
    private double BlanceCash,BlanceCashNotTrade,BlanceCashOut,BlanceCashTrade,CashOut,CashOutCreditMax,CashOutMayBalance;

    public double getBlanceCash() {
        return BlanceCash;
    }

    /**
     * Stores the value as given; negative or NaN input is accepted unchanged.
     */
    public void setBlanceCash(double blanceCash) {
        BlanceCash = blanceCash;
    }

    public double getBlanceCashNotTrade() {
        return BlanceCashNotTrade;
    }

    public void setBlanceCashNotTrade(double blanceCashNotTrade) {
        BlanceCashNotTrade = blanceCashNotTrade;
    }

    public double getBlanceCashOut() {
        return BlanceCashOut;
    }

    public void setBlanceCashOut(double blanceCashOut) {
        BlanceCashOut = blanceCashOut;
    }

    public double getBlanceCashTrade() {
        return BlanceCashTrade;
    }

    public void setBlanceCashTrade(double blanceCashTrade) {
        BlanceCashTrade = blanceCashTrade;
    }

    public double getCashOut() {
        return CashOut;
    }

    public void setCashOut(double cashOut) {
        CashOut = cashOut;
    }

    public double getCashOutCreditMax() {
        return CashOutCreditMax;
    }

    public void setCashOutCreditMax(double cashOutCreditMax) {
        CashOutCreditMax = cashOutCreditMax;
    }

    public double getCashOutMayBalance() {
        return CashOutMayBalance;
    }

    public void setCashOutMayBalance(double cashOutMayBalance) {
        CashOutMayBalance = cashOutMayBalance;
    }
}
