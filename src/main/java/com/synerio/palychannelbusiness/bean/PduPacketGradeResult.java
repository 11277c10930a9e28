package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class PduPacketGradeResult extends BaseResult implements Serializable {

    /**
     * Holds a single grade object, which is null until setData is called.
     */
    private PduPacketGrade data;

    public void setData(PduPacketGrade data) {
        this.data = data;
    }

    public PduPacketGrade getData() {
        return data;
    }
}
