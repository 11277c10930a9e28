/*
 * Pairs a list of BankCard rows with a row count as a serializable bean. RowCount is stored apart
 * from Rows, and nothing checks that it equals Rows.size().
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class BankCardList  implements Serializable{
    private int RowCount;
    private List<BankCard> Rows;

    public int getRowCount() {
        return RowCount;
    }

    public void setRowCount(int rowCount) {
        RowCount = rowCount;
    }

    public List<BankCard> getRows() {
        return Rows;
    }

    public void setRows(List<BankCard> rows) {
        Rows = rows;
    }
}
