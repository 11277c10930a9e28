/*
 * Adapts MyCustomer search results to ListView rows: a row is inflated from item_customer_list
 * only when none is recycled, then the nickname is set and Glide loads the photo as a cropped
 * bitmap.
 */
package com.synerio.palychannelbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.bean.MyCustomer;

import java.util.List;

/**
 * Customers found by a search, for a ListView: each row shows the head image and nickname.
 */
public class CustomerListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference; getCount and getView read it on each call, so the list must not shrink
     * without notifying the view.
     */
    private List<MyCustomer> customers;

    public CustomerListAdapter(Context context, List<MyCustomer> customers) {
        this.context = context;
        this.customers = customers;
    }

    @Override
    public int getCount() {
        return customers.size();
    }

    @Override
    public Object getItem(int position) {
        return customers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_customer_list, parent, false);
        }
        MyCustomer customer = customers.get(position);
        ((TextView) convertView.findViewById(R.id.nickname)).setText(customer.getNickName());
        ImageView headImg = convertView.findViewById(R.id.headImg);
        // The default head shows while the photo loads; Glide drops the earlier request of a
        // recycled ImageView, so fast scrolling does not leave a wrong photo on a row.
        Glide.with(context).load(customer.getPhoto()).asBitmap().centerCrop().placeholder(R.drawable.default_head).into(headImg);
        return convertView;
    }
}
