/*
 * Holds one card model's figures as a serializable bean with direct getters and setters. The
 * figures are amounts, a price, cash, two counts and a display text. The float values read 0.0
 * when unset, while the id and both counts are boxed Integer that read null until set. No value is
 * derived from another; for example, Cash is not computed here from Price and CardCount.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

/**
 * 售卡vo
 * */
public class Card implements Serializable{

    private Integer CardModelId;
    private float Amount;
    private float PlayAmount;
    private float Price;
    private float Cash;
    private Integer CardCount;
    private Integer PlayCount;
    private String CardModelText;

    public float getAmount() {
        return Amount;
    }

    public void setAmount(float amount) {
        Amount = amount;
    }

    public Integer getCardCount() {
        return CardCount;
    }

    public void setCardCount(Integer cardCount) {
        CardCount = cardCount;
    }

    public Integer getCardModelId() {
        return CardModelId;
    }

    public void setCardModelId(Integer cardModelId) {
        CardModelId = cardModelId;
    }

    public String getCardModelText() {
        return CardModelText;
    }

    public void setCardModelText(String cardModelText) {
        CardModelText = cardModelText;
    }

    public float getCash() {
        return Cash;
    }

    public void setCash(float cash) {
        Cash = cash;
    }

    public float getPlayAmount() {
        return PlayAmount;
    }

    public void setPlayAmount(float playAmount) {
        PlayAmount = playAmount;
    }

    public Integer getPlayCount() {
        return PlayCount;
    }

    public void setPlayCount(Integer playCount) {
        PlayCount = playCount;
    }

    public float getPrice() {
        return Price;
    }

    public void setPrice(float price) {
        Price = price;
    }

}
