/*
 * Holds one page of MyCustomer rows with a row count.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class SearchCustomerList implements Serializable {

    /**
     * Primitive int, so an unset count reads 0, while Rows reads null.
     */
    private int RowCount;

    private List<MyCustomer> Rows;

    public int getRowCount() {
        return RowCount;
    }

    public List<MyCustomer> getRows() {
        return Rows;
    }

    public void setRowCount(int rowCount) {
        RowCount = rowCount;
    }

    public void setRows(List<MyCustomer> rows) {
        Rows = rows;
    }
}
