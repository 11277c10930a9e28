/*
 * Collects summary figures, counts as int and money amounts as float, each in total, online and
 * offline variants, behind plain getters and setters; no method computes or checks any value.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class YesterdayTotalData implements Serializable {

    /**
     * TotalNewUserCount 总新增用户
     * OnLineNewUserCount 线上用户
     * LineNewUserCount 线下用户
     * RechargeTotalAmount 昨日总充值金额
     * RechargeOnLineAmount 线上总充值
     * RechargeLineAmount 线下总充值
     * PlayTotalCount 昨日总打包次数
     * PlayOnLineCount 线上打包次数
     * PlayLineCount 线下打包次数
     * PlayTotalAmount 昨日总打包金额
     * PlayOnLineAmount 线上打包金额
     * PlayLineAmount 线下打包金额
     */

    private int TotalNewUserCount,OnLineNewUserCount,LineNewUserCount;
    /**
     * The total is not the sum of the other two: setting RechargeOnLineAmount to 10 and
     * RechargeLineAmount to 5 leaves RechargeTotalAmount at 0 unless it is set too.
     */
    private float RechargeTotalAmount,RechargeOnLineAmount,RechargeLineAmount;
    /**
     * Counts are int, so past 2147483647 they wrap to negative without error.
     */
    private int PlayTotalCount,PlayOnLineCount,PlayLineCount;
    /**
     * Float amounts lose whole units beyond 16777216: adding 1 to that value as a float leaves it
     * unchanged, and totals of that size round to a multiple of 2.
     */
    private float PlayTotalAmount,PlayOnLineAmount,PlayLineAmount;

    /**
     * All fields start at zero, so a missing value reads the same as a real zero.
     */
    public int getTotalNewUserCount() {
        return TotalNewUserCount;
    }

    public void setTotalNewUserCount(int totalNewUserCount) {
        TotalNewUserCount = totalNewUserCount;
    }

    public int getOnLineNewUserCount() {
        return OnLineNewUserCount;
    }

    public void setOnLineNewUserCount(int onLineNewUserCount) {
        OnLineNewUserCount = onLineNewUserCount;
    }

    public int getLineNewUserCount() {
        return LineNewUserCount;
    }

    public void setLineNewUserCount(int lineNewUserCount) {
        LineNewUserCount = lineNewUserCount;
    }

    public float getRechargeTotalAmount() {
        return RechargeTotalAmount;
    }

    public void setRechargeTotalAmount(float rechargeTotalAmount) {
        RechargeTotalAmount = rechargeTotalAmount;
    }

    public float getRechargeOnLineAmount() {
        return RechargeOnLineAmount;
    }

    public void setRechargeOnLineAmount(float rechargeOnLineAmount) {
        RechargeOnLineAmount = rechargeOnLineAmount;
    }

    public float getRechargeLineAmount() {
        return RechargeLineAmount;
    }

    public void setRechargeLineAmount(float rechargeLineAmount) {
        RechargeLineAmount = rechargeLineAmount;
    }

    public int getPlayTotalCount() {
        return PlayTotalCount;
    }

    /**
     * Accepts negative values; nothing enforces that counts are non-negative.
     */
    public void setPlayTotalCount(int playTotalCount) {
        PlayTotalCount = playTotalCount;
    }

    public int getPlayOnLineCount() {
        return PlayOnLineCount;
    }

    public void setPlayOnLineCount(int playOnLineCount) {
        PlayOnLineCount = playOnLineCount;
    }

    public int getPlayLineCount() {
        return PlayLineCount;
    }

    public void setPlayLineCount(int playLineCount) {
        PlayLineCount = playLineCount;
    }

    public float getPlayTotalAmount() {
        return PlayTotalAmount;
    }

    /**
     * Stored as given, independent of PlayOnLineAmount and PlayLineAmount.
     */
    public void setPlayTotalAmount(float playTotalAmount) {
        PlayTotalAmount = playTotalAmount;
    }

    public float getPlayOnLineAmount() {
        return PlayOnLineAmount;
    }

    public void setPlayOnLineAmount(float playOnLineAmount) {
        PlayOnLineAmount = playOnLineAmount;
    }

    public float getPlayLineAmount() {
        return PlayLineAmount;
    }

    public void setPlayLineAmount(float playLineAmount) {
        PlayLineAmount = playLineAmount;
    }
}
