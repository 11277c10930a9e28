/*
 * Holds an order's fee as a float and its state and trade time as unparsed strings, with plain
 * getters and setters.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class WxOrder implements Serializable{
    /**
     * Starts at 0.0; as a float, fractional amounts are stored only approximately, for example
     * 0.1f is slightly above 0.1.
     */
    private float total_fee;

    private String orderState, tradeTime;

    public float getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(float total_fee) {
        this.total_fee = total_fee;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }
}
