/*
 * Shows a list of Card objects in a RecyclerView, one item_income_online_card row per card, with
 * model text, cash, card count and amount. RecyclerView calls onCreateViewHolder and
 * onBindViewHolder, which hand off to the public inflateViewHolder and bindViewHolder. ButterKnife
 * fills the holder's fields once, when the holder is built. The list is kept by reference, not
 * copied, so changes the caller makes to it show only after the adapter is notified.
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

public class IncomeOnlineCardAdapter extends RecyclerView.Adapter{

    private OnItemClickListener2 listener;
    private Context context;
    private List<Card> cards;

    public IncomeOnlineCardAdapter(Context context, List<Card> cards, OnItemClickListener2 listener) {
        this.context = context;
        this.cards = cards;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // cards must be non-null from construction on, because the count reads it directly.
        return cards.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(final ViewHolder holder, final int position) {
        Card card = cards.get(position);
        holder.mName.setText(card.getCardModelText());
        // The value is turned into text with + "" and passed through DataCodec.formatAmount, then
        // the yuan sign is put in front. For example, if getCash returns 12.5, formatAmount
        // receives "12.5".
        holder.mPrice.setText("￥" + DataCodec.formatAmount(card.getCash() + ""));
        // The empty-string prefix makes this a CharSequence; a bare int passed to setText would be
        // taken as a string resource id.
        holder.mCount.setText("" + card.getCardCount());
        holder.mIncome.setText("￥" + DataCodec.formatAmount(card.getAmount() + ""));

        // With no listener the row gets no click handler. With one, the handler reports the
        // position this row was bound at, and that value stays fixed until the row is bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(holder.itemView, position);
                }
            });
        }

    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_online_card, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView mName;
        @BindView(R.id.price)
        public TextView mPrice;
        @BindView(R.id.count)
        public TextView mCount;
        @BindView(R.id.income)
        public TextView mIncome;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here fills the @BindView fields, so each holder looks up its views once
            // instead of on every bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
