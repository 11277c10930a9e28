/*
 * Holds one grade entry's id, grade id, type and four counters as plain fields, read and written
 * through setters with no checks or derived values.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class YclFunGrade implements Serializable{
    private int Id;
    private int GradeId;
    /**
     * TypeId is a String while the other ids are int, so comparing it needs equals rather than ==.
     */
    private String TypeId;
    /**
     * Nothing here checks OnlineCount plus OfflineCount against MaxCount; any of the three may be
     * set past the others.
     */
    private int MaxCount;
    private int OnlineCount;
    private int OfflineCount;
    private int UsedScaleMum;
    private int UsedScaleSon;

    public int getId() {
        return Id;
    }

    /**
     * Parameters repeat the field names, so each setter writes through this.; without it the field
     * would stay unchanged.
     */
    public void setId(int Id) {
        this.Id = Id;
    }

    public int getGradeId() {
        return GradeId;
    }

    public void setGradeId(int GradeId) {
        this.GradeId = GradeId;
    }

    public String getTypeId() {
        return TypeId;
    }

    public void setTypeId(String TypeId) {
        this.TypeId = TypeId;
    }

    public int getMaxCount() {
        return MaxCount;
    }

    public void setMaxCount(int MaxCount) {
        this.MaxCount = MaxCount;
    }

    public int getOnlineCount() {
        return OnlineCount;
    }

    public void setOnlineCount(int OnlineCount) {
        this.OnlineCount = OnlineCount;
    }

    public int getOfflineCount() {
        return OfflineCount;
    }

    public void setOfflineCount(int OfflineCount) {
        this.OfflineCount = OfflineCount;
    }

    public int getUsedScaleMum() {
        return UsedScaleMum;
    }

    public void setUsedScaleMum(int UsedScaleMum) {
        this.UsedScaleMum = UsedScaleMum;
    }

    public int getUsedScaleSon() {
        return UsedScaleSon;
    }

    public void setUsedScaleSon(int UsedScaleSon) {
        this.UsedScaleSon = UsedScaleSon;
    }

}
