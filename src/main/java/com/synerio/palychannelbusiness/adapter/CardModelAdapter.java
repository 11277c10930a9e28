/*
 * Adapts a list of CardModelPdu to ListView rows: getView inflates item_product_list when no
 * recycled row is offered, then fills the name and count from the item at that position; ids are
 * positions.
 */
package com.synerio.palychannelbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.bean.CardModelPdu;

import java.util.List;

/**
 * The projects held by a gift packet, for a ListView: each row shows the name and the count, in
 * the same row layout as ProductListAdapter.
 */
public class CardModelAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference, so the count and rows follow the list's current size.
     */
    private List<CardModelPdu> pdus;

    public CardModelAdapter(Context context, List<CardModelPdu> pdus) {
        this.context = context;
        this.pdus = pdus;
    }

    @Override
    public int getCount() {
        return pdus.size();
    }

    @Override
    public Object getItem(int position) {
        return pdus.get(position);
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
        CardModelPdu pdu = pdus.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(pdu.getCardModelPduText());
        ((TextView) convertView.findViewById(R.id.num)).setText("x" + pdu.getNum());
        return convertView;
    }
}
