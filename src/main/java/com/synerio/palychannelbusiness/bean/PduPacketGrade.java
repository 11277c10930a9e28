/*
 * Holds one grade's settings as plain values: an int GradeId, a TypeId kept as text, online,
 * offline and maximum counts, and the two ints UsedScaleSon and UsedScaleMum. Accessors store and
 * return values unchanged.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class PduPacketGrade implements Serializable {

    private int GradeId;
    /**
     * A String here, while GradeId is an int, so comparing it with int type ids elsewhere needs a
     * conversion.
     */
    private String TypeId;

    private int OnlineCount;

    private int OfflineCount;

    private int MaxCount;

    /**
     * UsedScaleSon and UsedScaleMum are stored as two separate ints; no code here divides one by
     * the other, so a zero in either is stored without error.
     */
    private int UsedScaleSon;

    private int UsedScaleMum;

    public void setGradeId(int gradeId) {
        GradeId = gradeId;
    }

    public void setTypeId(String typeId) {
        TypeId = typeId;
    }

    public void setOnlineCount(int onlineCount) {
        OnlineCount = onlineCount;
    }

    public void setOfflineCount(int offlineCount) {
        OfflineCount = offlineCount;
    }

    public void setMaxCount(int maxCount) {
        MaxCount = maxCount;
    }

    public void setUsedScaleSon(int usedScaleSon) {
        UsedScaleSon = usedScaleSon;
    }

    public void setUsedScaleMum(int usedScaleMum) {
        UsedScaleMum = usedScaleMum;
    }

    public int getGradeId() {
        return GradeId;
    }

    public String getTypeId() {
        return TypeId;
    }

    public int getOnlineCount() {
        return OnlineCount;
    }

    public int getOfflineCount() {
        return OfflineCount;
    }

    public int getMaxCount() {
        return MaxCount;
    }

    public int getUsedScaleSon() {
        return UsedScaleSon;
    }

    public int getUsedScaleMum() {
        return UsedScaleMum;
    }
}
