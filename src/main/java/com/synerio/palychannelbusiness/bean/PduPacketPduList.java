/*
 * Pairs one YclFunGrade with a list of Product entries, and stores and returns both references
 * unchanged.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class PduPacketPduList implements Serializable {

    private YclFunGrade YclFunGrade;
    private List<Product> PduList;

    public void setYclFunGrade(YclFunGrade YclFunGrade) {
        // The parameter has the same name as the field, so this. is needed; without it the
        // assignment would only change the parameter.
        this.YclFunGrade = YclFunGrade;
    }

    public void setPduList(List<Product> PduList) {
        this.PduList = PduList;
    }

    public com.synerio.palychannelbusiness.bean.YclFunGrade getYclFunGrade() {
        return YclFunGrade;
    }

    public List<Product> getPduList() {
        return PduList;
    }

}
