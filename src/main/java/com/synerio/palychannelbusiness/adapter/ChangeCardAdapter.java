/*
 * Lists CardOrder records in a RecyclerView, each row showing four texts: the time added, the
 * cashier user name, the order text and the machine name. onCreateViewHolder inflates
 * item_change_card through inflateViewHolder, and onBindViewHolder casts the holder and calls
 * bindItem to fill the four views and set an optional click handler. The orders list is kept by
 * reference.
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
import com.synerio.palychannelbusiness.bean.CardOrder;

import java.util.List;

public class ChangeCardAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CardOrder> orders;
    private OnItemClickListener2 clickListener;

    public ChangeCardAdapter(Context context, List<CardOrder> orders, OnItemClickListener2 clickListener) {
        this.context = context;
        this.orders = orders;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return orders.size();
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
        CardOrder order = orders.get(position);
        // All four views are set on every bind, so a recycled row shows none of its previous
        // order's text.
        holder.mDate.setText(order.getTimeAdd());
        holder.mUsername.setText(order.getCashUserName());
        holder.mText.setText(order.getCardOrderText());
        holder.mMac.setText(order.getCashMacName());
        // Rows get no click handler when the listener is null.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position reported is the one captured at this bind.
                    clickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // false for attachToRoot lets RecyclerView attach the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_card, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date)
        public TextView mDate;
        @BindView(R.id.username)
        public TextView mUsername;
        @BindView(R.id.text)
        public TextView mText;
        @BindView(R.id.mac)
        public TextView mMac;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
