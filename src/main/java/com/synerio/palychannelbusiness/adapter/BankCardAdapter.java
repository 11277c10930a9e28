/*
 * Lists bank cards in a RecyclerView, one text row per BankCard that shows the bank text and the
 * card's last four digits. onCreateViewHolder inflates item_withdraw_cash_account through
 * inflateViewHolder, and onBindViewHolder casts the holder and calls bindItem, which builds the
 * label and sets an optional click handler. The cards list is kept by reference, not copied.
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
import com.synerio.palychannelbusiness.bean.BankCard;

import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<BankCard> cards;
    private OnItemClickListener2 clickListener;

    public BankCardAdapter(Context context, List<BankCard> cards, OnItemClickListener2 clickListener) {
        this.context = context;
        this.cards = cards;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return cards.size();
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
        BankCard card = cards.get(position);
        // Bank name followed by the last four digits of the card number
        holder.mText.setText(card.getBankText() + "（" + card.getBankCardNumber().substring(card.getBankCardNumber().length() - 4, card.getBankCardNumber().length()) + "）");
        // Without a listener, rows are bound with no click handler.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position was captured when the row was bound.
                    clickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row, while parent still provides the
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw_cash_account, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        public TextView mText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
