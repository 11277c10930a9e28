package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class PduPacketPduList implements Serializable {

    /**
     * The field shares its type's name. In an expression such as YclFunGrade.x the simple name
     * resolves to the field, so the type must be written fully qualified there.
     */
    private YclFunGrade YclFunGrade;
    private List<Product> PduList;

    public void setYclFunGrade(YclFunGrade YclFunGrade) {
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
