/*
 * Adds a list of PduPacket entries, held in data, to what BaseResult carries.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class PduPacketResult extends BaseResult implements Serializable {

    private List<PduPacket> data;

    public void setData(List<PduPacket> data) {
        this.data = data;
    }

    public List<PduPacket> getData() {
        return data;
    }

}
