/*
 * Lists payment records in a RecyclerView. Each row shows a combined type and project name, the
 * time added, a ￥ trade price and a refund status. onCreateViewHolder inflates item_customer_pay
 * through inflateViewHolder, and onBindViewHolder casts the holder and calls bindItem to fill the
 * four views. For the status, bindItem asks getRefundText for the label, and getRefundText also
 * colors the status view. An optional listener receives row clicks with the position captured at
 * bind time.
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
import com.synerio.palychannelbusiness.bean.PayRecordList;
import com.synerio.palychannelbusiness.util.DataCodec;

import java.util.List;

public class CustomerPayAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PayRecordList> payRecords;
    private OnItemClickListener2 clickListener;

    public CustomerPayAdapter(Context context, List<PayRecordList> payRecords, OnItemClickListener2 clickListener) {
        this.context = context;
        this.payRecords = payRecords;
        this.clickListener = clickListener;
    }

    // Maps the refund state to its label and colors the view accordingly
    private String getRefundText(int state, TextView view) {
        // A state other than 1, 2 or 3 returns this empty string and sets no color, so the view
        // keeps whatever color it already had.
        String statusText = "";
        switch (state) {
            // State 1 shows the refundable label in the main color.
            case 1:
                statusText = "可退款";
                view.setTextColor(context.getResources().getColor(R.color.color_main));
                break;
            // State 2 shows the refunded label in green.
            case 2:
                statusText = "已退款";
                view.setTextColor(context.getResources().getColor(R.color.color_green));
                break;
            // State 3 shows the not-refundable label in red.
            case 3:
                statusText = "不可退款";
                view.setTextColor(context.getResources().getColor(R.color.color_red));
                break;
        }
        return statusText;
    }

    @Override
    public int getItemCount() {
        return payRecords.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateViewHolder creates every holder this adapter uses.
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(final ViewHolder holder, final int position) {
        PayRecordList record = payRecords.get(position);
        // Joins the type text and the project text with an underscore, so type A and project B
        // show as A_B.
        holder.mName.setText(record.getTypeText() + "_" + record.getProjectText());
        holder.mDate.setText(record.getTimeAdd());
        // Appending "" turns the trade price into a string before DataCodec.formatAmount gets it.
        holder.mPrice.setText("￥" + DataCodec.formatAmount(record.getTradePrice() + ""));
        // getRefundText must get the same mStatus view, because it sets the color on the view it
        // is given while the returned label is set here.
        holder.mStatus.setText(getRefundText(record.getRefundState(), holder.mStatus));
        // Rows get a click handler only when a listener was given.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without attaching lets RecyclerView add the row and keeps the parent's layout
        // params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_pay, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView mName;
        @BindView(R.id.date)
        public TextView mDate;
        @BindView(R.id.price)
        public TextView mPrice;
        @BindView(R.id.status)
        public TextView mStatus;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
