/*
 * Wraps a list of cash-out records with an int RowCount that is set independently, so RowCount
 * need not equal Rows.size().
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class WithdrawCashRecordCount implements Serializable {
    private int RowCount;
    private List<WithdrawCashRecord> Rows;

    public int getRowCount() {
        return RowCount;
    }

    public void setRowCount(int rowCount) {
        RowCount = rowCount;
    }

    public List<WithdrawCashRecord> getRows() {
        return Rows;
    }

    public void setRows(List<WithdrawCashRecord> rows) {
        Rows = rows;
    }
}
