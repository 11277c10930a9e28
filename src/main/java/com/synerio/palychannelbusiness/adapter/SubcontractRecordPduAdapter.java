/*
 * Lists SubcontractRecordPdu entries using the item_service_record_pdu layout, one row each with
 * creation time, nick name, count and settle amount. RecyclerView's create and bind callbacks
 * forward to inflateViewHolder and bindViewHolder. A tap on a row is reported to the optional
 * listener with the row view and the position it was bound at.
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
import com.synerio.palychannelbusiness.bean.SubcontractRecordPdu;

import java.util.List;

/**
 * 分包结算项目明细 Adapter
 */
public class SubcontractRecordPduAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SubcontractRecordPdu> pdus;
    private OnItemClickListener2 listener;

    public SubcontractRecordPduAdapter(Context context, List<SubcontractRecordPdu> pdus, OnItemClickListener2 listener) {
        this.context = context;
        this.pdus = pdus;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return pdus.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(final ViewHolder holder, final int position) {
        SubcontractRecordPdu pdu = pdus.get(position);
        holder.mDate.setText(pdu.getCreateTime());
        holder.mUserName.setText(pdu.getNickName());
        // "" + makes a String, so setText receives text whatever getNum returns; an int passed
        // directly to setText would be read as a string resource id.
        holder.mCount.setText("" + pdu.getNum());
        // The settle amount is appended as it is after ￥, with no formatAmount call.
        holder.mPrice.setText("￥" + pdu.getSettleAmount());

        // A null listener means no row gets a click handler.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent without being attached, which leaves the attach to
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_record_pdu, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.date)
        public TextView mDate;
        @BindView(R.id.username)
        public TextView mUserName;
        @BindView(R.id.count)
        public TextView mCount;
        @BindView(R.id.price)
        public TextView mPrice;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
