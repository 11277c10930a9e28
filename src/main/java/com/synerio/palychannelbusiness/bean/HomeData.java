/*
 * Gathers summary figures: cash income, client and use counts, today's and yesterday's sale and
 * change-card values, and a flag for whether change-card data is shown. Every number is primitive,
 * so an unset figure reads as 0 rather than null. No accessor derives one value from another.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class HomeData implements Serializable {

    private float CashInCome;
    private int ClientCount;
    private float SaleCash;
    private int UseCount;
    /**
     * Float amounts keep about seven significant digits. For example, 123456.78 is stored as
     * 123456.78125, because floats in that range step by 0.0078125.
     */
    private float TodayChangeCardPar;
    /**
     * The two yesterday fields are spelled differently (YesterDay and Yesterday), and each getter
     * and setter follows its own field's spelling exactly.
     */
    private float YesterDaySaleCash;
    private float YesterdayChangeCardPar;
    /**
     * The accessors are isShowChangeCardData and setShowChangeCardData, which drop the field's Is
     * prefix.
     */
    private boolean IsShowChangeCardData;

    public float getCashInCome() {
        return CashInCome;
    }

    public int getClientCount() {
        return ClientCount;
    }

    public float getSaleCash() {
        return SaleCash;
    }

    public float getTodayChangeCardPar() {
        return TodayChangeCardPar;
    }

    public int getUseCount() {
        return UseCount;
    }

    public float getYesterDaySaleCash() {
        return YesterDaySaleCash;
    }

    public float getYesterdayChangeCardPar() {
        return YesterdayChangeCardPar;
    }

    public boolean isShowChangeCardData() {
        return IsShowChangeCardData;
    }

    public void setCashInCome(float cashInCome) {
        CashInCome = cashInCome;
    }

    public void setClientCount(int clientCount) {
        ClientCount = clientCount;
    }

    public void setSaleCash(float saleCash) {
        SaleCash = saleCash;
    }

    public void setShowChangeCardData(boolean showChangeCardData) {
        IsShowChangeCardData = showChangeCardData;
    }

    public void setTodayChangeCardPar(float todayChangeCardPar) {
        TodayChangeCardPar = todayChangeCardPar;
    }

    public void setUseCount(int useCount) {
        UseCount = useCount;
    }

    public void setYesterDaySaleCash(float yesterDaySaleCash) {
        YesterDaySaleCash = yesterDaySaleCash;
    }

    public void setYesterdayChangeCardPar(float yesterdayChangeCardPar) {
        YesterdayChangeCardPar = yesterdayChangeCardPar;
    }
}
