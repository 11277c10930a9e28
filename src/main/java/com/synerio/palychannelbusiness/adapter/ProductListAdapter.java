/*
 * Adapts a list of Product to ListView rows: a row is inflated from item_product_list only when
 * none is recycled, then gets the product name and the count with an x prefix; ids are positions.
 */
package com.synerio.palychannelbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.bean.Product;

import java.util.List;

/**
 * The projects of a gift packet, for a ListView: each row shows the name and the count.
 */
public class ProductListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference; the adapter reads it but never changes it.
     */
    private List<Product> products;

    public ProductListAdapter(Context context, List<Product> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_list, parent, false);
        }
        Product product = products.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(product.getPduName());
        ((TextView) convertView.findViewById(R.id.num)).setText("x" + product.getNum());
        return convertView;
    }
}
