/*
 * Carries one project's ids, prices, counts and its check and settlement totals, plus a selection
 * flag. Most fields are read-only here; only Num and isChecked can change after construction.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

/**
 * A project (PDU) of the venue, with its price, counts and amounts; isChecked marks it chosen in a
 * list.
 */
public class Product implements Serializable {

    /**
     * An int, so an unset id reads 0 rather than null.
     */
    private int PduId;
    private String PduGuid;
    private String PduName;
    private int Num;
    private float PriceFinal;
    private float PduPrice;
    private float Amount;
    private int PduCount;
    private int BalanceNum;
    private int TotalCheckCount;
    private float TotalCheckAmount;
    private float TotalSettleAmount;
    /**
     * A boolean field, so its getter is isChecked() and its setter setChecked(); it starts false.
     */
    private boolean isChecked;

    public Product() {
    }

    /**
     * Fills only id, name and count; prices, amounts and totals stay 0 and PduGuid stays null. The
     * Integer pduId is unboxed into the int field, so a null id throws NullPointerException.
     */
    public Product(Integer pduId, String pduName, int num) {
        PduId = pduId;
        PduName = pduName;
        Num = num;
    }

    public float getAmount() {
        return Amount;
    }

    public int getBalanceNum() {
        return BalanceNum;
    }

    public int getNum() {
        return Num;
    }

    public int getPduCount() {
        return PduCount;
    }

    public String getPduGuid() {
        return PduGuid;
    }

    public int getPduId() {
        return PduId;
    }

    public String getPduName() {
        return PduName;
    }

    public float getPduPrice() {
        return PduPrice;
    }

    public float getPriceFinal() {
        return PriceFinal;
    }

    public float getTotalCheckAmount() {
        return TotalCheckAmount;
    }

    public int getTotalCheckCount() {
        return TotalCheckCount;
    }

    public float getTotalSettleAmount() {
        return TotalSettleAmount;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * The only setter for a data field; Amount and the totals are not recomputed when Num changes.
     */
    public void setNum(int num) {
        Num = num;
    }
}
