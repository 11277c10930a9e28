package com.synerio.palychannelbusiness.bean;

import java.util.List;

public class ProductResult extends BaseResult {

    private List<Product> data;

    public List<Product> getData() {
        return data;
    }
}
