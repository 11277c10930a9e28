/*
 * Wraps a boxed RowCount and a list of Product rows. RowCount can be null, and it is stored apart
 * from the list, so it need not equal the list's size.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class ProductCount implements Serializable {

    private Integer RowCount;
    private List<Product> Rows;

    public void setRowCount(Integer RowCount) {
        this.RowCount = RowCount;
    }

    public void setRows(List<Product> Rows) {
        this.Rows = Rows;
    }

    public Integer getRowCount() {
        return RowCount;
    }

    public List<Product> getRows() {
        return Rows;
    }

}
