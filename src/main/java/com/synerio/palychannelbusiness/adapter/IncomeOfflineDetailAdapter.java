/*
 * Shows Card entries as rows with getCardModelText(), a "￥" unit price, getPlayCount() and a "￥"
 * amount from getPlayAmount(). inflateViewHolder builds each row from item_income_offline_detail,
 * and the ViewHolder binds its four TextViews with ButterKnife. bindItem fills them for each
 * position and hooks up the optional click callback.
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
import com.synerio.palychannelbusiness.bean.Card;
import com.synerio.palychannelbusiness.util.DataCodec;

import java.util.List;

public class IncomeOfflineDetailAdapter extends RecyclerView.Adapter<IncomeOfflineDetailAdapter.ViewHolder> {

    private Context context;
    private List<Card> cards;
    private OnItemClickListener2 listener;

    public IncomeOfflineDetailAdapter(Context context, List<Card> cards, OnItemClickListener2 listener){
        this.context = context;
        this.cards = cards;
        this.listener = listener;
    }

    public void bindItem(final IncomeOfflineDetailAdapter.ViewHolder holder, final int position){
        Card card = cards.get(position);
        holder.mName.setText(card.getCardModelText());
        // Price and play amount are both turned into Strings with +"", passed through
        // DataCodec.formatAmount, and prefixed with the yuan sign. The count on the next line only
        // gets the +"", so setText receives text rather than an int resource id.
        holder.mPrice.setText("￥"+ DataCodec.formatAmount(card.getPrice()+""));
        holder.mCount.setText(card.getPlayCount()+"");
        holder.mIncome.setText("￥"+DataCodec.formatAmount(card.getPlayAmount()+""));
        // The listener comes only from the constructor, so either all rows get a handler or none
        // do. A tap delivers the row view and the position fixed at bind time.
        if(listener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   listener.onItemClick(holder.itemView,position);
                }
            });
        }
    }

    public IncomeOfflineDetailAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_offline_detail, parent, false);
        return new IncomeOfflineDetailAdapter.ViewHolder(view);
    }

    @Override
    public IncomeOfflineDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final IncomeOfflineDetailAdapter.ViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    /**
     * The row count is the size of the cards list, so an empty list gives no rows.
     */
    @Override
    public int getItemCount() {
        return cards.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        public TextView mName;
        @BindView(R.id.count)
        public TextView mCount;
        @BindView(R.id.price)
        public TextView mPrice;
        @BindView(R.id.income)
        public TextView mIncome;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
