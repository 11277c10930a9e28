/*
 * Describes one row of a payment record list: an int id, descriptive texts, a time kept as text, a
 * float price, a count, a refund state and a type id. Setters and getters only store and return
 * values, so an unset int field reads as 0 and an unset string reads as null.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class PayRecordList implements Serializable {

    private int DataId;
    private String TypeText;
    private String ProjectText;
    private String TimeAdd;
    /**
     * A float, so amounts with many decimal digits are rounded to float precision when stored.
     */
    private float TradePrice;
    private int TradeNum;
    /**
     * A plain int, so an unset refund state reads as 0, which cannot be told apart from a caller
     * setting 0.
     */
    private int RefundState;
    private int TypeId;

    public void setDataId(int dataId) {
        DataId = dataId;
    }

    public void setProjectText(String projectText) {
        ProjectText = projectText;
    }

    public void setTimeAdd(String timeAdd) {
        TimeAdd = timeAdd;
    }

    public void setTradePrice(float tradePrice) {
        TradePrice = tradePrice;
    }

    public void setTradeNum(int tradeNum) {
        TradeNum = tradeNum;
    }

    public void setRefundState(int refundState) {
        RefundState = refundState;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }


    public int getDataId() {
        return DataId;
    }

    public String getTypeText() {
        return TypeText;
    }

    public String getProjectText() {
        return ProjectText;
    }

    public String getTimeAdd() {
        return TimeAdd;
    }

    public float getTradePrice() {
        return TradePrice;
    }

    public int getTradeNum() {
        return TradeNum;
    }

    public int getRefundState() {
        return RefundState;
    }

    public int getTypeId() {
        return TypeId;
    }

}
