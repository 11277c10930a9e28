/*
 * Wraps a RowCount and a list of PayRecordList rows, each stored and returned as given. RowCount
 * is held separately, so nothing here keeps it equal to the list's size.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class PayRecord implements Serializable {
    private int RowCount;
    private List<PayRecordList> Rows;

    public void setRowCount(int rowCount) {
        RowCount = rowCount;
    }

    public void setRows(List<PayRecordList> rows) {
        Rows = rows;
    }


    public int getRowCount() {
        return RowCount;
    }

    public List<PayRecordList> getRows() {
        return Rows;
    }
}
