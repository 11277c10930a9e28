/*
 * Records one product's usage: product id and name, final price, amount used and use count, with
 * getters and setters.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class ServiceRecord implements Serializable {
    private Integer PduId;

    private String PduName;

    /**
     * Primitive floats read 0.0 when never set, whereas the Integer fields read null.
     */
    private float PriceFinal;

    /**
     * Kept separately from PriceFinal; nothing here computes one from the other or from UseCount.
     */
    private float UseAmount;

    /**
     * Boxed, so a missing count stays null rather than 0.
     */
    private Integer UseCount;

    public Integer getPduId() {
        return PduId;
    }

    public String getPduName() {
        return PduName;
    }

    public float getPriceFinal() {
        return PriceFinal;
    }

    public float getUseAmount() {
        return UseAmount;
    }

    public Integer getUseCount() {
        return UseCount;
    }

    public void setPduId(Integer pduId) {
        PduId = pduId;
    }

    public void setPduName(String pduName) {
        PduName = pduName;
    }

    public void setPriceFinal(float priceFinal) {
        PriceFinal = priceFinal;
    }

    public void setUseAmount(float useAmount) {
        UseAmount = useAmount;
    }

    public void setUseCount(Integer useCount) {
        UseCount = useCount;
    }
}
