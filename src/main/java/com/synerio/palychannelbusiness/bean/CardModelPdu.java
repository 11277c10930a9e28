/*
 * Holds one product entry tied to a card model: its own id, a PduId, a quantity Num and a text
 * label. It is a serializable bean with direct getters and setters, and its three ints read 0 when
 * unset.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

/**运营商商品*/
public class CardModelPdu implements Serializable {

    private int CardModelPduId;
    private int PduId;
    private int Num;
    private String CardModelPduText;

    public int getCardModelPduId() {
        return CardModelPduId;
    }

    public void setCardModelPduId(int cardModelPduId) {
        CardModelPduId = cardModelPduId;
    }

    public String getCardModelPduText() {
        return CardModelPduText;
    }

    public void setCardModelPduText(String cardModelPduText) {
        CardModelPduText = cardModelPduText;
    }

    public int getNum() {
        return Num;
    }

    public void setNum(int num) {
        Num = num;
    }

    public int getPduId() {
        return PduId;
    }

    public void setPduId(int pduId) {
        PduId = pduId;
    }

}
