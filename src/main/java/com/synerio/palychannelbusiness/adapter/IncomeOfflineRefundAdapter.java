/*
 * Lists Cash entries as rows with getCashMacText() and three labelled yuan figures: income (收入),
 * net income (净收入) and refund (退款). Each holder is inflated from item_income_offline_refund, and
 * ButterKnife binds its four TextViews. onBindViewHolder passes each position to bindItem, which
 * formats the subtotals with DataCodec.formatAmount and wires the optional click callback.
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
import com.synerio.palychannelbusiness.bean.Cash;
import com.synerio.palychannelbusiness.util.DataCodec;

import java.util.List;

public class IncomeOfflineRefundAdapter extends RecyclerView.Adapter<IncomeOfflineRefundAdapter.ViewHolder> {

    private Context context;
    private List<Cash> cashes;
    private OnItemClickListener2 listener;

    public IncomeOfflineRefundAdapter(Context context, List<Cash> cashes, OnItemClickListener2 listener){
        this.context = context;
        this.cashes = cashes;
        this.listener = listener;
    }

    public void bindItem(final IncomeOfflineRefundAdapter.ViewHolder holder, final int position){
        Cash cash = cashes.get(position);
        holder.mCashName.setText(cash.getCashMacText());
        // Each figure is written as the label, a full-width colon, the yuan sign and then the
        // formatted subtotal. For example, "收入：￥" is followed by whatever formatAmount returns for
        // getSubtotalIncomeAmount().
        holder.mTotalAmount.setText("收入：￥"+DataCodec.formatAmount(cash.getSubtotalIncomeAmount()));
        holder.mTotalRealAmount.setText("净收入：￥"+DataCodec.formatAmount(cash.getSubtotalRealIncomeAmount()));
        holder.mTotalRefundAmount.setText("退款：￥"+DataCodec.formatAmount(cash.getSubtotalRefundAmount()));
        // The listener comes only from the constructor, so either every row gets this handler or
        // none does. A tap passes the row view and the position seen at bind time.
        if(listener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   listener.onItemClick(holder.itemView,position);
                }
            });
        }
    }

    public IncomeOfflineRefundAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_offline_refund, parent, false);
        return new IncomeOfflineRefundAdapter.ViewHolder(view);
    }

    /**
     * viewType is unused, because the adapter has only one row type.
     */
    @Override
    public IncomeOfflineRefundAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final IncomeOfflineRefundAdapter.ViewHolder holder, final int position) {
       bindItem(holder,position);
    }

    @Override
    public int getItemCount() {
        // Returns the size of cashes, so the list must not be null.
        return cashes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cash_name)
        public TextView mCashName;
        @BindView(R.id.total_amount)
        public TextView mTotalAmount;
        @BindView(R.id.total_real_amount)
        public TextView mTotalRealAmount;
        @BindView(R.id.total_refund_amount)
        public TextView mTotalRefundAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

}
