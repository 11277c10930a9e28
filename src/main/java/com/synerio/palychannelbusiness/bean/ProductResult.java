/*
 * A reply envelope whose data is a list of Product rows, beside the inherited code and message.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class ProductResult extends BaseResult implements Serializable {

    private List<Product> data;

    public List<Product> getData() {
        return data;
    }
}
