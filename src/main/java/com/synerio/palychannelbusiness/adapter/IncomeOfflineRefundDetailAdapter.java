/*
 * Displays IncomeOffLineRefund records as rows showing the id tag, the creation time, the creating
 * user and a yuan amount. Rows come from item_income_offline_refund_detail through
 * inflateViewHolder, and the ViewHolder binds its TextViews with ButterKnife. bindItem copies one
 * refund per position into them and attaches the optional click callback.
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
import com.synerio.palychannelbusiness.bean.IncomeOffLineRefund;
import com.synerio.palychannelbusiness.util.DataCodec;

import java.util.List;

public class IncomeOfflineRefundDetailAdapter extends RecyclerView.Adapter<IncomeOfflineRefundDetailAdapter.ViewHolder> {

    private Context context;
    private List<IncomeOffLineRefund> refunds;
    private OnItemClickListener2 listener;

    /**
     * refunds is held as given and read on every bind and every count. It must stay non-null, and
     * any change to it must be reported to the adapter with notify calls.
     */
    public IncomeOfflineRefundDetailAdapter(Context context, List<IncomeOffLineRefund> refunds, OnItemClickListener2 listener){
        this.context = context;
        this.refunds = refunds;
        this.listener = listener;
    }

    public void bindItem(final IncomeOfflineRefundDetailAdapter.ViewHolder holder, final int position){
        IncomeOffLineRefund refund = refunds.get(position);
        holder.mCardNumber.setText(refund.getIdTag());
        holder.mDate.setText(refund.getCreateTime());
        holder.mUser.setText(refund.getCreateUser());
        // getAmount() is turned into a String with +"" before DataCodec.formatAmount formats it,
        // and "￥" is put in front of the result.
        holder.mAmount.setText("￥"+DataCodec.formatAmount(refund.getAmount()+""));
        if(listener!=null){
            // The anonymous listener captures the final holder and position. The position is the
            // one passed to this bind, and that is what the callback reports.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   listener.onItemClick(holder.itemView,position);
                }
            });
        }
    }

    public IncomeOfflineRefundDetailAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView, not the inflater, adds the row to the
        // parent. Parent is still passed so that the layout's own width and height params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_offline_refund_detail, parent, false);
        return new IncomeOfflineRefundDetailAdapter.ViewHolder(view);
    }

    @Override
    public IncomeOfflineRefundDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final IncomeOfflineRefundDetailAdapter.ViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return refunds.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_number)
        public TextView mCardNumber;
        @BindView(R.id.date)
        public TextView mDate;
        @BindView(R.id.user)
        public TextView mUser;
        @BindView(R.id.amount)
        public TextView mAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
