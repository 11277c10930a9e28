/*
 * Lists PlayRecordList entries as rows showing the product name with its count, the edit time and
 * a "￥" price formatted by DataCodec.formatAmount. Each holder is inflated from item_customer_play
 * and binds its TextViews through ButterKnife. bindItem fills them for each position and, when a
 * listener was given, forwards taps to it.
 */
package com.synerio.palychannelbusiness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synerio.palychannelbusiness.R;
import com.synerio.palychannelbusiness.bean.PlayRecordList;
import com.synerio.palychannelbusiness.util.DataCodec;

import java.util.List;

public class CustomerPlayAdapter extends RecyclerView.Adapter<CustomerPlayAdapter.ViewHolder> {

    private Context context;
    private List<PlayRecordList> records;
    private OnItemClickListener2 listener;

    public CustomerPlayAdapter(Context context, List<PlayRecordList> records, OnItemClickListener2 listener){
        this.context = context;
        this.records = records;
        this.listener = listener;
    }

    public void bindItem(final CustomerPlayAdapter.ViewHolder holder, final int position){
        PlayRecordList record = records.get(position);
        // Name and count are joined by a bare "x", so a pduName of "Ball" with num 2 displays as
        // "Ballx2".
        holder.mName.setText(record.getPduName()+"x"+record.getNum());
        holder.mDate.setText(record.getEditTime());
        // getPayPar() is turned into a String with +"" before it is formatted, and the yuan sign
        // is put in front of whatever formatAmount returns.
        holder.mPrice.setText("￥"+ DataCodec.formatAmount(record.getPayPar()+""));
        if(listener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // The position reported is the one passed to bindItem when this row was bound.
                   listener.onItemClick(holder.itemView,position);
                }
            });
        }
    }

    public CustomerPlayAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_play, parent, false);
        return new CustomerPlayAdapter.ViewHolder(view);
    }

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    @Override
    public CustomerPlayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final CustomerPlayAdapter.ViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    /**
     * An empty records list shows no rows. A null one throws a NullPointerException here.
     */
    @Override
    public int getItemCount() {
        return records.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        public
        TextView mName;
        @BindView(R.id.date)
        public
        TextView mDate;
        @BindView(R.id.price)
        public
        TextView mPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
