/*
 * Holds one page of ServiceRecordPduList rows with a row count.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class ServiceRecordPduPage implements Serializable {

    /**
     * Boxed Integer, so it reads null until set, unlike the int RowCount in SearchCustomerList.
     */
    private Integer RowCount;

    private List<ServiceRecordPduList> Rows;

    public Integer getRowCount() {
        return RowCount;
    }

    public List<ServiceRecordPduList> getRows() {
        return Rows;
    }

    public void setRowCount(Integer rowCount) {
        RowCount = rowCount;
    }

    public void setRows(List<ServiceRecordPduList> rows) {
        Rows = rows;
    }
}
