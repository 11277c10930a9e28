/*
 * Holds one row of a ServiceRecordPduPage, which keeps a list of these: add time, nickname,
 * number, pay value, product id and scan history id.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class ServiceRecordPduList implements Serializable {

    /**
     * Stored as text, so no date parsing or validation happens here.
     */
    private String AddTime;

    private String NickName;

    /**
     * Boxed Integer, so it reads null until set.
     */
    private Integer Num;

    /**
     * Primitive float, so it reads 0.0 when never set.
     */
    private float PayPar;

    private Integer PduId;

    /**
     * Boxed, so it reads null until set.
     */
    private Integer ScanHistoryId;

    public String getAddTime() {
        return AddTime;
    }

    public String getNickName() {
        return NickName;
    }

    public Integer getNum() {
        return Num;
    }

    public float getPayPar() {
        return PayPar;
    }

    public Integer getPduId() {
        return PduId;
    }

    public Integer getScanHistoryId() {
        return ScanHistoryId;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setNum(Integer num) {
        Num = num;
    }

    public void setPayPar(float payPar) {
        PayPar = payPar;
    }

    public void setPduId(Integer pduId) {
        PduId = pduId;
    }

    public void setScanHistoryId(Integer scanHistoryId) {
        ScanHistoryId = scanHistoryId;
    }
}
