/*
 * Adds a single PduPacketPduList payload, held in data, to what BaseResult carries.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class PduPacketPduListResult extends BaseResult implements Serializable {

    private PduPacketPduList data;

    public void setData(PduPacketPduList data) {
        this.data = data;
    }

    public PduPacketPduList getData() {
        return data;
    }
}
