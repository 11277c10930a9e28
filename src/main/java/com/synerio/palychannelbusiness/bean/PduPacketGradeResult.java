/*
 * Adds a single PduPacketGrade payload, held in data, to what BaseResult carries.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class PduPacketGradeResult extends BaseResult implements Serializable {

    private PduPacketGrade data;

    public void setData(PduPacketGrade data) {
        this.data = data;
    }

    public PduPacketGrade getData() {
        return data;
    }
}
