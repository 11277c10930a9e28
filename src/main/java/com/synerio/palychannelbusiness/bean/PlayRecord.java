/*
 * Wraps a RowCount and a list of PlayRecordList rows, each stored and returned as given. The count
 * is held separately, so nothing here ties it to the list's size.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class PlayRecord implements Serializable {
    private int RowCount;
    private List<PlayRecordList> Rows;

    public void setRowCount(int rowCount) {
        RowCount = rowCount;
    }

    public void setRows(List<PlayRecordList> rows) {
        Rows = rows;
    }


    public int getRowCount() {
        return RowCount;
    }

    public List<PlayRecordList> getRows() {
        return Rows;
    }
}
