/*
 * Describes one scan history row: an int id, product and store names, a text, a float price and a
 * float PayPar, a count, sale and buy org ids, and an edit time kept as text. Setters store and
 * getters return each value unchanged, with no computation between the fields.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class PlayRecordList implements Serializable{


    private int ScanHistoryId;
    private String PduName;
    private String StoreName;
    private String ScanHistoryText;
    /**
     * PduPrice, Num and PayPar are stored independently, so nothing here checks that PayPar equals
     * PduPrice times Num or any other product of them.
     */
    private float PduPrice;
    private int Num;
    private float PayPar;
    /**
     * Plain ints here, unlike the boxed Integer org ids in Order, so a missing id reads as 0
     * instead of null.
     */
    private int SaleOrgId;
    private int BuyOrgId;
    /**
     * A time kept as a string, so ordering rows by it depends on the text format the caller
     * supplies.
     */
    private String EditTime;

    public void setScanHistoryId(int scanHistoryId) {
        ScanHistoryId = scanHistoryId;
    }

    public void setPduName(String pduName) {
        PduName = pduName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public void setScanHistoryText(String scanHistoryText) {
        ScanHistoryText = scanHistoryText;
    }

    public void setPduPrice(float pduPrice) {
        PduPrice = pduPrice;
    }

    public void setNum(int num) {
        Num = num;
    }

    public void setPayPar(float payPar) {
        PayPar = payPar;
    }

    public void setSaleOrgId(int saleOrgId) {
        SaleOrgId = saleOrgId;
    }

    public void setBuyOrgId(int buyOrgId) {
        BuyOrgId = buyOrgId;
    }

    public void setEditTime(String editTime) {
        EditTime = editTime;
    }


    public int getScanHistoryId() {
        return ScanHistoryId;
    }

    public String getPduName() {
        return PduName;
    }

    public String getStoreName() {
        return StoreName;
    }

    public String getScanHistoryText() {
        return ScanHistoryText;
    }

    public float getPduPrice() {
        return PduPrice;
    }

    public int getNum() {
        return Num;
    }

    public float getPayPar() {
        return PayPar;
    }

    public int getSaleOrgId() {
        return SaleOrgId;
    }

    public int getBuyOrgId() {
        return BuyOrgId;
    }

    public String getEditTime() {
        return EditTime;
    }
}
